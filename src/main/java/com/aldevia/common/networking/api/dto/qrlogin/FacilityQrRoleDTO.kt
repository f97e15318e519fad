/*
 * Holds a serialized facility QR role, with a nullable type id and type name, and converts it into
 * the FacilityQrRole entity through the KMMMappable map call.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.FacilityQrRole
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class FacilityQrRoleDTO(
    val typeId: Int?,
    val typeName: String?
): KMMMappable<FacilityQrRole> {

    /**
     * Both fields are copied as they are, so null values reach the entity unchanged.
     */
    override fun map(): FacilityQrRole {
        return FacilityQrRole(
            typeId = typeId,
            typeName = typeName
        )
    }
}
