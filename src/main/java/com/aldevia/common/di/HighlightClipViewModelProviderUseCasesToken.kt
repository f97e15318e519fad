package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases

import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps HighlightsUseCases readable through superType despite erasure.
 */
class HighlightClipViewModelProviderUseCasesToken : TypeReference<HighlightsUseCases>()
