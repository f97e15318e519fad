/*
 * Decodes a camera focus setting from the network and converts it to `CameraFocus`. `id` and
 * `name` are copied as they are, and `actionType` becomes a `CameraFocusMode` via
 * `getByActionType`.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.CameraFocus
import com.aldevia.common.entities.aimingsettings.CameraFocusMode
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property is required when decoding, since none declares a default.
 */
@Serializable
data class CameraFocusDTO(
    val id: Long,
    val name: String,
    val actionType: String,
) : KMMMappable<CameraFocus> {

    override fun map(): CameraFocus {
        return CameraFocus(
            id = id,
            name = name,
            actionType = CameraFocusMode.getByActionType(actionType),
        )
    }
}
