/*
 * Deserializes a home/away pair of team-detail DTOs and maps it to IOnCourtTeamsData, each side
 * through its own map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtTeamsData
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtTeamsDataDTO(
    val Home: IOnCourtTeamsDataDetailsDTO? = null,
    val Away: IOnCourtTeamsDataDetailsDTO? = null
) : KMMMappable<IOnCourtTeamsData> {
    override fun map(): IOnCourtTeamsData {
        // An absent side maps to null rather than failing.
        return IOnCourtTeamsData(Home?.map(), Away?.map())
    }
}
