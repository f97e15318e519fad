/*
 * Holds a session event payload decoded by kotlinx.serialization and turns it into a Session
 * entity in map(), parsing the event time and looking up the on-demand pay type.
 */
package com.aldevia.common.communication.signalr.signalrevents.items

import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.qrlogin.Session
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.Serializable

/**
 * The three time fields default to null, so they may be missing from the payload.
 */
@Serializable
data class SessionEventDTO(
    val Id: Long?,
    val Name: String?,
    val Description: String?,
    val Type: Int,
    val VideoOnDemandTypeId: Int?,
    val QrVideoPlayerHashCode: String?,
    val TimeStamp: String? = null,
    val GoingAt: String? = null,
    val StartedAt: String? = null
): KMMMappable<Session> {
    override fun map(): Session {
        // TimeStamp wins over GoingAt; when both are null, validateTimeStamp is null and goingAt
        // ends up null.
        val validateTimeStamp: DateTimeTz? = (TimeStamp?: GoingAt)?.let { DateFormat.validateAndParse(it) }
        // A null VideoOnDemandTypeId is looked up as 0, goingAt becomes UTC epoch milliseconds,
        // and StartedAt passes through as the raw unparsed string.
        return Session(
            id = Id,
            name = Name,
            description = Description,
            type = Type,
            vodType = VODPayTypeCommon.toVodType(VideoOnDemandTypeId ?: 0),
            liveStreamHashCode = QrVideoPlayerHashCode,
            goingAt = validateTimeStamp?.utc?.unixMillisLong,
            startedAt = StartedAt
        )
    }
}
