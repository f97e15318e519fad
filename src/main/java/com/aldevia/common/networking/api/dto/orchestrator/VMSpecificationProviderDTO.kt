/*
 * Holds a serializable VM provider record and maps it one-to-one into the VMSpecificationProvider
 * entity.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMSpecificationProvider
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMSpecificationProviderDTO(
    val id: Long?,
    val name: String?,
    val technicalDescription: String?
) : KMMMappable<VMSpecificationProvider> {
    /**
     * Arguments are positional, so their order must match the entity constructor.
     */
    override fun map(): VMSpecificationProvider {
        return VMSpecificationProvider(id, name, technicalDescription)
    }
}
