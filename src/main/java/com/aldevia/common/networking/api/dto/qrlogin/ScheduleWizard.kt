/*
 * Holds a serialized schedule wizard and converts it into the common QR login entity through
 * map(), passing most fields unchanged.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.aldevia.common.entities.qrlogin.ScheduleWizard as QRLoginScheduleWizard

/**
 * The JSON key "duration" carries seconds and binds to durationInSec.
 */
@Serializable
data class ScheduleWizard(
    val liveCourtId: Int,
    val createdAtUtc: String,
    var title: String?,
    var description: String?,
    var mode: Int,
    @SerialName("duration")
    var durationInSec: Long,
    var isSmartTrackerEnabled: Boolean?,
    var useRecording: Boolean?,
    var useLiveStreaming: Boolean?,
    var vodType: Int?,
    var liveMode: Int?
) : KMMMappable<QRLoginScheduleWizard> {

    override fun map(): QRLoginScheduleWizard {
        // Arguments are positional, so their order must match the entity constructor. For example,
        // 90 seconds becomes 90000 milliseconds, and a null vodType reaches toVodType as 0.
        return QRLoginScheduleWizard(
            liveCourtId,
            createdAtUtc,
            title,
            description,
            mode,
            // seconds to milliseconds
            durationInSec * 1000,
            isSmartTrackerEnabled,
            useRecording,
            useLiveStreaming,
            VODPayTypeCommon.toVodType(vodType ?: 0),
            liveMode
        )
    }
}
