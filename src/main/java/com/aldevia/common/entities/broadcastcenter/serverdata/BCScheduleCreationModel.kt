package com.aldevia.common.entities.broadcastcenter.serverdata

import com.aldevia.common.entities.LivestreamPlayerRoles
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.StreamingPlatformProviderType

/**
 * A null player list or null roles count as false.
 */
private fun isCourtAlwaysCanStream(angle: ICourtCameraExtension): Boolean =
    angle.court.livestreamPlayers
        ?.any { it.roles?.contains(LivestreamPlayerRoles.StreamUsedAsInputForParent) ?: false } == true

// Once any player has roles assigned, saving to cloud requires some player with a DVR role
private fun isSaveToCloudSupportedByAngle(angle: ICourtCameraExtension): Boolean =
    angle.court.livestreamPlayers
        ?.firstOrNull { !it.roles.isNullOrEmpty() }
        ?.let {
            // Scans every player, not only the one with roles; e.g. player 1 with roles [X] and
            // player 2 with [DVR] gives true. With a null list or no roles anywhere, the result is
            // true.
            angle.court.livestreamPlayers?.firstOrNull { player ->
                player.roles?.contains(LivestreamPlayerRoles.DVR) == true ||
                    player.roles?.contains(LivestreamPlayerRoles.DVR_NoHUB) == true
            } != null
        } ?: true


private fun courtIsSpecialService(service: BCAngleStatusInfo): Boolean =
    service.angleType == BCAngleType.RemoteCommentating || service.angleType == BCAngleType.RemoteProduction

/**
 * Null arguments fall back in three ways. Name, description, session type, save-to-cloud, VOD type
 * and auto-tracking come from these settings. Scoreboard, external streaming and dynamic
 * destination become false, and UTR players an empty list. Provider type, destination ids and
 * priority stay null.
 */
private fun BCSmartCourtSettings.createSessionModel(
    stationId: Int,
    sessionName: String? = null,
    sessionDescription: String? = null,
    sessionType: Int? = null,
    livestreamAccessLevel: Int? = null,
    streamingPlatformProviderType: StreamingPlatformProviderType? = null,
    saveToCloud: Boolean? = null,
    vodType: Int? = null,
    enableSmartTracker: Boolean? = null,
    enableScoreboardOverlay: Boolean? = null,
    enableExternalLivestreaming: Boolean? = null,
    facilityStreamingDestinationId: Int? = null,
    isDynamicStreamingDestination: Boolean? = null,
    userStreamingDestinationId: Int? = null,
    utrPlayers: List<UtrPlayer>? = null,
    multiStreamPriority: Int? = null
) = BCSessionModel(
    deviceId = stationId,
    sessionName = sessionName ?: this.sessionName,
    description = sessionDescription ?: this.description,
    sessionType = sessionType ?: sessionMode.id,
    livestreamAccessLevel = if (livestreamAccessLevel != null) livestreamAccessLevel
    else if (this.isLiveStreamingEnable) this.livestreamAccessLevel.value
    else null,
    streamingPlatformProviderType = streamingPlatformProviderType?.value,
    isSaveToCloudEnable = saveToCloud ?: this.isSaveToCloudEnable,
    vodType = vodType ?: this.vodType.value,
    isAutoTrackingEnable = enableSmartTracker ?: this.isAutoTrackingEnable,
    isScoreboardOverlayEnable = enableScoreboardOverlay ?: false,
    isExternalStreamingEnable = enableExternalLivestreaming ?: false,
    streamingDestinationId = facilityStreamingDestinationId,
    canUseDynamicPlatformSetting = isDynamicStreamingDestination ?: false,
    userDefinedStreamingDestinationId = userStreamingDestinationId,
    utrPlayers = utrPlayers ?: ArrayList(),
    multiStreamPriority = multiStreamPriority
)
