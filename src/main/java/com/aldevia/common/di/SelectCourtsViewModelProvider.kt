/*
 * Builds a SelectCourtsViewModel from the same five dependencies that
 * BatchControlViewModelProvider resolves. Each dependency comes from an untagged directDI lookup,
 * keyed by the superType of a freshly created TypeRef subclass and wrapped by typeToken. The
 * object is a function from the binding context to the view model, so Kodein can call it as a
 * no-argument creator.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.SelectCourtsViewModel
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * Applies to every cast below that narrows a generic typeToken result to the token for one
 * dependency.
 */
@Suppress("UNCHECKED_CAST")
internal object SelectCourtsViewModelProvider : (NoArgBindingDI<*>) -> SelectCourtsViewModel {
    override fun invoke(provider: NoArgBindingDI<*>): SelectCourtsViewModel {
        // This widening exposes directDI, through which every dependency below is fetched.
        val aware: DirectDIAware = provider
        // The TypeRef and the cast must name the same type, or the resolved key and the declared
        // variable type will disagree.
        val qrLoginUseCases: QrLoginUseCases = aware.directDI.Instance(
            typeToken(QrLoginUseCasesTypeRef().superType) as TypeToken<QrLoginUseCases>, null)
        val userRep: UserRepository = aware.directDI.Instance(
            typeToken(UserRepositoryTypeRef().superType) as TypeToken<UserRepository>, null)
        val qrLoginCommunicationUseCase: QrLoginCommunicationUseCase =
            aware.directDI.Instance(
                typeToken(QrLoginCommunicationUseCaseTypeRef().superType) as TypeToken<QrLoginCommunicationUseCase>,
                null)
        val purchaseCommunicationUseCase: PurchaseCommunicationUseCase =
            aware.directDI.Instance(
                typeToken(PurchaseCommunicationUseCaseTypeRef().superType) as TypeToken<PurchaseCommunicationUseCase>,
                null)
        val analytics: PSAnalytics = aware.directDI.Instance(
            typeToken(PSAnalyticsTypeRef().superType) as TypeToken<PSAnalytics>, null)
        // Arguments follow the SelectCourtsViewModel constructor's parameter order, and all
        // lookups complete before it runs.
        return SelectCourtsViewModel(qrLoginUseCases, userRep, qrLoginCommunicationUseCase, purchaseCommunicationUseCase, analytics)
    }
}
