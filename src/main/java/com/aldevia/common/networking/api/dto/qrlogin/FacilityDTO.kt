/*
 * Deserializes a facility's nullable id and name and passes them straight into the domain
 * Facility.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.Facility
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class FacilityDTO(
    val id: Int?,
    val name: String?
): KMMMappable<Facility>{
    override fun map(): Facility {
        // Null values are passed through as null, with no defaults applied.
        return Facility(id, name)
    }
}
