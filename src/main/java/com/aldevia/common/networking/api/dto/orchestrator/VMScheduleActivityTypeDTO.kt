/*
 * Serializable carrier for a VM schedule activity type that converts into the
 * VMScheduleActivityType entity.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMScheduleActivityType
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMScheduleActivityTypeDTO(
    val id: Long?,
    val name: String?,
    val technicalDescription: String?,
) : KMMMappable<VMScheduleActivityType> {
    /**
     * Passes id, name and technicalDescription through without defaults or checks, so a null
     * decoded here stays null in the resulting entity.
     */
    override fun map() = VMScheduleActivityType(
        id = id,
        name = name,
        technicalDescription = technicalDescription
    )
}
