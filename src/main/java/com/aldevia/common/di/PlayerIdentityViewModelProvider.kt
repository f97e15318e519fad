/*
 * Produces a PlayerIdentityViewModel for a Kodein no-argument binding. It looks up a
 * UserRepository, HighlightsUseCases and PSAnalytics by runtime type token, casts each result to
 * its concrete type and passes all three to the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.PlayerIdentityViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object PlayerIdentityViewModelProvider : (NoArgBindingDI<Any>) -> PlayerIdentityViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): PlayerIdentityViewModel = with(provider) {
        val userRepository = directDI.Instance(typeToken(object : TypeReference<UserRepository>() {}.superType) as TypeToken<Any>, null) as UserRepository
        val highlightsUseCases = directDI.Instance(typeToken(object : TypeReference<HighlightsUseCases>() {}.superType) as TypeToken<Any>, null) as HighlightsUseCases
        val analytics = directDI.Instance(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<Any>, null) as PSAnalytics
        // The arguments follow the lookup order above. The constructor runs only after all three
        // lookups and casts have succeeded.
        PlayerIdentityViewModel(userRepository, highlightsUseCases, analytics)
    }
}
