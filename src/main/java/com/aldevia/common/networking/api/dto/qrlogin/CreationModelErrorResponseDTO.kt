/*
 * Decodes an error payload and copies its three fields one to one into a
 * CreationModelErrorResponse entity.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * A plain class, not a data class, so instances compare by identity.
 */
@Serializable
class CreationModelErrorResponseDTO(
    val liveCourtId: Long,
    val type: Long,
    val description: String?
) : KMMMappable<CreationModelErrorResponse> {
    override fun map(): CreationModelErrorResponse {
        return CreationModelErrorResponse(
            liveCourtId = liveCourtId,
            type = type,
            description = description
        )
    }
}
