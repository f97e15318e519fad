/*
 * Holds a SignalR login handshake message for kotlinx.serialization; every property has a default,
 * so an absent JSON key decodes to null or 0, and MobileStationId fills the inherited ID.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginHandshakeEvent(
    @SerialName("ContextId")
    private val contextId: String? = null,
    @SerialName("CreatorUserId")
    private val creatorUserId: Long = 0L,
    @SerialName("LiveStationId")
    private val liveStationId: Long = 0L,
    @SerialName("MobileStationId")
    override val ID: Long = 0L,
) : BaseSignalREvent()
