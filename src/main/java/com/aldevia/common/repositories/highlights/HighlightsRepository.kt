/*
 * Declares the contract for highlight data. Suspend calls fetch or change data and return a
 * Response, while SharedFlow getters expose the session lists, the selected session and the
 * favorites to observers. Paging, selected-session and favorites data each pair a flow getter with
 * separate calls that load, save, update or clear that data.
 */
package com.aldevia.common.repositories.highlights

import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.highlights.HighlightSession
import com.aldevia.common.entities.highlights.IdentityUserItem
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.networking.Response
import kotlinx.coroutines.flow.SharedFlow

interface HighlightsRepository {

    suspend fun loadHighlightsToCheckUpdates(): Response<HighlightDumpItem?>

    /**
     * The star projection leaves the payload type unspecified, so callers cannot rely on a typed
     * body here.
     */
    suspend fun loadHighlightsDump(finalDate: String?, startDate: String?): Response<*>

    fun getHighlightsManualPagingFlow(): SharedFlow<List<SessionMiniDump>?>

    suspend fun loadHighlightsForManualPaging(skip: Int, take: Int): Response<HighlightDumpItem?>

    suspend fun clearHighlightsManualPagingFlow()

    suspend fun updateFavoritesProperty(clipId: Int)

    suspend fun getHighlightSessionDumpFlow(): SharedFlow<List<SessionMiniDump>?>

    /**
     * Unlike its neighbours this getter does not suspend, and it may return null.
     */
    fun getSelectedSessionDump(): SessionMiniDump?

    suspend fun saveSelectedSession(dumpItem: SessionMiniDump)

    suspend fun needsToLoadSelectedSessionHighlights(): Boolean

    suspend fun loadSelectedSessionHighlights(): Response<*>

    suspend fun getSelectedSessionHighlightsFlow(): SharedFlow<HighlightSession?>

    suspend fun getFavoritesHighlightsFlow(): SharedFlow<List<HighlightSession>>

    /**
     * Both date bounds default to null, so callers may omit either or both.
     */
    suspend fun loadFavoriteHighlights(finalDate: String? = null, startDate: String? = null): Response<*>

    suspend fun updateFavoriteHighlights(clipToUpdate: HighlightClipToPlay)

    suspend fun clearFavoritesHighlights()

    suspend fun setFavoriteHighlights(videoId: Long, isFavorite: Boolean): Response<*>

    suspend fun forceUpdateHighlightsDump()

    fun getUserIdentityAvatars(): List<IdentityUserItem>?

    suspend fun assignToAnalyticHighlights(analyticPlayerIds: List<Int>): Response<*>
}
