/*
 * Holds a serializable scheduler event and copies it field by field into the BndSchedulerEvent
 * entity through the KMMMappable map contract.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BndSchedulerEvent
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BndSchedulerEventDTO(
    val creationTime: String?,
    val eventType: Int?,
    val id: Int?,
    val isAutomaticEvent: Boolean?,
    val isDeleted: Boolean?,
    val messageKey: String?,
    val requesterUserId: Int?,
    val scheduledSessionId: Int?
): KMMMappable <BndSchedulerEvent> {
    /**
     * Passes every field through unchanged, nulls included, with no defaults or checks; a property
     * added to this class reaches the entity only if passed here.
     */
    override fun map(): BndSchedulerEvent {
        return BndSchedulerEvent(
            creationTime = creationTime,
            eventType = eventType,
            id = id,
            isAutomaticEvent = isAutomaticEvent,
            isDeleted = isDeleted,
            messageKey = messageKey,
            requesterUserId = requesterUserId,
            scheduledSessionId = scheduledSessionId,
        )
    }
}
