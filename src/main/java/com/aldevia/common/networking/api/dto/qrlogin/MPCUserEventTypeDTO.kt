/*
 * Decodes an event type with kotlinx.serialization and turns it into the MPCUserEventType entity
 * through map. Every field defaults to null, so a payload lacking any key still decodes.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.MPCUserEventType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class MPCUserEventTypeDTO(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val priorityLevel: Int? = null
) : KMMMappable<MPCUserEventType> {


    /**
     * Copies each field across unchanged, so a null stays null in the entity.
     */
    override fun map(): MPCUserEventType {
        return MPCUserEventType(
            id=id,
            name=name,
            description=description,
            priorityLevel=priorityLevel,
        )
    }
}
