/*
 * Holds a serialized VM creation type and turns it into the VMCreationType entity through map.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMCreationType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMCreationTypeDTO(
    val id: Long?,
    val name: String?,
    val technicalDescription: String?
): KMMMappable<VMCreationType> {
    override fun map(): VMCreationType {
        // Fields go in by position and null values pass straight through, with no defaults.
        return VMCreationType(id, name, technicalDescription)
    }
}
