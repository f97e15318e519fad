/*
 * Captures HighlightsUseCases so StoriesViewModelProvider can rebuild a full generic type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases

import org.kodein.type.TypeReference

class StoriesViewModelProviderHighlightsUseCasesToken : TypeReference<HighlightsUseCases>()
