/*
 * Decodes the highlight clip count from JSON and maps it onto the ClipCounters entity.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.ClipCounters
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing highlightsClipsCount key decodes to the null default, which map passes on unchanged.
 */
@Serializable
data class ClipCountersDTO(
    @SerialName("highlightsClipsCount") val highlightsClipsCount: Int? = null
) : KMMMappable<ClipCounters> {

    override fun map() = ClipCounters(
        highlightsClipsCount = highlightsClipsCount
    )
}
