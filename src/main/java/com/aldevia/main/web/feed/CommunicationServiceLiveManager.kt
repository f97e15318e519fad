/*
 * Wraps a CommunicationService with a fixed list of channels, connecting before it subscribes and
 * connecting on demand before it sends.
 */
package com.aldevia.main.web.feed

class CommunicationServiceLiveManager(
    private val communicationService: CommunicationService
) {
    val channels = listOf<String>(
        "channel live",
        "channel other"
    )
    suspend fun connectAndSubscribe() {
        communicationService.connect()
        communicationService.subscribe(channels)
    }

    /**
     * Connects first only when isConnected reports false, so a link that is already open is
     * reused.
     */
    suspend fun sendMessage(message: String) {
        if (!communicationService.isConnected())
            communicationService.connect()

        communicationService.send("", message)
    }

    suspend fun disconnect() {
        communicationService.disconnect()
    }
}
