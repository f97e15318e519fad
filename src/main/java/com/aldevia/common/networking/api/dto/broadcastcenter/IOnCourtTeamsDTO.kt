/*
 * Serializable transfer object for the on-court teams payload, which map() turns into an
 * IOnCourtTeams entity by mapping each nested DTO.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtTeams
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtTeamsDTO(
    val TeamsData: IOnCourtTeamsDataDTO? = null,
    val TeamsScorers: IOnCourtTeamsScorersDTO? = null,
) : KMMMappable<IOnCourtTeams> {
    override fun map(): IOnCourtTeams {
        // Both fields default to null, so either may be absent from the JSON; a missing one stays
        // null here, and a present one is mapped.
        return IOnCourtTeams(
            TeamsData?.map(),
            TeamsScorers?.map(),
        )
    }
}
