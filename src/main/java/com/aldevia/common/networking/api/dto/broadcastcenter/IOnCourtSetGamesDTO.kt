/*
 * Serializable transfer object for nullable home and away game counts, which map() copies
 * unchanged, with nulls kept, into an IOnCourtSetGames entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtSetGames
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtSetGamesDTO(
    val Home: Int?,
    val Away: Int?,
) : KMMMappable<IOnCourtSetGames> {
    override fun map(): IOnCourtSetGames {
        return IOnCourtSetGames(Home, Away)
    }
}
