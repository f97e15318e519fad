/*
 * Holds one smart court schedule as received in an event payload, decoded by kotlinx.serialization
 * from JSON keys in PascalCase, and turns it into the SmartCourtSchedule entity through map().
 * map() converts the two time strings to UTC epoch milliseconds, maps the nested login and session
 * only when present, and maps each kept participator with its own map().
 */
package com.aldevia.common.communication.signalr.signalrevents.items

import com.aldevia.common.entities.UserType.ClubManager
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Despite their suffix, startTimeMs and endTimeMs hold date strings, and validateAndParse turns
 * them into millisecond values only in map(). Only isHighLight has a default, false, so JSON
 * without that key still decodes; every other field, nullable or not, must be present.
 */
@Serializable
data class SmartCourtScheduleEventDTO(
    @SerialName("Id")val id: Long,
    @SerialName("BatchKey")val batchKey: String?,
    @SerialName("HostedFacilityId")val hostedFacilityId: Int?,
    @SerialName("HostedLiveCourtId")val hostedLiveCourtId: Int,
    @SerialName("StartTime")val startTimeMs: String,
    @SerialName("EndTime")val endTimeMs: String,
    @SerialName("IgnoreDownTimes")val ignoreDownTimes: Boolean?,
    @SerialName("SaveToCloud")val saveToCloud: Boolean?,
    @SerialName("UseLiveStreaming")val useLiveStreaming: Boolean?,
    @SerialName("EnableSmartTracker")val enableSmartTracker: Boolean?,
    @SerialName("IsTest")val isTest: Boolean,
    @SerialName("Login")val login: LoginEventDTO?,
    @SerialName("Session")val session: SessionEventDTO?,
    @SerialName("Participators")val participators: List<ParticipatorEventDTO>,
    @SerialName("IsHighLight")val isHighLight: Boolean? = false
) : KMMMappable<SmartCourtSchedule>{
    // Only participators still present and not club managers are kept
    override fun map() = SmartCourtSchedule(
        id,
        batchKey,
        hostedFacilityId,
        hostedLiveCourtId,
        DateFormat.validateAndParse(startTimeMs).utc.unixMillisLong,
        DateFormat.validateAndParse(endTimeMs).utc.unixMillisLong,
        ignoreDownTimes,
        saveToCloud,
        useLiveStreaming,
        enableSmartTracker,
        isTest,
        login?.map(),
        session?.map(),
        participators.filter { it.leftAtUtc == null && it.type?.id != ClubManager.id }
            .map { it.map() },
        isHighLight)
}
