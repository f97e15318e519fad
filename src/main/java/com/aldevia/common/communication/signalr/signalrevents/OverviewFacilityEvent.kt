/*
 * Serializable event that carries a mobile station id as its ID, plus an optional change type.
 */
package com.aldevia.common.communication.signalr.signalrevents

import com.aldevia.common.communication.signalr.SignalREvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON fields fall back to ID 0 and a null type.
 */
@Serializable
data class OverviewFacilityEvent(
    @SerialName("MobileStationId")
    override val ID: Long = 0L,
    @SerialName("MobileStationChangeType")
    val type: SignalREvent? = null,
) : BaseSignalREvent()
