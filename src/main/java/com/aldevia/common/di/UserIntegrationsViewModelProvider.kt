/*
 * Builds a UserIntegrationsViewModel for a Kodein binding from a single dependency,
 * QrLoginUseCases, resolved untagged from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.UserIntegrationsViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object UserIntegrationsViewModelProvider : (NoArgBindingDI<Any>) -> UserIntegrationsViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): UserIntegrationsViewModel = with(provider) {
        // A missing binding throws here, and a binding of the wrong type fails the cast.
        val qrLoginUseCases = directDI.Instance(typeToken(object : TypeReference<QrLoginUseCases>() {}.superType) as TypeToken<Any>, null) as QrLoginUseCases
        UserIntegrationsViewModel(qrLoginUseCases)
    }
}
