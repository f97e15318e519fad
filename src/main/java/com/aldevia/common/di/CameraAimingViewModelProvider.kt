/*
 * Implementing the function type lets this object be passed wherever a lambda from a no-argument
 * Kodein binding context to a CameraAimingViewModel is accepted. Each invoke resolves four
 * dependencies from that context by type and hands them to a new view model.
 */
package com.aldevia.common.di

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.viewmodels.CameraAimingViewModel
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object CameraAimingViewModelProvider : (NoArgBindingDI<Any>) -> CameraAimingViewModel {
    override fun invoke(binding: NoArgBindingDI<Any>): CameraAimingViewModel {
        val broadcastCenterUseCases: BroadcastCenterUseCases = binding.instance()
        val broadcastCenterCommunicationUseCase: BroadcastCenterCommunicationUseCase = binding.instance()
        val orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase = binding.instance()
        // Only the declared type PSAnalytics selects the binding; the local variable name plays no
        // part in the lookup.
        val aldeviaAnalytics: PSAnalytics = binding.instance()

        // Arguments are positional, so their order here must match the constructor's parameter
        // order.
        return CameraAimingViewModel(
            broadcastCenterUseCases,
            broadcastCenterCommunicationUseCase,
            orchestratorCommunicationUseCase,
            aldeviaAnalytics
        )
    }
}
