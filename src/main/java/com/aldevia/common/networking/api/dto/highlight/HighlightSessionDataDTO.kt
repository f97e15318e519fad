/*
 * Holds one highlight session as decoded from JSON by kotlinx.serialization and turns it into a
 * SessionData entity through map(). Nested DTOs are converted by their own map() calls, and the
 * numeric sport code becomes a SportType.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.highlights.SessionData
import com.aldevia.common.extensions.toSportType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property except sessionId defaults to null, so a missing JSON key decodes to null. A
 * payload without sessionId fails to decode.
 */
@Serializable
data class HighlightSessionDataDTO(
    val analyticAvatars: List<AnalyticAvatarDTO>? = null,
    val clipCounters: ClipCountersDTO? = null,
    val court: CourtDTO? = null,
    val courtDescription: String? = null,
    val courtNumber: Int? = null,
    val facilityAlias: String? = null,
    val facilityId: Int? = null,
    val facilityName: String? = null,
    val hasAnalyticScope: Boolean? = null,
    val isUserAssignedAnalytic: Boolean? = null,
    val loginId: Int? = null,
    val loginName: String? = null,
    val orderDate: String? = null,
    val sessionEndedIn: String? = null,
    val sessionId: Long,
    val sessionName: String? = null,
    val sessionStartedIn: String? = null,
    val sessionType: String? = null,
    val signedIn: String? = null,
    val signedOut: String? = null,
    val sport: Int? = null,
    val stationId: Int? = null,
    val thumbnailUrl: String? = null,
    val timeZone: String? = null
) : KMMMappable<SessionData> {
    /**
     * Copies the fields one to one. Nested objects and the avatar list are mapped only when
     * present, so a null list stays null instead of becoming empty.
     */
    override fun map(): SessionData {
        // When sport is null, the elvis operator falls back to SportType.Unknown, so sport in the
        // result is not null even when the JSON omitted it.
        return SessionData(
            analyticAvatars = analyticAvatars?.map { it.map() },
            clipCounters = clipCounters?.map(),
            court = court?.map(),
            courtDescription = courtDescription,
            courtNumber = courtNumber,
            facilityAlias = facilityAlias,
            facilityId = facilityId,
            facilityName = facilityName,
            hasAnalyticScope = hasAnalyticScope,
            isUserAssignedAnalytic = isUserAssignedAnalytic,
            loginId = loginId,
            loginName = loginName,
            orderDate = orderDate,
            sessionEndedIn = sessionEndedIn,
            sessionId = sessionId,
            sessionName = sessionName,
            sessionStartedIn = sessionStartedIn,
            sessionType = sessionType,
            signedIn = signedIn,
            signedOut = signedOut,
            sport = sport?.toSportType() ?: SportType.Unknown,
            stationId = stationId,
            thumbnailUrl = thumbnailUrl,
            timeZone = timeZone
        )
    }
}
