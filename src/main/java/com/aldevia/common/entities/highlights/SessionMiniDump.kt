/*
 * Holds a compact snapshot of one session for display: place, start times, name, sport, thumbnail,
 * time zone, analytics flags and type. Only sessionId is non-null.
 */
package com.aldevia.common.entities.highlights

import com.aldevia.common.entities.SportType

data class SessionMiniDump(
    val sessionId: Long,
    val facilityName: String?,
    val courtName: String?,
    val sessionStartedIn: String?,
    val uiSessionStartTime: String?,
    val sessionName: String?,
    val sport: SportType?,
    val thumbnailUrl: String?,
    val timeZone: String?,
    val hasAnalyticScope: Boolean?,
    val isUserAssignedAnalytic: Boolean?,
    val sessionType: String?
)
