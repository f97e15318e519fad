/*
 * Builds a PreviewPlayerViewModel from the BroadcastCenterUseCases found in the Kodein binding
 * context. A new view model is constructed on every call to invoke.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.PreviewPlayerViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object PreviewPlayerViewModelProvider : (NoArgBindingDI<Any>) -> PreviewPlayerViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): PreviewPlayerViewModel {
        // The type annotation selects which binding instance() resolves.
        val broadcastCenterUseCases: BroadcastCenterUseCases = binding.instance()

        return PreviewPlayerViewModel(broadcastCenterUseCases)
    }
}
