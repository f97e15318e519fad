/*
 * Supplies a BroadcastSmartCourtExpandedViewModel built from nine dependencies resolved by type
 * from the Kodein binding context. Besides the repositories, use cases and analytics that the
 * broadcast settings providers also use, it pulls in AppConfig and two communication use cases.
 * All lookups happen inside invoke, so nothing is resolved until the binding asks for a view
 * model.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BroadcastSmartCourtExpandedViewModelProvider :
    (NoArgBindingDI<*>) -> BroadcastSmartCourtExpandedViewModel {
    override fun invoke(bindingContext: NoArgBindingDI<*>): BroadcastSmartCourtExpandedViewModel {
        // Every call builds a new view model. The nine arguments are positional and must keep the
        // constructor's parameter order.
        return BroadcastSmartCourtExpandedViewModel(
            bindingContext.instance<UserRepository>(),
            bindingContext.instance<QrLoginUseCases>(),
            bindingContext.instance<BroadcastCenterUseCases>(),
            bindingContext.instance<AppConfig>(),
            bindingContext.instance<SportRepository>(),
            bindingContext.instance<UtilsRepository>(),
            bindingContext.instance<PSAnalytics>(),
            bindingContext.instance<BroadcastCenterCommunicationUseCase>(),
            bindingContext.instance<OrchestratorCommunicationUseCase>()
        )
    }
}
