/*
 * Holds one decoded on-court match payload and converts it to the IOnCourtMatchData entity,
 * delegating each nested section to its own map() and copying scalar fields unchanged.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtMatchData
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field missing from the payload decodes as null instead
 * of failing.
 */
@Serializable
data class IOnCourtMatchDataDTO(
    val MatchInfo: IOnCourtMatchInfoDTO? = null,
    val Players: IOnCourtPlayersDTO? = null,
    val Teams: IOnCourtTeamsDTO? = null,
    val Sets: List<IOnCourtSetDTO?>? = null,
    val PointsInfo: IOnCourtPointsInfoDTO? = null,
    val Server: Int? = null,
    val SequenceId: Int? = null,
    val UpdateTime: String? = null
) : KMMMappable<IOnCourtMatchData> {
    /**
     * A null section stays null, and a null entry inside Sets maps to a null entry, so the list
     * keeps its length and order.
     */
    override fun map(): IOnCourtMatchData {
        return IOnCourtMatchData(
            matchInfo = MatchInfo?.map(),
            players = Players?.map(),
            teams = Teams?.map(),
            sets = Sets?.map { it?.map() },
            pointsInfo = PointsInfo?.map(),
            server = Server,
            sequenceId = SequenceId,
            updateTime = UpdateTime
        )
    }
}
