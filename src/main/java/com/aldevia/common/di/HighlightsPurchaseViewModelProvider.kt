/*
 * Builds a HighlightsPurchaseViewModel for Kodein: invoke reads directDI from the binding context
 * and resolves five dependencies in constructor order. These are QR login use cases, the QR login
 * and purchase communication use cases, and the user and sport repositories. Each type comes from
 * a TypeReference subclass whose superType carries the full generic type, which typeToken then
 * wraps.
 */
package com.aldevia.common.di

import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.HighlightsPurchaseViewModel

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * Its function type matches a no-argument Kodein binding body, so the object can be handed to a
 * binding in place of a lambda.
 */
internal object HighlightsPurchaseViewModelProvider : (NoArgBindingDI<out Any>) -> HighlightsPurchaseViewModel {
    override fun invoke(provider: NoArgBindingDI<out Any>): HighlightsPurchaseViewModel {
        val directDI = provider.directDI
        // Lookups run left to right; if any type lacks an untagged binding, the call throws and no
        // view model is built.
        return HighlightsPurchaseViewModel(
            directDI.Instance(
                type = typeToken(HighlightsPurchaseViewModelProviderQrLoginUseCasesToken().superType) as TypeToken<QrLoginUseCases>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(HighlightsPurchaseViewModelProviderQrLoginCommunicationUseCaseToken().superType) as TypeToken<QrLoginCommunicationUseCase>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(HighlightsPurchaseViewModelProviderPurchaseCommunicationUseCaseToken().superType) as TypeToken<PurchaseCommunicationUseCase>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(HighlightsPurchaseViewModelProviderUserRepositoryToken().superType) as TypeToken<UserRepository>,
                tag = null
            )
            ,
            directDI.Instance(
                type = typeToken(HighlightsPurchaseViewModelProviderSportRepositoryToken().superType) as TypeToken<SportRepository>,
                tag = null
            )
        )
    }
}
