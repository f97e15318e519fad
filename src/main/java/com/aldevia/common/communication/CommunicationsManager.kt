/*
 * Shares one connection to a single hub among listeners keyed by coroutine scope. The listener map
 * is copied on each add or remove and swapped in whole, and incoming events go to a snapshot of
 * its values. validateConnection connects only when the hub is not listening and at least one
 * listener exists. Removing the last listener disconnects. addListener never connects by itself,
 * so callers need validateConnection after subscribing.
 */
package com.aldevia.common.communication

import com.aldevia.common.util.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

class CommunicationsManager(
    hubName: String,
    private val communicationClient: CommunicationClient
) {
    private val HUB: String = hubName
    private val eventListeners = AtomicReference<MutableMap<CoroutineScope, MessageListener>>(mutableMapOf())

    fun addListener(scope: CoroutineScope, listener: MessageListener) {
        val tempEventListeners = eventListeners.value.toMutableMap()

        if (tempEventListeners.containsKey(scope)) {
            //Only one listener per scope
            return
        }

        tempEventListeners[scope] = listener
        // The map is replaced rather than changed in place, so code still holding the previous map
        // sees it unchanged.
        eventListeners.getAndSet(tempEventListeners)
    }

    fun removeListener(scope: CoroutineScope) {
        val tempEventListeners = eventListeners.value.toMutableMap()

        if (!tempEventListeners.containsKey(scope)) {
            //Nothing to remove
            return
        }

        tempEventListeners.remove(scope)
        eventListeners.getAndSet(tempEventListeners)
        // This disconnects only when no listeners remain and the client is still listening.
        stopCommunicationClient()
    }

    fun validateConnection() {
        if (!isConnected) {
            launchCommunicationClientJob()
        }
    }

    private fun launchCommunicationClientJob() {
        if (eventListeners.value.isEmpty() || isConnected) {
            return
        }

        // Because isListening reported false, this drops any earlier connection on the hub before
        // connecting again.
        communicationClient.disconnect(HUB)
        println("Communication. connect to $HUB")
        communicationClient.connect(HUB, object : CommunicationEventReceivedListener {

            override fun eventReceived(event: String, dataJson: String?) {
                postEventToListeners(EventData(event, dataJson))
            }
        })
    }

    private fun stopCommunicationClient() {
        if (eventListeners.value.isNotEmpty() || !isConnected) {
            return
        }

        println("Communication. disconnect from $HUB")
        communicationClient.disconnect(HUB)
    }

    val isConnected: Boolean
        get() = communicationClient.isListening(HUB)

    private fun postEventToListeners(event: EventData) {

        // Iterate over a copy, listeners may remove themselves while handling the event
        eventListeners.value.values.toList().forEach {
            it.onMessage(event)
        }
    }

    interface MessageListener {
        fun onMessage(event: EventData)
    }
}
