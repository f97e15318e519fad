/*
 * Pairs a highlight clip with its session id and display details; only clip and sessionId are
 * non-null.
 */
package com.aldevia.common.entities.highlights

import com.aldevia.common.entities.SportType

data class HighlightClipToPlay(
    val clip: HighlightClip,
    val sessionId: Long,
    val facilityName: String?,
    val courtName: String?,
    val uiSessionStartTime: String?,
    val sessionName: String?,
    val sport: SportType?,
    val thumbnailUrl: String?,
)
