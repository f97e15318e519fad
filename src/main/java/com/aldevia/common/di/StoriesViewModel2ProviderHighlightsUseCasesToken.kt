/*
 * Records HighlightsUseCases as the superclass type argument that StoriesViewModel2Provider
 * consumes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases

import org.kodein.type.TypeReference

class StoriesViewModel2ProviderHighlightsUseCasesToken : TypeReference<HighlightsUseCases>()
