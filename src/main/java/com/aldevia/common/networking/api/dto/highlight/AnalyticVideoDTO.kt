/*
 * Carries one analytic video record as decoded from the network and turns it into the
 * AnalyticVideo entity through map(). Every field is nullable, so a null value passes through
 * unchanged. Only the nested camera-properties and resolution objects need their own conversion.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.AnalyticVideo
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property names as JSON keys, since none is renamed, so a key
 * must match exactly, such as "isTagMeClip". None of the properties has a default value, so under
 * the default Json configuration a key missing from the payload fails decoding rather than
 * becoming null.
 */
@Serializable
data class AnalyticVideoDTO(
    val cameraName: String?,
    val cameraNameId: String?,
    val cameraProperties: CameraPropertiesDTO?,
    val compressedResolutions: List<ResolutionDTO>?,
    val facilityLocalVideoHlsUrl: String?,
    val facilityLocalVideoUrl: String?,
    val fileSize: Double?,
    val isAppearsOnHighlightsTab: Boolean?,
    val isCoachingTabClip: Boolean?,
    val isCombinedClip: Boolean?,
    val isGeneralClip: Boolean?,
    val isIndividualClip: Boolean?,
    val isLiveStreaming: Boolean?,
    val isPreviewVideoOnCloud: Boolean?,
    val isTagMeClip: Boolean?,
    val isTeamClip: Boolean?,
    val isVideoOnCloud: Boolean?,
    val previewVideoUrl: String?,
    val resolution: ResolutionDTO?,
    val uploadPercent: Double?,
    val description: String?,
    val endTime: String?,
    val id: Long?,
    val screenShotUrl: String?,
    val sessionId: Long?,
    val startTime: String?,
    val videoUrl: String?
) : KMMMappable<AnalyticVideo> {
    /**
     * Scalars are copied as they are. cameraProperties, resolution and each element of
     * compressedResolutions go through their own map(). The safe calls keep null as null, while an
     * empty list maps to an empty list.
     */
    override fun map(): AnalyticVideo = AnalyticVideo(
        cameraName = cameraName,
        cameraNameId = cameraNameId,
        cameraProperties = cameraProperties?.map(),
        compressedResolutions = compressedResolutions?.map { it.map() },
        facilityLocalVideoHlsUrl = facilityLocalVideoHlsUrl,
        facilityLocalVideoUrl = facilityLocalVideoUrl,
        fileSize = fileSize,
        isAppearsOnHighlightsTab = isAppearsOnHighlightsTab,
        isCoachingTabClip = isCoachingTabClip,
        isCombinedClip = isCombinedClip,
        isGeneralClip = isGeneralClip,
        isIndividualClip = isIndividualClip,
        isLiveStreaming = isLiveStreaming,
        isPreviewVideoOnCloud = isPreviewVideoOnCloud,
        isTagMeClip = isTagMeClip,
        isTeamClip = isTeamClip,
        isVideoOnCloud = isVideoOnCloud,
        previewVideoUrl = previewVideoUrl,
        resolution = resolution?.map(),
        uploadPercent = uploadPercent,
        description = description,
        endTime = endTime,
        id = id,
        screenShotUrl = screenShotUrl,
        sessionId = sessionId,
        startTime = startTime,
        videoUrl = videoUrl
    )
}
