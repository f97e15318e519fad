/*
 * Holds a mobile station record in a serializable form with every field nullable, and turns it
 * into a BCQrMobileStation entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCQrMobileStation
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCQrMobileStationDTO(
    val computerName: String?,
    val description: String?,
    val id: Int?,
    val name: String?,
    val technicalDescription: String?,
) : KMMMappable<BCQrMobileStation> {
    override fun map(): BCQrMobileStation {
        // Arguments go in by position, so reordering fields here or in BCQrMobileStation silently
        // swaps same-typed values such as name and description.
        return BCQrMobileStation(
            computerName, description, id, name, technicalDescription
        )
    }
}
