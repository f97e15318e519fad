/*
 * Builds a SmartCourtsViewModel for Kodein from QR login use cases, the user repository, the QR
 * login and purchase communication use cases, and analytics. The provider is a stateless object
 * that the binding invokes as a function, so it keeps nothing between calls.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.SmartCourtsViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object SmartCourtsViewModelProvider : (NoArgBindingDI<Any>) -> SmartCourtsViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): SmartCourtsViewModel {
        val useCases: QrLoginUseCases = bindingDI.directDI.instance()
        val repo: UserRepository = bindingDI.directDI.instance()
        val qrLoginCommunicationUseCase: QrLoginCommunicationUseCase = bindingDI.directDI.instance()
        val purchaseCommunicationUseCase: PurchaseCommunicationUseCase = bindingDI.directDI.instance()
        val analytics: PSAnalytics = bindingDI.directDI.instance()
        // All five arguments are passed positionally, so their order here must follow the
        // constructor's parameter order.
        return SmartCourtsViewModel(useCases, repo, qrLoginCommunicationUseCase, purchaseCommunicationUseCase, analytics)
    }
}
