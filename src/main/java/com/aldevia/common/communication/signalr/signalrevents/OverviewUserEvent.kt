package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without that key still decodes, leaving iD as 0.
 */
@Serializable
data class OverviewUserEvent(
    @SerialName("MobileStationId ") // serial name includes a trailing space
    override val ID: Long = 0
) : BaseSignalREvent()
