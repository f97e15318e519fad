/*
 * Builds a BroadcastSettingsStep2ViewModel from a Kodein binding context. Each of its five
 * dependencies is looked up by type with instance() and handed to the constructor in a single
 * call.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.BroadcastSettingsStep2ViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object BroadcastSettingsStep2ViewModelProvider :
    (NoArgBindingDI<*>) -> BroadcastSettingsStep2ViewModel {
    override fun invoke(bindingContext: NoArgBindingDI<*>): BroadcastSettingsStep2ViewModel {
        // Every invoke resolves all five types again and constructs a fresh view model. The
        // argument order must track the constructor's parameter list.
        return BroadcastSettingsStep2ViewModel(
            bindingContext.instance<BroadcastCenterUseCases>(),
            bindingContext.instance<SportRepository>(),
            bindingContext.instance<PSAnalytics>(),
            bindingContext.instance<QrLoginUseCases>(),
            bindingContext.instance<UserRepository>()
        )
    }
}
