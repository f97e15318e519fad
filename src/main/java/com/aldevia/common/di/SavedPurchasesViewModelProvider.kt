/*
 * Supplies a SavedPurchasesViewModel built from QrLoginUseCases and UserRepository, both resolved
 * through the binding context's directDI using types taken from tokens.
 */
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.SavedPurchasesViewModel

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object SavedPurchasesViewModelProvider : (NoArgBindingDI<out Any>) -> SavedPurchasesViewModel {
    override fun invoke(provider: NoArgBindingDI<out Any>): SavedPurchasesViewModel {
        // directDI returns the resolved instances directly rather than lazy delegates.
        val directDI = provider.directDI
        // The two lookups run in argument order, so a missing QrLoginUseCases binding fails before
        // UserRepository is requested.
        return SavedPurchasesViewModel(
            directDI.Instance(
                type = typeToken(SavedPurchasesViewModelProviderQrLoginUseCasesToken().superType) as TypeToken<QrLoginUseCases>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(SavedPurchasesViewModelProviderUserRepositoryToken().superType) as TypeToken<UserRepository>,
                tag = null
            )
        )
    }
}
