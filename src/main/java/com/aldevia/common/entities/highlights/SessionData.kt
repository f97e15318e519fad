/*
 * Holds one session record, with its facility, court, timing and clip details, so it can be passed
 * between Android components as a Parcelable and encoded or decoded with kotlinx.serialization;
 * sessionId is the only non-nullable property.
 */
package com.aldevia.common.entities.highlights

import android.os.Parcelable
import com.aldevia.common.entities.SportType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both plugins generate their code from the primary constructor, so the nested types used here
 * must themselves be parcelable and serializable.
 */
@Parcelize
@Serializable
data class SessionData(
    val analyticAvatars: List<AnalyticAvatar>?,
    val clipCounters: ClipCounters?,
    val court: Court?,
    val courtDescription: String?,
    val courtNumber: Int?,
    val facilityAlias: String?,
    val facilityId: Int?,
    val facilityName: String?,
    val hasAnalyticScope: Boolean?,
    val isUserAssignedAnalytic: Boolean?,
    val loginId: Int?,
    val loginName: String?,
    val orderDate: String?,
    val sessionEndedIn: String?,
    val sessionId: Long,
    val sessionName: String?,
    val sessionStartedIn: String?,
    val sessionType: String?,
    val signedIn: String?,
    val signedOut: String?,
    val sport: SportType?,
    val stationId: Int?,
    val thumbnailUrl: String?,
    val timeZone: String?
) : Parcelable
