/*
 * Maps a serialized broadcast-center active-task payload into the shared BCActiveTask entity.
 * Nested DTOs convert through their own map() calls, integer codes become enum-like types through
 * companion helpers, and the start and end time strings become UTC epoch milliseconds.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.StreamingPlatformProviderType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable

/**
 * Only id, startTime and endTime are non-nullable; every other property may be null, and map()
 * carries that null into the entity, except for vodType.
 */
@Serializable
data class BCActiveTaskDTO(
    val batchKey: String?,
    val creationTime: String?,
    val enableExternalLivestreaming: Boolean?,
    val enableScoreboardOverlay: Boolean?,
    val enableSmartTracker: Boolean?,
    val endTime: String,
    val events: List<BCEventDTO>?,
    val facilityId: Int?,
    val id: Long,
    val ignoreDownTimes: Boolean?,
    val isPreviewActivity: Boolean?,
    val isTestActivity: Boolean?,
    val livestreamAccessLevel: Int?,
    val login: BCLoginDTO?,
    val loginId: Int?,
    val multiStreamId: Int?,
    val saveToCloud: Boolean?,
    val session: BCSessionDTO?,
    val sessionDescription: String?,
    val sessionId: Int?,
    val sessionName: String?,
    val sessionType: Int?,
    val startTime: String,
    val stationId: Int?,
    val streamingDestination: BCStreamingDestinationDTO?,
    val streamingPlatformProviderType: Int?,
    val streamingPlatformPullSource: String?,
    val streamingPlatformUploadUrl: String?,
    val tournament: BCTournamentDTO?,
    val tournamentId: Int?,
    val users: List<BCUserDTO>?,
    val vodType: Int?
): KMMMappable<BCActiveTask> {
    /**
     * Nested objects and lists are mapped only when present, because the safe calls turn an absent
     * login, session, tournament, destination, event list or user list into null instead of
     * mapping it.
     */
    override fun map(): BCActiveTask {
        // Both time strings are parsed before the entity is built, and each result's
        // utc.unixMillisLong becomes the epoch-millisecond value stored in startTimeMs or
        // endTimeMs.
        val parsedStartTime = DateFormat.validateAndParse(startTime)
        val parsedEndTime = DateFormat.validateAndParse(endTime)
        // The raw startTime string is also kept as originalStartTime next to the parsed millis. A
        // null vodType is replaced by 0 before conversion, so a missing value calls toVodType(0).
        // livestreamAccessLevel and streamingPlatformProviderType are passed to their converters
        // still nullable.
        return BCActiveTask(
            batchKey = batchKey,
            creationTime = creationTime,
            enableExternalLivestreaming = enableExternalLivestreaming,
            enableScoreboardOverlay = enableScoreboardOverlay,
            enableSmartTracker = enableSmartTracker,
            endTimeMs = parsedEndTime.utc.unixMillisLong,
            events = events?.map { it.map() },
            facilityId = facilityId,
            id = id,
            ignoreDownTimes = ignoreDownTimes,
            isPreviewActivity = isPreviewActivity,
            isTestActivity = isTestActivity,
            livestreamAccessLevel = LivestreamAccessLevel.toAccessLevel(livestreamAccessLevel),
            login = login?.map(),
            loginId = loginId,
            multiStreamId = multiStreamId,
            saveToCloud = saveToCloud,
            session = session?.map(),
            sessionDescription = sessionDescription,
            sessionId = sessionId,
            sessionName = sessionName,
            sessionType = sessionType,
            startTimeMs = parsedStartTime.utc.unixMillisLong,
            originalStartTime = startTime,
            stationId = stationId,
            activeTaskStreamingDestination = streamingDestination?.map(),
            streamingPlatformProviderType = StreamingPlatformProviderType.toProviderType(streamingPlatformProviderType),
            streamingPlatformPullSource = streamingPlatformPullSource,
            streamingPlatformUploadUrl = streamingPlatformUploadUrl,
            tournament = tournament?.map(),
            tournamentId = tournamentId,
            users = users?.map { it.map() },
            vodType = VODPayTypeCommon.toVodType(vodType ?: 0)
        )
    }
}
