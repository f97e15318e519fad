/*
 * Resolves QrLoginUseCases from the Kodein binding context and builds an MPCIntegrationViewModel
 * around it on every invocation.
 */
package com.aldevia.common.di

import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.viewmodels.MPCIntegrationViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object MPCIntegrationViewModelProvider : (NoArgBindingDI<Any>) -> MPCIntegrationViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): MPCIntegrationViewModel {
        // The annotated type is the lookup key for the reified instance() call.
        val qrLoginUseCases: QrLoginUseCases = binding.instance()

        return MPCIntegrationViewModel(qrLoginUseCases)
    }
}
