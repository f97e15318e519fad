/*
 * Decodes a payload whose liveCourtId and operationState JSON keys both hold Long values.
 */
package com.aldevia.common.communication.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CourtOperationState(
   @SerialName("liveCourtId")
   val courtId: Long,

   @SerialName("operationState")
   val scheduleId: Long
)
