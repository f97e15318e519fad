/*
 * Holds an operating-system type record that kotlinx.serialization can decode, and converts it
 * field for field into the VMSpecificationOperationSystemType entity.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMSpecificationOperationSystemType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMSpecificationOperationSystemTypeDTO(
    val id: Long?,
    val name: String?,
    val technicalDescription: String?
) : KMMMappable<VMSpecificationOperationSystemType> {
    /**
     * Any null id, name or description goes straight to the entity constructor; no defaults are
     * filled in.
     */
    override fun map(): VMSpecificationOperationSystemType {
        return VMSpecificationOperationSystemType(id, name, technicalDescription)
    }
}
