/*
 * Creates a BroadcastSettingsSummaryViewModel for a Kodein binding by resolving six dependencies
 * by type from the supplied context and passing them positionally to its constructor.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.BroadcastSettingsSummaryViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * The object implements the function type directly, so it can serve as the binding factory itself
 * without a wrapping lambda.
 */
internal object BroadcastSettingsSummaryViewModelProvider :
    (NoArgBindingDI<*>) -> BroadcastSettingsSummaryViewModel {
    override fun invoke(bindingContext: NoArgBindingDI<*>): BroadcastSettingsSummaryViewModel {
        // The argument order differs from the Step2 provider and must follow this view model's own
        // constructor, because the arguments are positional.
        return BroadcastSettingsSummaryViewModel(
            bindingContext.instance<BroadcastCenterUseCases>(),
            bindingContext.instance<SportRepository>(),
            bindingContext.instance<UserRepository>(),
            bindingContext.instance<PSAnalytics>(),
            bindingContext.instance<QrLoginUseCases>(),
            bindingContext.instance<UtilsRepository>()
        )
    }
}
