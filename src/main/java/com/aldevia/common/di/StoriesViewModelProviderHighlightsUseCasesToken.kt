package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases

import org.kodein.type.TypeReference

/**
 * Keeps HighlightsUseCases readable as superType despite generic erasure.
 */
class StoriesViewModelProviderHighlightsUseCasesToken : TypeReference<HighlightsUseCases>()
