/*
 * Builds a FavoritesHighlightsViewModel inside a Kodein no-argument binding. It resolves a
 * UserRepository, HighlightsUseCases and PSAnalytics from the container, in that order, and passes
 * them to the constructor. The suppressions let references compile that Kotlin would otherwise
 * reject as invisible or as exposing a less visible supertype.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.FavoritesHighlightsViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object FavoritesHighlightsViewModelProvider : (NoArgBindingDI<Any>) -> FavoritesHighlightsViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): FavoritesHighlightsViewModel = with(provider) {
        // The anonymous TypeReference subclass keeps the generic type at runtime, and superType
        // returns it. The null tag selects the untagged binding.
        val userRepository = directDI.Instance(typeToken(object : TypeReference<UserRepository>() {}.superType) as TypeToken<Any>, null) as UserRepository
        val highlightsUseCases = directDI.Instance(typeToken(object : TypeReference<HighlightsUseCases>() {}.superType) as TypeToken<Any>, null) as HighlightsUseCases
        val analytics = directDI.Instance(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<Any>, null) as PSAnalytics
        FavoritesHighlightsViewModel(userRepository, highlightsUseCases, analytics)
    }
}
