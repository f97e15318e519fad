/*
 * In-memory cache for a user's highlights dump, its session mini dumps, the selected session with
 * its highlights, and the favorite sessions, each published through shared flows.
 * saveHighlightsDump either merges the incoming dump into the stored one or replaces it, turns the
 * result into mini dumps and emits them through saveSessionMiniDumps. saveSelectedSession clears
 * the cached highlights whenever a different session is chosen. Favorites and selected-session
 * highlights are read back from the replay cache of their one-slot flows, copied with one clip
 * swapped, and emitted again.
 */
package com.aldevia.common.repositories.highlights.cache

import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.highlights.HighlightSession
import com.aldevia.common.entities.highlights.IdentityUserItem
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.entities.highlights.toIdentityUser
import com.aldevia.common.entities.highlights.toMiniDump
import com.aldevia.common.repositories.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CacheHighlightsRepository(private val userRepository: UserRepository) :
    HighlightsRepositoryCache {

    private var sessionDumpList: List<SessionMiniDump> = emptyList()
    private var selectedSessionMiniDump: SessionMiniDump? = null
    private var highlightsSessionDump: HighlightDumpItem? = null
    private var selectedSessionHighlights: HighlightSession? = null
    /**
     * Has no replay, so a list emitted while nothing collects is not delivered later; the latest
     * list is also kept in sessionDumpList.
     */
    private var sessionDumpFlow: MutableSharedFlow<List<SessionMiniDump>> = MutableSharedFlow()
    /**
     * One replay slot holds the current selected session, which updateFavoritesProperty reads
     * back.
     */
    private var selectedSessionHighlightsFlow: MutableSharedFlow<HighlightSession?> =
        MutableSharedFlow(1)
    private var selectedHighlightSessionFlow: MutableSharedFlow<SessionMiniDump> = MutableSharedFlow()

    override suspend fun getHighlightSessionDumpFlow() = sessionDumpFlow

    override suspend fun saveHighlightsDump(dumpItem: HighlightDumpItem, forceUpdate: Boolean) {
        // A dump for a different userId, or the first dump when nothing is stored, wipes the
        // cached sessions and selection through clearAll.
        var finalDumpItem =
            if (highlightsSessionDump?.userId == dumpItem.userId) dumpItem else run {
                clearAll()
                dumpItem
            }
        if (!forceUpdate) {
            // Keeps sessions that are outside the analytic scope or assigned to the user, plus
            // in-scope unassigned ones only if they have avatars; an in-scope, unassigned session
            // with no avatars is dropped.
            val sessions = dumpItem.items
                .filter {
                    (!it.analyticAvatars.isNullOrEmpty() && it.hasAnalyticScope == true && it.isUserAssignedAnalytic == false)
                            || it.hasAnalyticScope != true
                            || it.isUserAssignedAnalytic == true
                }
            // Existing items come first, so distinctBy keeps the stored copy when an incoming
            // session has the same sessionId; the result is newest first. With no stored dump, the
            // whole unfiltered dumpItem is used.
            finalDumpItem = highlightsSessionDump?.items?.plus(
                sessions
            )?.distinctBy { it.sessionId }?.sortedByDescending { it.sessionStartedIn }
                ?.let { highlightsSessionDump?.copy(items = it) } ?: dumpItem
        }
        val sessions = finalDumpItem.toMiniDump()
        // Swaps the selection for the refreshed instance with the same sessionId; if that session
        // is gone, the old selection stays.
        if (selectedSessionMiniDump != null)
            sessions.find { it.sessionId == selectedSessionMiniDump?.sessionId }
                ?.let { selectedSessionMiniDump = it }
        saveSessionMiniDumps(sessions)

        highlightsSessionDump = finalDumpItem
    }

    private var favoritesSessionsDumpFlow: MutableSharedFlow<List<HighlightSession>> =
        MutableSharedFlow(replay = 1)

    override suspend fun saveFavoritesHighlights(favoriteSessions: List<HighlightSession>)  {
        favoritesSessionsDumpFlow.emit(favoriteSessions)
    }

    override suspend fun updateFavoriteHighlights(updatedClip: HighlightClipToPlay)  {
        // Does nothing until a favorites list has been emitted.
        val favoritesSessionsDump = favoritesSessionsDumpFlow.replayCache.firstOrNull()?.toMutableList() ?:
        return
        val sessionSelected =
            favoritesSessionsDump.firstOrNull { it.highlights.any { it.id == updatedClip.clip.id } }?: return
        val clip = sessionSelected.highlights.toMutableList()
            .firstOrNull { it.id == updatedClip.clip.id } ?: return
        // Same clip that firstOrNull matched, so its index is the one replaced below, keeping the
        // list order.
        val clipIndex = sessionSelected.highlights.toMutableList().indexOf(clip)

        val clipsList = sessionSelected.highlights.toMutableList().also {
            it.removeAt(clipIndex)
            it.add(clipIndex, updatedClip.clip)
        }

        val modifiedSession = sessionSelected.copy(highlights = clipsList)
        val sessionIndex = favoritesSessionsDump.indexOf(sessionSelected)
        favoritesSessionsDump.removeAt(sessionIndex)
        favoritesSessionsDump.add(sessionIndex, modifiedSession)
        favoritesSessionsDumpFlow.emit(favoritesSessionsDump)
    }

    override suspend fun clearFavoritesHighlights() {
        favoritesSessionsDumpFlow.emit(emptyList())
    }

    override suspend fun getFavoritesHighlightsFlow(): SharedFlow<List<HighlightSession>> =
        favoritesSessionsDumpFlow

    override suspend fun saveSessionMiniDumps(sessionDumps: List<SessionMiniDump>) {
        sessionDumpList = sessionDumps
        sessionDumpFlow.emit(sessionDumps)
    }

    override suspend fun saveSelectedSessionHighlights(session: HighlightSession) {
        selectedSessionHighlights = session
        selectedSessionHighlightsFlow.emit(session)
    }


    override suspend fun getSelectedSessionHighlightsFlow(): SharedFlow<HighlightSession?> =
        selectedSessionHighlightsFlow

    /**
     * Also true when neither is set, since both ids are then null.
     */
    override suspend fun isSelectedSessionDataCollected(): Boolean =
        selectedSessionHighlights?.dumpInfo?.sessionId == selectedSessionMiniDump?.sessionId

    override suspend fun getSelectedSessionHighlights(): HighlightSession? =
        selectedSessionHighlights

    override fun getSelectedSession(): SessionMiniDump? =
        selectedSessionMiniDump

    override suspend fun saveSelectedSession(dumpItem: SessionMiniDump) {
        // Choosing the already selected session keeps its loaded highlights.
        if (selectedSessionMiniDump?.sessionId == dumpItem.sessionId) return
        /**
         * restore flow and highlights to null if needed
         */
        selectedSessionHighlightsFlow.emit(null)
        selectedSessionHighlights = null

        selectedSessionMiniDump = dumpItem
    }

    override fun getUserIdentityAvatars(): List<IdentityUserItem> =
        highlightsSessionDump?.let { dump ->
            dump.toIdentityUser(
                selectedSessionMiniDump?.sessionId
            )
        } ?: emptyList()

    override fun getHighlightItemsCount() = highlightsSessionDump?.items?.size ?: 0

    override suspend fun updateFavoritesProperty(clipId: Int) {
        val selectedSession = selectedSessionHighlightsFlow.replayCache.firstOrNull() ?: return
        val highlights = selectedSession.highlights.toMutableList()
        // Clip ids are Long, so the Int id is widened before comparing.
        val clip = highlights.firstOrNull { it.id == clipId.toLong() } ?: return
        val isFavorite = clip.isFavorite
        val clipIndex = highlights.indexOf(clip)

        highlights.removeAt(clipIndex)
        highlights.add(clipIndex, clip.copy(isFavorite = !isFavorite))

        // Clears the replayed session before saveSelectedSessionHighlights stores and emits the
        // toggled copy.
        selectedSessionHighlightsFlow.resetReplayCache()
        saveSelectedSessionHighlights(selectedSession.copy(highlights = highlights))
    }

    /**
     * Leaves the selected highlights and the favorites flow untouched.
     */
    private suspend fun clearAll() {
        sessionDumpList = emptyList()
        sessionDumpFlow.emit(sessionDumpList)
        selectedSessionMiniDump = null
        highlightsSessionDump = null
    }
}
