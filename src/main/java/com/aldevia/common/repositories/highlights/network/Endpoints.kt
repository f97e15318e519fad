/*
 * Holds the relative paths of the highlights API that ApiHighlightsRepository requests. The
 * favorites dump path extends the plain dump path, and the favorite path carries a {videoId}
 * placeholder that must be filled before use.
 */
package com.aldevia.common.repositories.highlights.network

import com.aldevia.common.repositories.BaseEndpoints

object Endpoints : BaseEndpoints() {
    const val GET_HIGHLIGHTS_DUMP = "api/highlights/navigation/session-dump"
    const val GET_FAVORITES_HIGHLIGHTS_DUMP = "api/highlights/navigation/session-dump/favorites"
    const val GET_HIGHLIGHTS_CLIPS = "api/highlights/sessions/clips"
    const val PUT_HIGHLIGHTS_TO_FAVORITE = "api/highlights/analytic-video/{videoId}/user-settings/favorite"
    const val ASSIGN_PLAYER_TO_ANALYTIC_HIGHLIGHTS = "api/highlights/analytic-players/assign"
}
