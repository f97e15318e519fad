/*
 * Serializable payload with court id, schedule id and error text.
 */
package com.aldevia.common.communication.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaultedScheduledSessionStartEvent(
    @SerialName("liveCourtId")
    val courtId: Long,
    val scheduleId: Long,
    val error: String
)
