/*
 * Contract for connecting to named hubs, sending events on them and checking whether they are
 * listening.
 */
package com.aldevia.common.communication

interface CommunicationClient {
    fun connect(hubName: String, listener: CommunicationEventReceivedListener)

    fun disconnect(hubName: String)

    fun isListening(hubName: String): Boolean

    fun send(hubName: String, eventName: String, objects: Any?)

    fun reconnectAll()
}
