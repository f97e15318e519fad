/*
 * Decodes a camera anti-flicker setting from the network and turns it into the domain entity. `id`
 * and `name` pass through unchanged, while `map()` resolves the `actionType` string through
 * `CameraAntiFlickerMode.getByActionType`.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.CameraAntiFlicker
import com.aldevia.common.entities.aimingsettings.CameraAntiFlickerMode
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default value, so the generated serializer treats each as
 * required and fails to decode a payload that lacks one.
 */
@Serializable
data class CameraAntiFlickerDTO(
    val id: Long,
    val name: String,
    val actionType: String,
) : KMMMappable<CameraAntiFlicker> {

    override fun map(): CameraAntiFlicker {
        return CameraAntiFlicker(
            id = id,
            name = name,
            actionType = CameraAntiFlickerMode.getByActionType(actionType),
        )
    }
}
