/*
 * Assembles a BroadcastMultiSelectionViewModel from five injected collaborators: broadcast-center
 * use cases, the broadcast-center and orchestrator communication use cases, QR login use cases and
 * analytics. Each dependency is resolved by its declared type through directDI, so a missing
 * binding throws before the view model is built.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.BroadcastMultiSelectionViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BroadcastMultiSelectionViewModelProvider : (NoArgBindingDI<Any>) -> BroadcastMultiSelectionViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): BroadcastMultiSelectionViewModel {
        val bcUseCases: BroadcastCenterUseCases = bindingDI.directDI.instance()
        val bcCommunicationUseCase: BroadcastCenterCommunicationUseCase = bindingDI.directDI.instance()
        val orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase = bindingDI.directDI.instance()
        val qrLoginUseCases: QrLoginUseCases = bindingDI.directDI.instance()
        val analytics: PSAnalytics = bindingDI.directDI.instance()
        // Arguments are passed positionally, so their order must match the constructor's parameter
        // list.
        return BroadcastMultiSelectionViewModel(
            bcUseCases,
            bcCommunicationUseCase,
            orchestratorCommunicationUseCase,
            qrLoginUseCases,
            analytics
        )
    }
}
