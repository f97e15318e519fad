/*
 * Supplies Kodein with a BroadcastSessionStartsFailViewModel. It needs no dependencies, so the
 * binding argument is ignored and every call returns a new instance.
 */
package com.aldevia.common.di

import com.aldevia.common.viewmodels.BroadcastSessionStartsFailViewModel
import org.kodein.di.bindings.NoArgBindingDI

internal object BroadcastSessionStartsFailViewModelProvider :
    (NoArgBindingDI<Any>) -> BroadcastSessionStartsFailViewModel {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): BroadcastSessionStartsFailViewModel {
        return BroadcastSessionStartsFailViewModel()
    }
}
