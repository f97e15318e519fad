/*
 * Holds a serialized VM region category and turns it into the VMRegionCategory entity through map.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMRegionCategory
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMRegionCategoryDTO(
    val id: Long?,
    val name: String?,
    val technicalDescription: String?
): KMMMappable<VMRegionCategory> {
    override fun map(): VMRegionCategory {
        // Arguments go in by position, so if the entity's name and description parameters were
        // reordered, the two strings would swap without a compile error.
        return VMRegionCategory(id, name, technicalDescription)
    }
}
