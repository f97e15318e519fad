/*
 * Holds a broadcast-center login as decoded by kotlinx.serialization and hands its values
 * unchanged to a BCLogin through map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCLogin
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCLoginDTO(
    val endedAt: String?,
    val id: Int?,
    val startedAt: String?,
    val stationId: Int?
) : KMMMappable<BCLogin> {
    override fun map(): BCLogin {
        // Values are passed by position, so their order must follow BCLogin's constructor.
        return BCLogin(
            endedAt, id, startedAt, stationId
        )
    }
}
