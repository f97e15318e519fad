/*
 * Base view model that keeps two communication use cases subscribed on its viewModelScope for its
 * whole life, and releases them when cleared or when asked to. validateConnection and
 * validatePurchaseConnection each launch a coroutine that attempts a connection only when the
 * matching use case reports it is not connected.
 */
package com.aldevia.common.mvvm

import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.viewmodels.Communication
import kotlinx.coroutines.launch

abstract class QrLoginCommunicationViewModel<NAV_OPTIONS : Any, ERROR_OPTIONS : Any>(
    protected val communicationUseCase: QrLoginCommunicationUseCase,
    protected val purchaseUseCase: PurchaseCommunicationUseCase
) : NavigationViewModel<NAV_OPTIONS, ERROR_OPTIONS>(), Communication {
    abstract val facilityId: Int?

    init {
        // Both use cases are subscribed in the constructor, so they are bound to viewModelScope
        // before any validate call can launch.
        communicationUseCase.subscribe(viewModelScope)
        purchaseUseCase.subscribe(viewModelScope)
    }

    override fun onCleared() {
        // Both use cases are unsubscribed before super.onCleared() runs.
        communicationUseCase.unsubscribe(viewModelScope)
        purchaseUseCase.unsubscribe(viewModelScope)
        super.onCleared()
    }

    override fun validateConnection() {
        viewModelScope.launch {
            if (!communicationUseCase.isConnected()) {
                // Loading is shown only around an actual attempt; an already connected use case
                // leaves the state untouched.
                setLoadingState(true)
                // facilityId is passed as is and may be null.
                communicationUseCase.validateConnection(
                    facilityId
                )
                setLoadingState(false)
            }
        }
    }

    /**
     * Releases both use cases without clearing the view model; the scope is not cancelled here.
     */
    fun proceedDisconnect() {
        communicationUseCase.unsubscribe(viewModelScope)
        purchaseUseCase.unsubscribe(viewModelScope)
    }

    // Purchase Hub Communication Validation
    fun validatePurchaseConnection() {
        viewModelScope.launch {
            // Unlike validateConnection, no facility id is passed and the loading state is not
            // changed.
            if (purchaseUseCase.isConnected()) {
                println("PURCHASE HUB ALREADY CONNECTED")
            } else {
                purchaseUseCase.validateConnection()
                println("CONNECTING TO PURCHASE HUB")
            }
        }
    }
}
