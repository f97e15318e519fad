/*
 * Defines a cache contract for highlights data: session mini-dumps, the selected session and its
 * highlights, and favorite highlight sessions. Each of these can be read directly or observed
 * through a SharedFlow stream. The nullable return types of the selected-session getters allow
 * reads before anything has been saved.
 */
package com.aldevia.common.repositories.highlights.cache

import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.highlights.HighlightSession
import com.aldevia.common.entities.highlights.IdentityUserItem
import com.aldevia.common.entities.highlights.SessionMiniDump
import kotlinx.coroutines.flow.SharedFlow

interface HighlightsRepositoryCache {
    fun getHighlightItemsCount(): Int
    fun getUserIdentityAvatars(): List<IdentityUserItem>

    suspend fun saveSessionMiniDumps(sessionDumps: List<SessionMiniDump>)
    /**
     * The flows are obtained through suspend calls, so callers must already be in a coroutine just
     * to get the stream.
     */
    suspend fun getHighlightSessionDumpFlow(): SharedFlow<List<SessionMiniDump>>
    suspend fun getSelectedSessionHighlightsFlow(): SharedFlow<HighlightSession?>
    suspend fun getFavoritesHighlightsFlow(): SharedFlow<List<HighlightSession>>
    suspend fun saveSelectedSession(dumpItem: SessionMiniDump)
    suspend fun saveSelectedSessionHighlights(session: HighlightSession)
    fun getSelectedSession(): SessionMiniDump?
    suspend fun getSelectedSessionHighlights(): HighlightSession?
    suspend fun isSelectedSessionDataCollected(): Boolean
    suspend fun saveFavoritesHighlights(favoriteSessions: List<HighlightSession>)
    suspend fun updateFavoriteHighlights(updatedClip: HighlightClipToPlay)
    suspend fun saveHighlightsDump(
        dumpItem: HighlightDumpItem,
        forceUpdate: Boolean = false
    )
    suspend fun clearFavoritesHighlights()
    suspend fun updateFavoritesProperty(clipId: Int)
}
