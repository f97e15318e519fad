package com.aldevia.common.entities.broadcastcenter.serverdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The facility's broadcasting and recording settings. Times are in milliseconds, the
 * video-on-demand durations in seconds; defaultTypeVodType is a VODPayTypeCommon code.
 */
@Parcelize
data class BCBroadcastingAndRecording(
    val activityPatchingTimeout: Long?,
    val defaultTypeVodType: Int?,
    val hasPremiumLiveStreaming: Boolean?,
    val maxSessionLength: Long?,
    val minSessionLength: Long?,
    val stationServiceTime: Long?,
    val useOnlyPremiumBroadcasting: Boolean?,
    val useOnlyPremiumVideoOnDemand: Boolean?,
    val videoOnDemandEnabled: Boolean?,
    val videoOnDemandMaxDurationInSeconds: Int?,
    val videoOnDemandMinDurationInSeconds: Int?,
    val videoOnDemandSupported: Boolean?,
    val videoOnDemandToggleableType: Boolean?
) : Parcelable
