/*
 * Decodes a station-dropped SignalR message, mapping its PascalCase JSON keys onto properties,
 * with the LoginId key supplying the inherited ID.
 */
package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.entities.SportType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode as 0 or null.
 */
@Serializable
data class StationDroppedEvent(
    @SerialName("HostedFacilityId")
    val hostedFacilityId: Long = 0,
    @SerialName("LoginId")
    override val ID: Long = 0,
    @SerialName("MobileStationId")
    val mobileStationId: Long = 0,
    @SerialName("SessionId")
    val sessionId: Long? = null,
    @SerialName("DroppedBySportType")
    val sportType: SportType? = null
) : BaseSignalREvent()
