/*
 * Ties a view model's lifetime to two communication use cases: both subscribe to its coroutine
 * scope on creation and unsubscribe when it is cleared. The connection checks run in one
 * coroutine, the broadcast center first and then the orchestrator. validateConnection wraps each
 * reconnect in the inherited loading counter, while validateIosConnection leaves the loading state
 * alone.
 */
package com.aldevia.common.mvvm

import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.viewmodels.Communication
import kotlinx.coroutines.launch

abstract class BroadcastCenterCommunicationViewModel<NAV_OPTIONS : Any, ERROR_OPTIONS : Any>(
    private val bcCommunicationUseCase: BroadcastCenterCommunicationUseCase,
    private val orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase,
) :
    NavigationViewModel<NAV_OPTIONS, ERROR_OPTIONS>(),
    Communication {

    init {
        bcCommunicationUseCase.subscribe(viewModelScope)
        orchestratorCommunicationUseCase.subscribe(viewModelScope)
    }

    override fun onCleared() {
        bcCommunicationUseCase.unsubscribe(viewModelScope)
        orchestratorCommunicationUseCase.unsubscribe(viewModelScope)
        super.onCleared()
    }

    override fun validateConnection() {
        viewModelScope.launch {
            if (!bcCommunicationUseCase.isConnected()) {
                // Each true is paired with a false below, so the counter returns to its earlier
                // level once this reconnect finishes.
                setLoadingState(true)
                bcCommunicationUseCase.validateConnection()
                setLoadingState(false)
            }
            if (!orchestratorCommunicationUseCase.isConnected()) {
                setLoadingState(true)
                orchestratorCommunicationUseCase.validateConnection()
                orchestratorCommunicationUseCase.refreshVirtualMachines()
                setLoadingState(false)
            }
        }
    }

    fun validateIosConnection(serverUpdateRequired: Boolean = true) {
        viewModelScope.launch {
            if (!bcCommunicationUseCase.isConnected()) {
                bcCommunicationUseCase.validateConnection(serverUpdateRequired)
            }
            if (!orchestratorCommunicationUseCase.isConnected()) {
                // The orchestrator is always validated with false, whatever serverUpdateRequired
                // is.
                orchestratorCommunicationUseCase.validateConnection(false)
            }
        }
    }
}
