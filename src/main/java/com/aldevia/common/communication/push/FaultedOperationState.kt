/*
 * Decodes a payload that pairs a Long liveCourtId with its operationState kept as a raw String.
 */
package com.aldevia.common.communication.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaultedOperationState(
   @SerialName("liveCourtId")
   val courtId: Long,

   @SerialName("operationState")
   val state: String
)
