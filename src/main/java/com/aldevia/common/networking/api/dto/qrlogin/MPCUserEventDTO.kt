/*
 * Decodes a user event payload with kotlinx.serialization and converts it into an MPCUserEvent,
 * delegating each nested DTO to its own map().
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.MPCUserEvent
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Only id must be present; absent fields fall back to null, or false for dismissed and handled.
 */
@Serializable
data class MPCUserEventDTO(
    val id: Long,
    val type: MPCUserEventTypeDTO? = null,
    val schedule: MPCUserEventScheduleDTO? = null,
    val video: MPCUserEventVideoDTO? = null,
    val timeStamp: MPCUserEventTimeStampDTO? = null,
    val userId: Long? = null,
    val dismissed: Boolean? = false,
    val handled: Boolean? = false,
    val message: String? = null
) : KMMMappable<MPCUserEvent>{
    /**
     * Null nested DTOs stay null rather than being mapped.
     */
    override fun map(): MPCUserEvent {
        return MPCUserEvent(
            id = id,
            type = type?.map(),
            schedule = schedule?.map(),
            video = video?.map(),
            userId = userId,
            timeStamp = timeStamp?.map(),
            dismissed = dismissed,
            handled = handled,
            message = message

        )
    }
}
