package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMState
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMStateDTO(
    val id: Long?,
    val name: String?,
    val technicalDescription: String?
): KMMMappable<VMState> {
    override fun map(): VMState {
        return VMState(id, name, technicalDescription)
    }
}
