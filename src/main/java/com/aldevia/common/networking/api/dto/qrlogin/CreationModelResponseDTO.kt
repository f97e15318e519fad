/*
 * Deserializes a creation response with an ok flag, an optional schedule and an optional error,
 * then maps it into the domain CreationModelResponse.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.CreationModelResponse
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreationModelResponseDTO(
    val ok: Boolean,
    @SerialName("stuff") val schedule: SmartCourtSchedule?,
    val error: CreationModelErrorResponseDTO?
): KMMMappable<CreationModelResponse>{
    override fun map(): CreationModelResponse {
        return CreationModelResponse(ok, schedule?.map(), error?.map())
    }
}
