/*
 * Holds one scheduler session as decoded from a network payload and turns it into the
 * BndSchedulerSessionSimple entity through map(). Almost every property is nullable and passed
 * through unchanged, so absent or null values stay null in the entity. Nested events and users are
 * converted by their own DTOs' map() calls during the same pass.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BndSchedulerSessionSimple
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default value, so kotlinx.serialization treats each key as required under
 * default Json settings. events and users are also non-null, so a payload that omits them or sends
 * null for them fails to decode instead of yielding an empty list.
 */
@Serializable
data class BndSchedulerSessionSimpleDTO(
    val batchKey: String?,
    val creationTime: String?,
    val debugInfo: String?,
    val enableExternalLivestreaming: Boolean?,
    val enableScoreboardOverlay: Boolean?,
    val enableSmartTracker: Boolean?,
    val endTime: String?,
    val events: List<BndSchedulerEventDTO>,
    val facilityId: Int?,
    val id: Int?,
    val ignoreDownTimes: Boolean?,
    val isDeleted: Boolean?,
    val isHighlightsActivity: Boolean?,
    val isPreviewActivity: Boolean?,
    val isTestActivity: Boolean?,
    val livestreamingAccessLevel: Int?,
    val loginId: Int?,
    val saveToCloud: Boolean?,
    val sessionDescription: String?,
    val sessionId: Int?,
    val sessionName: String?,
    val sessionType: Int?,
    val startTime: String?,
    val stationId: Int?,
    val streamingPlatformProviderType: Int?,
    val streamingPlatformPullSource: String?,
    val streamingPlatformUploadUrl: String?,
    val tournamentId: Int?,
    val users: List<BndSchedulerSessionUserSimpleDTO>,
    val vodType: Int?,
    val virtualMachineScheduleId: Int?
):KMMMappable<BndSchedulerSessionSimple> {
    /**
     * Copies values one to one with no parsing or validation, so creationTime, startTime and
     * endTime remain raw strings and the integer type codes stay unconverted numbers.
     */
    override fun map(): BndSchedulerSessionSimple {
        // Lists are mapped element by element in their original order. An empty events or users
        // list becomes an empty list in the entity, and three events produce three mapped events.
        return BndSchedulerSessionSimple(
            batchKey = batchKey,
            creationTime = creationTime,
            debugInfo = debugInfo,
            enableExternalLivestreaming = enableExternalLivestreaming,
            enableScoreboardOverlay = enableScoreboardOverlay,
            enableSmartTracker = enableSmartTracker,
            endTime = endTime,
            events = events.map { it.map() },
            facilityId = facilityId,
            id = id,
            ignoreDownTimes = ignoreDownTimes,
            isDeleted = isDeleted,
            isHighlightsActivity = isHighlightsActivity,
            isPreviewActivity = isPreviewActivity,
            isTestActivity = isTestActivity,
            livestreamingAccessLevel = livestreamingAccessLevel,
            loginId = loginId,
            saveToCloud = saveToCloud,
            sessionDescription = sessionDescription,
            sessionId = sessionId,
            sessionName = sessionName,
            sessionType = sessionType,
            startTime = startTime,
            stationId = stationId,
            streamingPlatformProviderType = streamingPlatformProviderType,
            streamingPlatformPullSource = streamingPlatformPullSource,
            streamingPlatformUploadUrl = streamingPlatformUploadUrl,
            tournamentId = tournamentId,
            users = users.map { it.map() },
            vodType = vodType,
            virtualMachineScheduleId = virtualMachineScheduleId
        )
    }
}
