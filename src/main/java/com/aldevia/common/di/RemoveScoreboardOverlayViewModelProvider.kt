/*
 * Supplies RemoveScoreboardOverlayViewModel instances by resolving BroadcastCenterUseCases from
 * the Kodein binding context and passing it to the constructor on each invoke.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.RemoveScoreboardOverlayViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object RemoveScoreboardOverlayViewModelProvider : (NoArgBindingDI<Any>) -> RemoveScoreboardOverlayViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): RemoveScoreboardOverlayViewModel {
        // Without the explicit type, the reified instance() call would have nothing to infer the
        // requested binding from.
        val broadcastCenterUseCases: BroadcastCenterUseCases = binding.instance()

        return RemoveScoreboardOverlayViewModel(broadcastCenterUseCases)
    }
}
