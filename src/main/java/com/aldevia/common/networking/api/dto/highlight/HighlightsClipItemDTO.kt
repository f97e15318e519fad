/*
 * Holds one session's analytic and highlight videos as decoded by kotlinx.serialization, and map()
 * converts it into a HighlightsClipItem entity.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.HighlightsClipItem
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class HighlightsClipItemDTO(
    val analyticVideos: List<AnalyticVideoDTO>,
    val highlightsVideos: List<HighlightVideoDTO>,
    val sessionId: Long
) : KMMMappable<HighlightsClipItem> {
    override fun map(): HighlightsClipItem {
        // Each list maps element by element in order, so an empty list stays empty.
        return HighlightsClipItem(
            analyticVideos = analyticVideos.map { it.map() },
            highlightsVideos = highlightsVideos.map { it.map() },
            sessionId = sessionId
        )
    }
}
