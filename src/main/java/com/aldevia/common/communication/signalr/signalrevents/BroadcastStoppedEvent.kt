/*
 * Serializable broadcast-stop event whose PascalCase serial names map onto camelCase properties,
 * each defaulting to 0 when the field is absent, with its ID taken from the broadcast id.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastStoppedEvent(@SerialName("LiveBroadcastId") var liveBroadcastId: Long= 0L,
                                 @SerialName("FacilityId") val facilityId: Long = 0L,
                                 @SerialName("LiveCourtId") private val liveCourtId: Long= 0L ):
    BaseSignalREvent() {
    // Fixed at construction; later changes to liveBroadcastId don't update it
    override val ID: Long = liveBroadcastId
}
