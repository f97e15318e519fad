/*
 * Serializable transfer object for on-court data, mapped into an IOnCourtData along with its
 * nested match data.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtData
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Without defaults, both keys must be present under default decoding settings, though either may
 * be null.
 */
@Serializable
data class IOnCourtDataDTO(
    val MatchUrl: String?,
    val MatchData: IOnCourtMatchDataDTO?
) : KMMMappable<IOnCourtData> {

    /**
     * A null MatchData maps to null instead of being mapped.
     */
    override fun map(): IOnCourtData =
        IOnCourtData(
            matchUrl = MatchUrl,
            matchData = MatchData?.map()
        )
}
