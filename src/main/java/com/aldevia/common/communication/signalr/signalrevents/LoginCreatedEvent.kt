/*
 * Holds a SignalR login-created message for kotlinx.serialization, mapping the MobileStationId key
 * onto the inherited ID.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginCreatedEvent(
    @SerialName("MobileStationId")
    override val ID: Long,
    @SerialName("LoginId")
    val loginId: Long
) : BaseSignalREvent() {
    /**
     * These body properties are decoded like the constructor ones, but the data class's equals,
     * hashCode, copy and toString ignore them; absent keys keep null or 0.
     */
    @SerialName("ContextId")
    private var contextId: String? = null
    @SerialName("CourtId")
    private var courtId: Long = 0L
    @SerialName("CreatorUserId")
    private var creatorUserId: Long = 0L
    @SerialName("LiveStationId")
    private var liveStationId: Long = 0L
}
