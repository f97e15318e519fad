/*
 * Constructs a WebViewFullScreenViewModel on every invoke, passing in the BroadcastCenterUseCases
 * resolved by type from the Kodein binding context.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.WebViewFullScreenViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object WebViewFullScreenViewModelProvider : (NoArgBindingDI<Any>) -> WebViewFullScreenViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): WebViewFullScreenViewModel {
        // The declared type is what picks the binding, so it must stay the exact type bound in the
        // container.
        val broadcastCenterUseCases: BroadcastCenterUseCases = binding.instance()

        return WebViewFullScreenViewModel(broadcastCenterUseCases)
    }
}
