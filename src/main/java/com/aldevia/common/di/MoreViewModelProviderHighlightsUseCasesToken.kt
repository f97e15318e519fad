/*
 * Holds HighlightsUseCases as its superclass argument, read back through superType by
 * MoreViewModelProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases

import org.kodein.type.TypeReference

class MoreViewModelProviderHighlightsUseCasesToken : TypeReference<HighlightsUseCases>()
