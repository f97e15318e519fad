/*
 * Holds one schedule notification as decoded by kotlinx.serialization and turns it into the
 * ScheduleNotification model through map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Only id is non-null; every other property accepts a JSON null and carries it through to the
 * model unchanged.
 */
@Serializable
data class ScheduleNotificationDTO(
    val id: Long,
    val type: ScheduleNotificationTypeDTO?,
    val liveCourtId: Long?,
    val liveCourtName: String?,
    val mobileStationId: Long?,
    val scheduleId: Long?,
    val scheduleName: String?,
    val scheduleStartTime: String?,
    val priorityLevel: Int?,
    val message: String?,
    val createdBy: Long?,
    val createdAt: String?,
    val dismissed: ScheduleNotificationDismissStatusDTO?,
) : KMMMappable<ScheduleNotification> {
    /**
     * Arguments are positional in declaration order, so reordering either constructor can silently
     * swap same-typed values. The nested type and dismissed DTOs are mapped only when present;
     * otherwise null is passed.
     */
    override fun map() = ScheduleNotification(
        id,
        type?.map(),
        liveCourtId,
        liveCourtName,
        mobileStationId,
        scheduleId,
        scheduleName,
        scheduleStartTime,
        priorityLevel,
        message,
        createdBy,
        createdAt,
        dismissed?.map(),
    )
}
