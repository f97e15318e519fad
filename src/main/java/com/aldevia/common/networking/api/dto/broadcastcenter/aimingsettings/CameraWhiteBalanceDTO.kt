/*
 * Carries a camera white-balance option in its serialized form and converts it into the
 * CameraWhiteBalance entity, where the mode is a CameraWhiteBalanceMode rather than a string.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.CameraWhiteBalance
import com.aldevia.common.entities.aimingsettings.CameraWhiteBalanceMode
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class CameraWhiteBalanceDTO(
    val id: Long,
    val name: String,
    val actionType: String
) : KMMMappable<CameraWhiteBalance> {
    /**
     * id and name are copied over as they are, and only actionType is converted, by looking up the
     * raw string with CameraWhiteBalanceMode.getByActionType.
     */
    override fun map(): CameraWhiteBalance {
        return CameraWhiteBalance(
            id = id,
            name = name,
            actionType = CameraWhiteBalanceMode.getByActionType(actionType)
        )
    }
}
