/*
 * Serializable wire form of a schedule notification's dismissal, recording who dismissed it and
 * when.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleNotificationDismissStatusDTO(
    val dismissedBy: Long?,
    val dismissedAt: String?
) : KMMMappable<ScheduleNotificationDismissStatus> {
    /**
     * Builds the model field for field, so nulls pass through and dismissedAt stays an unparsed
     * string.
     */
    override fun map(): ScheduleNotificationDismissStatus {
        return ScheduleNotificationDismissStatus(
            dismissedBy = dismissedBy,
            dismissedAt = dismissedAt
        )
    }
}
