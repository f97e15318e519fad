/*
 * Holds the serialized fields of a schedule update and turns them into the domain
 * UpdateScheduleModel through the KMMMappable map() call, copying every field except the duration,
 * which changes type.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates the encoder and decoder from these constructor
 * properties; the two nullable Int fields may arrive as null and are passed on unchanged.
 */
@Serializable
data class UpdateScheduleModelDTO(
    val isTest: Boolean,
    val durationInSeconds: Double,
    val ignoreDownTimes: Boolean,
    val liveCourtId: Int,
    val name: String,
    val description: String,
    val type: Int,
    val liveStreamingAccessLevel: Int?,
    val liveStreamingProviderType: Int?,
    val saveToCloud: Boolean,
    val videoOnDemandType: Int,
    val enableSmartTracker: Boolean,
    val enableScoreboardOverlay: Boolean,
    val enableExternalLivestreaming: Boolean
): KMMMappable<UpdateScheduleModel> {
    /**
     * The duration is cut toward zero by Double.toLong(), so 90.9 becomes 90 and -1.5 becomes -1;
     * NaN gives 0, and values past the Long range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    override fun map(): UpdateScheduleModel = UpdateScheduleModel(
        isTest = isTest,
        durationInSeconds = durationInSeconds.toLong(),
        ignoreDownTimes = ignoreDownTimes,
        liveCourtId = liveCourtId,
        name = name,
        description = description,
        type = type,
        liveStreamingAccessLevel = liveStreamingAccessLevel,
        liveStreamingProviderType = liveStreamingProviderType,
        saveToCloud = saveToCloud,
        videoOnDemandType = videoOnDemandType,
        enableSmartTracker = enableSmartTracker,
        enableScoreboardOverlay = enableScoreboardOverlay,
        enableExternalLivestreaming = enableExternalLivestreaming
    )
}
