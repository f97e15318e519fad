/*
 * Creates a WTNIntegrationViewModel whenever its Kodein binding fires. Its only dependency,
 * QrLoginUseCases, is resolved by type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.WTNIntegrationViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object WTNIntegrationViewModelProvider : (NoArgBindingDI<Any>) -> WTNIntegrationViewModel {

    override fun invoke(provider: NoArgBindingDI<Any>): WTNIntegrationViewModel = with(provider) {
        // The token comes from the anonymous reference's superType. Casting it to TypeToken<Any>
        // matches the signature of Instance.
        val qrLoginUseCases = directDI.Instance(typeToken(object : TypeReference<QrLoginUseCases>() {}.superType) as TypeToken<Any>, null) as QrLoginUseCases
        WTNIntegrationViewModel(qrLoginUseCases)
    }
}
