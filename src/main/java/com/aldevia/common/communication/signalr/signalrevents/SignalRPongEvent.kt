/*
 * Deserializes a pong reply from PascalCase JSON keys; missing fields default to null or zero.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignalRPongEvent(
    @SerialName("ConnectionId") val connectionId: String? = null,
    @SerialName("EventId") val eventId: String? = null,
    @SerialName("UserId") val userId: Long = 0L,
) : BaseSignalREvent() {
    /**
     * ID hashes the connection id, so a null id gives 0 and different ids can share an ID.
     */
    override val ID: Long
        get() = connectionId?.hashCode()?.toLong() ?: 0
}
