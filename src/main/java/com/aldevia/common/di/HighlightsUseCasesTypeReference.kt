/*
 * Captures HighlightsUseCases as a reusable Kodein type reference through superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases
import org.kodein.type.TypeReference

class HighlightsUseCasesTypeReference : TypeReference<HighlightsUseCases>()
