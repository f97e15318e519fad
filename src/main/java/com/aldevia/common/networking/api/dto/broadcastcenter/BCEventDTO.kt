/*
 * Serializable transfer object for a broadcast-center event; map converts it into the BCEvent
 * entity, turning the creation-time string into UTC epoch milliseconds and the numeric event type
 * into a ScheduledTaskEventType.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCEvent
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable

/**
 * creationTime is the only non-nullable property without a default, so decoding fails when it is
 * missing.
 */
@Serializable
data class BCEventDTO(
    val creationTime: String,
    val eventType: Int?,
    val id: Int?,
    val isAutomaticEvent: Boolean?,
    val isDeleted: Boolean?,
    val requesterUserId: Int?,
) : KMMMappable<BCEvent> {
    /**
     * Fields other than creationTime and eventType pass through unchanged, nulls included.
     */
    override fun map() =
        BCEvent(
            creationTime = DateFormat.validateAndParse(creationTime).utc.unixMillisLong,
            eventType = ScheduledTaskEventType.getTaskEvent(value = eventType),
            id = id,
            isAutomaticEvent = isAutomaticEvent,
            isDeleted = isDeleted,
            requesterUserId = requesterUserId,
        )
}
