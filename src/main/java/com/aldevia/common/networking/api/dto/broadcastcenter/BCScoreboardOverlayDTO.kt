/*
 * Decodes a scoreboard overlay entry and maps it field for field onto the domain overlay.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCScoreboardOverlay
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCScoreboardOverlayDTO (
    val pluginId: Long,
    val url: String? = null
): KMMMappable<BCScoreboardOverlay> {

    override fun map(): BCScoreboardOverlay {
        return BCScoreboardOverlay(
            pluginId = pluginId,
            url = url
        )
    }
}
