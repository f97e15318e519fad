/*
 * Serializable holder for nullable Home and Away Int values that map() turns into an
 * IOnCourtTeamsScorers entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtTeamsScorers
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtTeamsScorersDTO(
    val Home: Int?,
    val Away: Int?
) : KMMMappable<IOnCourtTeamsScorers> {
    /**
     * Arguments are positional, Home then Away, and nulls pass through as they are.
     */
    override fun map() = IOnCourtTeamsScorers(
        Home, Away
    )
}
