/*
 * Holds a serializable VM specification and converts it to the VMSpecification entity, mapping the
 * nested operating system type and provider DTOs and copying the other fields unchanged.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMSpecification
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * providerId is the only non-nullable field, so decoding fails when its value is null.
 */
@Serializable
data class VMSpecificationDTO(
    val operationSystemType: VMSpecificationOperationSystemTypeDTO?,
    val provider: VMSpecificationProviderDTO?,
    val id: Long?,
    val isDisabled: Boolean?,
    val name: String?,
    val networkConfigFilePath: String?,
    val operationSystemTypeId: Int?,
    val providerId: Int,
    val sizeType: String?,
    val technicalDescription: String?
) : KMMMappable<VMSpecification> {
    override fun map(): VMSpecification {
        // A null nested DTO stays null through the safe calls instead of being mapped.
        return VMSpecification(
            operationSystemType = operationSystemType?.map(),
            provider = provider?.map(),
            id = id,
            isDisabled = isDisabled,
            name = name,
            networkConfigFilePath = networkConfigFilePath,
            operationSystemTypeId = operationSystemTypeId,
            providerId = providerId,
            sizeType = sizeType,
            technicalDescription = technicalDescription
        )
    }
}
