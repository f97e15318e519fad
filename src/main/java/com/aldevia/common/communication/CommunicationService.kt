/*
 * Lets callers subscribe to events for the lifetime of a coroutine scope and unsubscribe by that
 * scope. Callers can also check or re-establish the connection, and listeners receive events in a
 * suspend callback.
 */
package com.aldevia.common.communication

import kotlinx.coroutines.CoroutineScope

interface CommunicationService {
    fun subscribe(
            coroutineScope: CoroutineScope,
            listener: CommunicationListener
    )

    fun unsubscribe(
            coroutineScope: CoroutineScope
    )

    fun isConnected(): Boolean

    fun validateConnection()

    interface CommunicationListener {
        suspend fun onEvent(eventData: EventData)
    }
}
