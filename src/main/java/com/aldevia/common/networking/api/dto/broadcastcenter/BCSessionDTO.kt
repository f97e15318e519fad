/*
 * Holds a serialized session payload and maps it to BCSession, turning its text timestamps into
 * UTC epoch milliseconds.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCSession
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable

@Serializable
data class BCSessionDTO(
    val endedAt: String?,
    val id: Int?,
    val loginId: Int?,
    val startedAt: String?
) : KMMMappable<BCSession> {

    override fun map(): BCSession {
        // Arguments are positional, so they must follow BCSession's parameter order. A null
        // timestamp, or one validateAndParse yields null for, becomes null millis.
        return BCSession(
            endedAt?.let { DateFormat.validateAndParse(it) }?.utc?.unixMillisLong,
            id,
            loginId,
            startedAt?.let { DateFormat.validateAndParse(it) }?.utc?.unixMillisLong
        )
    }
}
