@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.UserIntegrationsViewModel
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object UserIntegrationsViewModelProvider : (NoArgBindingDI<Any>) -> UserIntegrationsViewModel {

    /**
     * The cast to DirectDIAware throws if the binding context does not support direct retrieval.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): UserIntegrationsViewModel = with(provider as DirectDIAware) {
        // A null tag matches only the untagged QrLoginUseCases binding.
        val qrLoginUseCases = directDI.Instance(typeToken(object : TypeReference<QrLoginUseCases>() {}.superType) as TypeToken<Any>, null) as QrLoginUseCases
        UserIntegrationsViewModel(qrLoginUseCases)
    }
}
