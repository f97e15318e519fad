/*
 * Transfer object for an admin mobile station, generated as serializable by kotlinx.serialization,
 * which map() converts into the BCAdminMobileStation entity by copying each field.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCAdminMobileStation
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCAdminMobileStationDTO(
    val computerName: String?,
    val description: String?,
    val id: Int?,
    val name: String?,
    val technicalDescription: String?
) : KMMMappable<BCAdminMobileStation> {
    /**
     * Copies all five fields unchanged, so any null from the payload passes straight into the
     * entity; no defaults or checks are applied here.
     */
    override fun map(): BCAdminMobileStation {
        return with(this) {
            BCAdminMobileStation(
                computerName = computerName,
                description = description,
                id = id,
                name = name,
                technicalDescription = technicalDescription
            )
        }
    }
}
