/*
 * Describes one highlight video as it arrives over the network and turns it into a HighlightClip
 * entity. kotlinx.serialization decodes the payload into this class, then map() builds the entity
 * by passing every field in order and converting nested DTOs through their own map().
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.ActivityVideoType
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Most fields are nullable, but id, isCoachingTabClip, isFavorite, isIndividualClip and
 * isTagMeClip are non-null with no defaults, so decoding fails when the payload leaves any of them
 * out.
 */
@Serializable
data class HighlightVideoDTO(val labels: List<LabelDTO>?,
                             val sourceVideoType: Long?,
                             val cameraName: String?,
                             val cameraNameId: String?,
                             val cameraProperties: CameraPropertiesDTO?,
                             val compressedResolutions: List<ResolutionDTO>?,
                             val facilityLocalVideoHlsUrl: String?,
                             val facilityLocalVideoUrl: String?,
                             val fileSize: Double?,
                             val isAppearsOnHighlightsTab: Boolean?,
                             val isCoachingTabClip: Boolean,
                             val isCombinedClip: Boolean?,
                             val isFavorite: Boolean,
                             val isGeneralClip: Boolean?,
                             val isIndividualClip: Boolean,
                             val isLiveStreaming: Boolean?,
                             val isPreviewVideoOnCloud: Boolean?,
                             val isTagMeClip: Boolean,
                             val isTeamClip: Boolean?,
                             val isVideoOnCloud: Boolean?,
                             val previewVideoUrl: String?,
                             val resolution: ResolutionDTO?,
                             val uploadPercent: Double?,
                             val description: String?,
                             val endTime: String?,
                             val id: Long,
                             val screenShotUrl: String?,
                             val sessionId: Long?,
                             val startTime: String?,
                             val videoUrl: String?) : KMMMappable<HighlightClip> {
    // Arguments are passed by position, so their order must match the HighlightClip constructor.
    // Swapping two same-typed neighbours, such as the Boolean flags or the URL strings, would
    // still compile but put values in the wrong fields. Null nested lists and objects stay null
    // through the safe calls rather than becoming empty. The raw sourceVideoType number goes
    // through ActivityVideoType.toVideoType, and the last argument is always null.
    override fun map(): HighlightClip = HighlightClip(
        labels?.map { it.map() },
        ActivityVideoType.toVideoType(sourceVideoType),
        cameraName,
        cameraNameId,
        cameraProperties?.map(),
        compressedResolutions?.map { it.map() },
        facilityLocalVideoHlsUrl,
        facilityLocalVideoUrl,
        fileSize,
        isAppearsOnHighlightsTab,
        isCoachingTabClip,
        isCombinedClip,
        isFavorite,
        isGeneralClip,
        isIndividualClip,
        isLiveStreaming,
        isPreviewVideoOnCloud,
        isTagMeClip,
        isTeamClip,
        isVideoOnCloud,
        previewVideoUrl,
        resolution?.map(),
        uploadPercent,
        description,
        endTime,
        id,
        screenShotUrl,
        sessionId,
        startTime,
        videoUrl,
        null)
}
