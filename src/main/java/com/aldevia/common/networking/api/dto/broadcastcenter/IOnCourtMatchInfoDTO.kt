/*
 * Holds the nullable match settings and court details that the server sends for a match on court,
 * and turns them into the IOnCourtMatchInfo entity through map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtMatchInfo
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Property names serve as the serialized keys, so their exact capitalization must match the
 * incoming data; every field defaults to null, so absent keys decode as null.
 */
@Serializable
data class IOnCourtMatchInfoDTO(
    val IsDoubles: Boolean? = null,
    val BestOfSet: Int? = null,
    val IsDecisive: Boolean? = null,
    val IsReceiverChoice: Boolean? = null,
    val GamesToWinSet: Int? = null,
    val GamesToTiebreak: Int? = null,
    val PointsToWinSuperTiebreak: Int? = null,
    val PointsToWinTiebreak: Int? = null,
    val IsPointByPoint: Boolean? = null,
    val Status: Int? = null,
    val CourtNumber: Int? = null,
    val CourtDisplayName: String? = null,
    val IsTeamsMatch: Boolean? = null,
    val StartTime: String? = null,
) : KMMMappable<IOnCourtMatchInfo> {

    /**
     * Arguments are passed by position and nulls pass through unchanged, so adjacent same-typed
     * parameters here and in the entity must keep the same order.
     */
    override fun map(): IOnCourtMatchInfo = IOnCourtMatchInfo(
        IsDoubles,
        BestOfSet,
        IsDecisive,
        IsReceiverChoice,
        GamesToWinSet,
        GamesToTiebreak,
        PointsToWinSuperTiebreak,
        PointsToWinTiebreak,
        IsPointByPoint,
        Status,
        CourtNumber,
        CourtDisplayName,
        IsTeamsMatch,
        StartTime,
    )
}
