package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The match rules and state of a scoreboard integration's match.
 */
@Parcelize
data class IOnCourtMatchInfo(
    val isDoubles: Boolean?,
    val bestOfSet: Int?,
    val isDecisive: Boolean?,
    val isReceiverChoice: Boolean?,
    val gamesToWinSet: Int?,
    val gamesToTiebreak: Int?,
    val pointsToWinSuperTiebreak: Int?,
    val pointsToWinTiebreak: Int?,
    val isPointByPoint: Boolean?,
    val status: Int?,
    val courtNumber: Int?,
    val courtDisplayName: String?,
    val isTeamsMatch: Boolean?,
    val startTime: String?,
) : Parcelable
