package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "feed" event of the login, broadcast center and orchestrator hubs. Type is a
 * BroadcastCenterMessageType key; the typed context is decoded again per type.
 */
@Serializable
data class BroadcastCenterEventDTO(
    @SerialName("Version")
    val version: Int? = null,
    @SerialName("Type")
    val type: String,
    @SerialName("Context")
    val context: BroadcastCenterEventData? = null,
    @SerialName("TimeStamp")
    val timeStamp: String,
) : BaseSignalREvent() {
    override val ID: Long
        get() = timeStamp.hashCode().toLong()
}
