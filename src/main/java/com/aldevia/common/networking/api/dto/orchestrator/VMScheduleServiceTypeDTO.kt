package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMScheduleServiceType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMScheduleServiceTypeDTO(
    val id: Long?,
    val name: String?,
    val technicalDescription: String?
): KMMMappable<VMScheduleServiceType> {
    override fun map(): VMScheduleServiceType {
        return VMScheduleServiceType(id, name, technicalDescription)
    }
}
