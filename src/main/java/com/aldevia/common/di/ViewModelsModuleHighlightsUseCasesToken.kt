/*
 * Records HighlightsUseCases as a TypeReference argument that superType recovers at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.HighlightsUseCases

import org.kodein.type.TypeReference

class ViewModelsModuleHighlightsUseCasesToken : TypeReference<HighlightsUseCases>()
