/*
 * Serializable wire form of a notification type, which map turns into the Parcelable
 * ScheduleNotificationType model.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleNotificationTypeDTO(
    val id: Int?,
    val name: String?
) : KMMMappable<ScheduleNotificationType> {
    /**
     * Copies id and name one-to-one, so null values stay null and no defaults are applied.
     */
    override fun map(): ScheduleNotificationType {
        return ScheduleNotificationType(
            id = id,
            name = name
        )
    }
}
