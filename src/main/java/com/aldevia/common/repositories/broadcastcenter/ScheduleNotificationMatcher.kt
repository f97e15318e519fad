package com.aldevia.common.repositories.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.networking.api.dto.broadcastcenter.ScheduleNotification

/**
 * Predicate that checks if any court in [courts] has the mobile station of [ntf].
 */
internal class ScheduleNotificationMatcher(private val courts: List<BCActualSmartCourt>?) :
    (ScheduleNotification) -> Boolean {
    /**
     * Returns false when courts is null or the notification has no mobile station; the Long id is
     * narrowed with toInt() before comparing.
     */
    override fun invoke(ntf: ScheduleNotification) =
        courts?.any { court -> ntf.mobileStationId?.let { court.adminMobileStationId == it.toInt() } == true } == true
}
