/*
 * Converts a court payload decoded by kotlinx.serialization into the SmartCourt entity through
 * map(). Most fields pass through unchanged; the mapper replaces a missing court number, maps the
 * nested state and derives one extra flag from the roles.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.qrlogin.CourtRole
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Missing isGoCamera or sportType keys decode to their defaults; sportType is mutable, so it can
 * be set after decoding and before map().
 */
@Serializable
data class SmartCourts constructor(
    val id: Int,
    val accessQrCode: String?,
    val manualAccessQrCode: String?,
    val isAllowLiveStreamByClient: Boolean?,
    val isMobileLoginAllowed: Boolean?,
    val liveStreamStationId: Int?,
    val mobileStationId: Int?,
    val smartCourtStationId: Int?,
    val courtNumber: String?,
    val displayName: String?,
    val technicalDescription: String?,
    val state: State?,
    val isScoreboardOverlayAvailable: Boolean?,
    val isSmartTrackerAvailable: Boolean?,
    val roles: List<CourtRole>?,
    val isGoCamera: Boolean? = false,
    var sportType: SportType? = null
) : KMMMappable<SmartCourt> {

    /**
     * Arguments are positional, so their order must follow SmartCourt's constructor; sportType
     * comes before roles here. A null courtNumber becomes "", and null roles yield false.
     */
    override fun map() = SmartCourt(
        id,
        accessQrCode,
        manualAccessQrCode,
        isAllowLiveStreamByClient,
        isMobileLoginAllowed,
        liveStreamStationId,
        mobileStationId,
        smartCourtStationId,
        courtNumber ?: "",
        displayName,
        technicalDescription,
        state?.map(),
        isScoreboardOverlayAvailable,
        isSmartTrackerAvailable,
        sportType,
        roles,
        // true when any role has type id 100
        roles?.any { it.typeId == 100 } ?: false
    )
}
