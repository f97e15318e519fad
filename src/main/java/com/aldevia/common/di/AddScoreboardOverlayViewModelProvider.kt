/*
 * Builds an AddScoreboardOverlayViewModel for Kodein by taking the broadcast-center use cases and
 * analytics from the injector and passing them to the constructor, making a new view model on each
 * call.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.AddScoreboardOverlayViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AddScoreboardOverlayViewModelProvider :
    (NoArgBindingDI<Any>) -> AddScoreboardOverlayViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): AddScoreboardOverlayViewModel {
        // The declared type on each local is what instance() resolves, since it cannot be inferred
        // otherwise.
        val bcUseCase: BroadcastCenterUseCases = bindingDI.directDI.instance()
        val analytics: PSAnalytics = bindingDI.directDI.instance()
        return AddScoreboardOverlayViewModel(bcUseCase, analytics)
    }
}
