/*
 * Holds one CDN record as received over the network and turns it into the BCCdn entity through
 * map(). Every field is nullable and is copied across by name with no checks or defaults.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCCdn
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings each key must be present in the
 * input, though its value may be null.
 */
@Serializable
data class BCCdnDTO(
    val cdn: String?,
    val createUserId: Int?,
    val deleteUserId: Int?,
    val facilityId: Int?,
    val id: Int?,
    val isDeleted: Boolean?,
    val isAldeVia: Boolean?,
    val overridedCDN: String?,
    val restreamServerURL: String?,
    val restreamStreamKey: String?
) : KMMMappable<BCCdn> {
    /**
     * Nulls pass through unchanged, so any missing data stays null in the BCCdn entity.
     */
    override fun map(): BCCdn = BCCdn(
        cdn = cdn,
        createUserId = createUserId,
        deleteUserId = deleteUserId,
        facilityId = facilityId,
        id = id,
        isDeleted = isDeleted,
        isAldeVia = isAldeVia,
        overridedCDN = overridedCDN,
        restreamServerURL = restreamServerURL,
        restreamStreamKey = restreamStreamKey
    )
}
