/*
 * Captures HighlightsUseCases in its supertype so that superType can yield it as a lookup key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases

import org.kodein.type.TypeReference

class HighlightClipViewModelProviderUseCasesToken : TypeReference<HighlightsUseCases>()
