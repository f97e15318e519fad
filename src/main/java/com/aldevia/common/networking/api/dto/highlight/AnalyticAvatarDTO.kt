/*
 * Holds a serialized analytic avatar record and converts it into the AnalyticAvatar entity through
 * map().
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.AnalyticAvatar
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Only analyticPlayerId is required, and the other fields default to null, so JSON missing those
 * keys still decodes.
 */
@Serializable
data class AnalyticAvatarDTO(
    val analyticPlayerId: Int,
    val analyticsInfo: String? = null,
    val fileName: String? = null,
    val id: Int? = null,
    val locationTypeId: Int? = null,
    val priority: Int? = null,
) : KMMMappable<AnalyticAvatar> {
    /**
     * Copies each field by name unchanged, nulls included.
     */
    override fun map(): AnalyticAvatar = AnalyticAvatar(
        analyticPlayerId = analyticPlayerId,
        analyticsInfo = analyticsInfo,
        fileName = fileName,
        id = id,
        locationTypeId = locationTypeId,
        priority = priority,
    )
}
