/*
 * Holds one session's settings as decoded from a response: streaming, overlay, tracking,
 * cloud-save and scheduling values, plus players both as one string and as a list of BCUserDTO.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates this class's serializer, and every property is nullable, so
 * callers must handle any field being null.
 */
@Serializable
data class BCSessionResponseDTO(
    val enableExternalLivestreaming: Boolean?,
    val enableScoreboardOverlay: Boolean?,
    val enableSmartTracker: Boolean?,
    val facilityStreamingDestinationId: Long?,
    val isDynamicStreamingDestination: Boolean?,
    val livestreamingAccessLevel: Int?,
    val multiStreamPriority: Int?,
    val participantPlayers: String?,
    val saveToCloud: Boolean?,
    val sessionDescription: String?,
    val sessionName: String?,
    val sessionType: Int?,
    val stationId: Int?,
    val streamingPlatformProviderType: Int?,
    val userStreamingDestinationId: Long?,
    val utrPlayers: List<BCUserDTO>?,
    val virtualMachineScheduleId: Long?,
    val vodType: Int?,
)
