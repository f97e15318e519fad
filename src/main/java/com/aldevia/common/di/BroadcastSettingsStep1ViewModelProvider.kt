/*
 * Builds a BroadcastSettingsStep1ViewModel inside a Kodein binding by fetching its three
 * dependencies from the binding context by type and passing them to the constructor.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.BroadcastSettingsStep1ViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BroadcastSettingsStep1ViewModelProvider : (NoArgBindingDI<*>) -> BroadcastSettingsStep1ViewModel {
    override fun invoke(bindingContext: NoArgBindingDI<*>): BroadcastSettingsStep1ViewModel {
        // Each invoke creates a new view model, and because the arguments are positional their
        // order must follow the constructor's parameters.
        return BroadcastSettingsStep1ViewModel(
            bindingContext.instance<BroadcastCenterUseCases>(),
            bindingContext.instance<UtilsRepository>(),
            bindingContext.instance<PSAnalytics>()
        )
    }
}
