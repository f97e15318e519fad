/*
 * Creates a HighlightSessionViewModel whenever its Kodein binding is invoked. It pulls a
 * UserRepository, HighlightsUseCases and PSAnalytics from the container's direct accessor and
 * hands them to the constructor. The same three dependencies feed the favorites provider, so their
 * order matters only for the constructor call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.HighlightsUseCases
import com.aldevia.common.viewmodels.HighlightSessionViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object HighlightSessionViewModelProvider : (NoArgBindingDI<Any>) -> HighlightSessionViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): HighlightSessionViewModel = with(provider) {
        // The lookup returns Any. If the binding yields another type, this cast fails with
        // ClassCastException before any view model exists.
        val userRepository = directDI.Instance(typeToken(object : TypeReference<UserRepository>() {}.superType) as TypeToken<Any>, null) as UserRepository
        val highlightsUseCases = directDI.Instance(typeToken(object : TypeReference<HighlightsUseCases>() {}.superType) as TypeToken<Any>, null) as HighlightsUseCases
        val analytics = directDI.Instance(typeToken(object : TypeReference<PSAnalytics>() {}.superType) as TypeToken<Any>, null) as PSAnalytics
        HighlightSessionViewModel(userRepository, highlightsUseCases, analytics)
    }
}
