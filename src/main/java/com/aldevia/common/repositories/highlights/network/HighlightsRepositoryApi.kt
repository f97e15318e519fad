/*
 * Declares the highlights network calls that ApiHighlightsRepository implements: fetching a
 * session dump or the clips of given sessions, assigning analytic players, and setting a video's
 * favorite flag.
 */
package com.aldevia.common.repositories.highlights.network

import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.highlights.HighlightsClipItem
import com.aldevia.common.networking.Response

interface HighlightsRepositoryApi {
    /**
     * The defaults fetch the non-favorite dump with no date or paging filters, since null filters
     * are left out of the query.
     */
    suspend fun getNewHighlightsDump(
        isFavorite: Boolean = false,
        finalDate: String? = null,
        startDate: String? = null,
        take: Int? = null,
        skip: Int? = null
    ): Response<HighlightDumpItem?>
    suspend fun getHighlightsClipsItem(sessionIds: List<Long>): Response<List<HighlightsClipItem>?>
    suspend fun assignToAnalyticHighlights(analyticPlayerIds: List<Int>): Response<Any?>
    suspend fun setFavoriteHighlights(videoId: Long, isFavorite: Boolean): Response<Any?>
}
