/*
 * Serializable DTO holding a battery level and charging flag, which map() passes unchanged into a
 * GoMobileBatteryStatus.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.GoMobileBatteryStatus
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * When the input omits level, decoding fills in 99, but an explicit null stays null.
 */
@Serializable
data class GoMobileBatteryStatusDTO(
    val level: Int? = 99,
    val charging: Boolean
) : KMMMappable<GoMobileBatteryStatus> {
    override fun map(): GoMobileBatteryStatus = GoMobileBatteryStatus(
        level,
        charging
    )
}
