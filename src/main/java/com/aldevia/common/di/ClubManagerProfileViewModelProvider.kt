/*
 * Creates a ClubManagerProfileViewModel with no dependencies. The binding context is accepted only
 * to fit the provider function type and is never read.
 */
package com.aldevia.common.di

import com.aldevia.common.viewmodels.ClubManagerProfileViewModel
import org.kodein.di.bindings.NoArgBindingDI

internal object ClubManagerProfileViewModelProvider : (NoArgBindingDI<Any>) -> ClubManagerProfileViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): ClubManagerProfileViewModel {
        return ClubManagerProfileViewModel()
    }
}
