/*
 * Creates a BroadcastChangeStreamingDestinationViewModel from the Kodein container: a binding
 * hands off to this function-type object, and each invocation resolves two dependencies and
 * returns a fresh view model.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.BroadcastChangeStreamingDestinationViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BroadcastChangeStreamingDestinationViewModelProvider :
    (NoArgBindingDI<Any>) -> BroadcastChangeStreamingDestinationViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): BroadcastChangeStreamingDestinationViewModel {
        // Kodein throws if no binding exists for the requested type.
        val bcUseCase: BroadcastCenterUseCases = bindingDI.directDI.instance()
        val analytics: PSAnalytics = bindingDI.directDI.instance()
        return BroadcastChangeStreamingDestinationViewModel(bcUseCase, analytics)
    }
}
