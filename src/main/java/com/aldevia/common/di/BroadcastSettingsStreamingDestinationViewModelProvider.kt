/*
 * Provides the BroadcastSettingsStreamingDestinationViewModel to Kodein. It fetches the
 * broadcast-center use cases, the utils repository and analytics from the direct injector and
 * builds the view model from them on every invocation.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.BroadcastSettingsStreamingDestinationViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BroadcastSettingsStreamingDestinationViewModelProvider :
    (NoArgBindingDI<Any>) -> BroadcastSettingsStreamingDestinationViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): BroadcastSettingsStreamingDestinationViewModel {
        // Lookups run one after another before construction, and each resolves the binding for its
        // declared type.
        val bcUseCase: BroadcastCenterUseCases = bindingDI.directDI.instance()
        val utilsRepository: UtilsRepository = bindingDI.directDI.instance()
        val analytics: PSAnalytics = bindingDI.directDI.instance()
        return BroadcastSettingsStreamingDestinationViewModel(bcUseCase, utilsRepository, analytics)
    }
}
