/*
 * Adapts CommunicationsManager to CommunicationService by keying each subscription on its
 * coroutine scope. subscribe registers a manager listener that launches the caller's suspend
 * onEvent in that scope for each event. That listener removes its own registration the first time
 * an event arrives after the scope stops being active. unsubscribe, isConnected and
 * validateConnection pass straight through to the manager.
 */
package com.aldevia.common.communication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class CommunicationServiceImpl(
    private val communicationsManager: CommunicationsManager
): CommunicationService {

    override fun subscribe(
            coroutineScope: CoroutineScope,
            listener: CommunicationService.CommunicationListener) {

        println("Communication. subscribe. subscribeToEventUpdater. coroutineScope: $coroutineScope isActive: ${coroutineScope.isActive}")

        // The manager ignores a second registration for a scope it already holds, so subscribing
        // twice with the same scope keeps the first listener.
        communicationsManager.addListener(coroutineScope, object: CommunicationsManager.MessageListener {

            override fun onMessage(event: EventData) {
                if (coroutineScope.isActive) {
                    println("Communication. subscribeToEventUpdater. handleResponse")
                    coroutineScope.launch {
                        listener.onEvent(event)
                    }
                } else {
                    println("Communication. scope is not active. unsubscribe $coroutineScope")
                    communicationsManager.removeListener(coroutineScope)
                }
            }
        })
    }

    override fun unsubscribe(coroutineScope: CoroutineScope) {
        println("Communication. unsubscribe $coroutineScope")
        communicationsManager.removeListener(coroutineScope)
    }

    override fun isConnected(): Boolean {
        return communicationsManager.isConnected
    }

    override fun validateConnection() {
        communicationsManager.validateConnection()
    }
}
