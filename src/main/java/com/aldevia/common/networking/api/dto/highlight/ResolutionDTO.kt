/*
 * Holds one video resolution entry decoded by kotlinx.serialization, with every field nullable,
 * and turns it into the ResolutionProps entity through map().
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.ResolutionProps
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class ResolutionDTO(
    val aspectRatio: String?,
    val fileSize: Double?,
    val height: Int?,
    val isOnCloud: Boolean?,
    val resolutionId: Int?,
    val resolutionName: String?,
    val uploadPercent: Double?,
    val videoId: Long?,
    val width: Int?
) : KMMMappable<ResolutionProps> {
    /**
     * Copies each field one to one by name and passes nulls through unchanged, so no validation or
     * defaulting happens here.
     */
    override fun map(): ResolutionProps = ResolutionProps(
        aspectRatio = aspectRatio,
        fileSize = fileSize,
        height = height,
        isOnCloud = isOnCloud,
        resolutionId = resolutionId,
        resolutionName = resolutionName,
        uploadPercent = uploadPercent,
        videoId = videoId,
        width = width
    )
}
