/*
 * Supplies a HighlightsViewModel to a Kodein binding. It resolves only HighlightsUseCases and
 * PSAnalytics, with no UserRepository, and passes them to the constructor in that order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.HighlightsViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object HighlightsViewModelProvider : (NoArgBindingDI<Any>) -> HighlightsViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): HighlightsViewModel = with(provider) {
        // If the container has no matching untagged binding, Kodein throws during this lookup. The
        // later lookup and the constructor then never run.
        val highlightsUseCases = directDI.Instance(typeToken(object : TypeReference<HighlightsUseCases>() {}.superType) as TypeToken<Any>, null) as HighlightsUseCases
        val analytics = directDI.Instance(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<Any>, null) as PSAnalytics
        HighlightsViewModel(highlightsUseCases, analytics)
    }
}
