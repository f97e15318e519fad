/*
 * Holds a virtual machine record decoded with kotlinx.serialization and turns it into the
 * VirtualMachine entity through map(). Each nested DTO converts itself through its own map(), and
 * the scalar fields pass through unchanged.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * stateId is the only non-nullable property, so decoding fails when it is absent, while every
 * other field may hold null.
 */
@Serializable
data class VirtualMachineDTO(
    val creationType: VMCreationTypeDTO?,
    val state: VMStateDTO?,
    val computerName: String?,
    val creationTime: String?,
    val creationTypeId: Int?,
    val id: Long?,
    val isDisabled: Boolean?,
    val name: String?,
    val providerDiskId: String?,
    val providerNicId: String?,
    val providerPipId: String?,
    val providerVirtualNetworkId: String?,
    val rdpFilePath: String?,
    val region: VMRegionDTO?,
    val regionId: Long?,
    val schedules: List<VMScheduleDTO>?,
    val specification: VMSpecificationDTO?,
    val specificationId: Long?,
    val stateId: Int,
    val technicalDescription: String?
) : KMMMappable<VirtualMachine> {
    override fun map(): VirtualMachine {
        // A null nested DTO gives a null mapped value here instead of throwing.
        val vmCreationType = creationType?.map()
        val vmState = state?.map()
        val vmRegion = region?.map()
        // A null list stays null, and an empty list maps to an empty list.
        val vmSchedules = schedules?.map { it.map() }

        val vmSpecification = specification?.map()

        // Arguments are positional, so their order must match the VirtualMachine constructor's
        // parameter order.
        return VirtualMachine(
            vmCreationType,
            vmState,
            computerName,
            creationTime,
            creationTypeId,
            id,
            isDisabled,
            name,
            providerDiskId,
            providerNicId,
            providerPipId,
            providerVirtualNetworkId,
            rdpFilePath,
            vmRegion,
            regionId,
            vmSchedules,
            vmSpecification,
            specificationId,
            stateId,
            technicalDescription
        )
    }
}
