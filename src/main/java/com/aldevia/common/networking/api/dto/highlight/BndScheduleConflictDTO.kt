/*
 * Holds a serialized schedule-conflict record whose fields are all nullable, and map() turns it
 * into the BndScheduleConflict entity.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BndScheduleConflict
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BndScheduleConflictDTO(
    val conflictReason: String?,
    val conflictType: String?,
    val endTime: String?,
    val facilityStreamingDestinationId: Int?,
    val scheduleId: Int?,
    val startTime: String?,
    val stationId: Int?,
    val userStreamingDestinationId: Int?
) : KMMMappable<BndScheduleConflict> {

    /**
     * Copies each of the eight values unchanged by name, nulls included, so the entity holds
     * exactly what the payload held; the start and end times stay strings and are not parsed here.
     */
    override fun map(): BndScheduleConflict =
      BndScheduleConflict(
           conflictReason = conflictReason, conflictType = conflictType,
           endTime = endTime,
           facilityStreamingDestinationId = facilityStreamingDestinationId,
           scheduleId = scheduleId,
           startTime = startTime,
           stationId = stationId,
           userStreamingDestinationId = userStreamingDestinationId
      )

}
