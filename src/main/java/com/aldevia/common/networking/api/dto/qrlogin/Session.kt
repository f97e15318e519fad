/*
 * Holds a serializable QR-login session whose map() builds the entity Session, sending
 * videoOnDemandTypeId through VODPayTypeCommon.toVodType and converting goingAt to epoch
 * milliseconds while startedAt is passed on as raw text.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable

/**
 * The type field has no default and is not nullable, so decoding fails when it is absent.
 */
@Serializable
data class Session(val id: Long?,
                   val name: String?,
                   val description: String?,
                   val type: Int,
                   val videoOnDemandTypeId: Int?,
                   val qrVideoPlayerHashCode: String? = null,
                   val goingAt: String? = null,
                   val startedAt: String? = null
    ) : KMMMappable<com.aldevia.common.entities.qrlogin.Session> {
    /**
     * A null videoOnDemandTypeId is passed to toVodType as 0.
     */
    override fun map() =
        com.aldevia.common.entities.qrlogin.Session(id, name, description, type, VODPayTypeCommon.toVodType(videoOnDemandTypeId ?: 0), qrVideoPlayerHashCode, goingAt?.let { DateFormat.validateAndParse(it) }?.let {
            // A null goingAt or a null parse result leaves the time null; otherwise the parsed
            // moment is given as UTC Unix milliseconds.
            it.utc.unixMillisLong
        }, startedAt)
}
