/*
 * Carries a camera noise-reduction option in its serialized form and converts it into the
 * CameraNoiseReduction entity, where the mode is a CameraNoiseReductionMode rather than a string.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.CameraNoiseReduction
import com.aldevia.common.entities.aimingsettings.CameraNoiseReductionMode
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class CameraNoiseReductionDTO(
    val id: Long,
    val name: String,
    val actionType: String
): KMMMappable<CameraNoiseReduction>{
    /**
     * id and name are copied over as they are, and only actionType is converted, by looking up the
     * raw string with CameraNoiseReductionMode.getByActionType.
     */
    override fun map(): CameraNoiseReduction {
        return CameraNoiseReduction(
            id = id,
            name = name,
            actionType = CameraNoiseReductionMode.getByActionType(actionType)
        )
    }
}
