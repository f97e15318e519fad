/*
 * Holds court tree angle data decoded by kotlinx serialization, and map turns it into a
 * BCCourtTreeAngle entity with the same four nullable fields.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtTreeAngle
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCCourtTreeAngleDTO(
    val courtId: Int?,
    val name: String?,
    val priority: Int?,
    val roles: List<Int>?
) : KMMMappable<BCCourtTreeAngle> {
    /**
     * Nulls pass through unchanged, with no defaults or checks, so the entity may get null fields.
     */
    override fun map() = BCCourtTreeAngle(
        courtId = courtId,
        name = name,
        priority = priority,
        roles = roles
    )
}
