/*
 * Serializable court record whose map() turns it into a BndCourtModel entity with the same three
 * ids.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BndCourtModel
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BndCourtModelDTO(
    val courtId: Int?,
    val adminStationId: Int?,
    val qrStationId: Int?
) : KMMMappable<BndCourtModel> {

    /**
     * Copies each id unchanged, so a null id in the payload stays null in the entity.
     */
    override fun map() = BndCourtModel(
        courtId = courtId,
        adminStationId = adminStationId,
        qrStationId = qrStationId
    )
}
