/*
 * Serializable label record that converts itself into an HLLabel entity.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.HLLabel
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class LabelDTO(
    val playerLabel: PlayerLabelDTO?,
    val teamLabel: TeamLabelDTO?,
    val videoId: Int?,
    val videoName: String?
) : KMMMappable<HLLabel> {
    /**
     * Null player or team labels stay null, and the nested labels are mapped only when present;
     * videoId and videoName pass through unchanged.
     */
    override fun map(): HLLabel = HLLabel(
        playerLabel?.map(),
        teamLabel?.map(),
        videoId,
        videoName
    )
}
