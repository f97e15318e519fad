/*
 * Resolves BroadcastCenterUseCases from the Kodein binding context and wraps it in a new
 * IOnCourtPreviewViewModel on each call to invoke.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.IOnCourtPreviewViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object IOnCourtPreviewViewModelProvider : (NoArgBindingDI<Any>) -> IOnCourtPreviewViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): IOnCourtPreviewViewModel {
        // Resolution is driven by the declared type, so removing the annotation would leave
        // instance() with no type to look up.
        val broadcastCenterUseCases: BroadcastCenterUseCases = binding.instance()

        return IOnCourtPreviewViewModel(broadcastCenterUseCases)
    }
}
