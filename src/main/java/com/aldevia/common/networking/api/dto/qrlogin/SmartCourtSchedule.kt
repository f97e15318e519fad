/*
 * Converts a serializable smart court schedule into the QR-login schedule entity through map().
 * Start and end time strings become UTC epoch milliseconds, nested login and session objects map
 * themselves, participators are filtered, and a missing highlight flag becomes false.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.UserType.ClubManager
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule as QrLoginSmartCourtSchedule

/**
 * isHighLight defaults to false when absent from the payload, but an explicit null still arrives
 * as null, which map() turns into false.
 */
@Serializable
data class SmartCourtSchedule(
    val id: Long,
    val batchKey: String?,
    val hostedFacilityId: Int?,
    val hostedLiveCourtId: Int,
    val startTime: String,
    val endTime: String,
    val ignoreDownTimes: Boolean?,
    val saveToCloud: Boolean?,
    val useLiveStreaming: Boolean?,
    val enableSmartTracker: Boolean,
    val isTest: Boolean,
    val login: Login?,
    val session: Session?,
    val participators: List<Participator>?,
    val isHighLight: Boolean? = false
) : KMMMappable<QrLoginSmartCourtSchedule> {
    override fun map(): QrLoginSmartCourtSchedule {
        // Both times are parsed before the entity is built, so a failure in either call ends the
        // mapping with no partial result.
        val startMillis = DateFormat.validateAndParse(startTime).utc.unixMillisLong
        val endMillis = DateFormat.validateAndParse(endTime).utc.unixMillisLong
        // Arguments are positional and must follow the entity constructor's order. For three
        // participators, one with leftAtUtc set and one club manager, only one survives. A null
        // list becomes empty.
        return QrLoginSmartCourtSchedule(
            id,
            batchKey,
            hostedFacilityId,
            hostedLiveCourtId,
            startMillis,
            endMillis,
            ignoreDownTimes,
            saveToCloud,
            useLiveStreaming,
            enableSmartTracker,
            isTest,
            login?.map(),
            session?.map(),
            // Only participants still present, excluding club managers
            participators?.filter { it.leftAtUtc == null && it.type.id != ClubManager.id }?.map { it.map() }
                ?: emptyList(),
            isHighLight ?: false
        )
    }
}
