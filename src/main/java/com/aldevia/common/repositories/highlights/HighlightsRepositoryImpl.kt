/*
 * Coordinates a highlights network API with a highlights cache. Load methods call the API, write
 * successful non-null data into the cache and mostly return the API response unchanged, so callers
 * read failures from the result. Getters, flows and selection delegate straight to the cache. The
 * only state kept here is the manual paging StateFlow, which collects pages sorted newest first,
 * is edited by forceUpdateHighlightsDump using the cache's selected session, and is reset to null
 * by clearHighlightsManualPagingFlow. Selection-based methods do nothing useful until
 * saveSelectedSession has stored a session.
 */
package com.aldevia.common.repositories.highlights

import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.HighlightDumpItem
import com.aldevia.common.entities.highlights.HighlightSession
import com.aldevia.common.entities.highlights.IdentityUserItem
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.entities.highlights.toMiniDump
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.highlights.cache.HighlightsRepositoryCache
import com.aldevia.common.repositories.highlights.network.HighlightsRepositoryApi
import com.aldevia.common.util.toUnixTime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

@Suppress("TooManyFunctions")
class HighlightsRepositoryImpl(
    private val repositoryApi: HighlightsRepositoryApi,
    private val highlightsRepositoryCache: HighlightsRepositoryCache,
) : HighlightsRepository {

    /** Represents the main flow used in the paging of home highlights... */
    private var highlightsManualPagingFlow = MutableStateFlow<List<SessionMiniDump>?>(null)

    override suspend fun getHighlightSessionDumpFlow(): SharedFlow<List<SessionMiniDump>> {
        return highlightsRepositoryCache.getHighlightSessionDumpFlow()
    }

    /**
     * Requests the non-favorite dump (first argument false) for the optional date range; only a
     * Success with non-null data reaches the cache, and every branch returns the API response as
     * is.
     */
    override suspend fun loadHighlightsDump(finalDate: String?, startDate: String?): Response<*> {
        return when (val response = repositoryApi.getNewHighlightsDump(false, finalDate, startDate)) {
            is Response.Success -> {
                response.data?.let { highlightDump ->
                    highlightsRepositoryCache.saveHighlightsDump(highlightDump)
                }
                response
            }
            is Response.Error -> {
                response
            }
            is Response.IOError, is Response.UndefinedError -> {
                response
            }
        }
    }

    /**
     * Loads favorites in two requests: the favorite dump (first argument true), then the clips for
     * all of its session ids in one call.
     */
    override suspend fun loadFavoriteHighlights(finalDate: String?, startDate: String?): Response<*> {
        return when (val highlightsDumpResponse = repositoryApi.getNewHighlightsDump(true, finalDate, startDate)) {
            is Response.Success -> {
                // If the dump data is null, the Success is returned at once and nothing is cached.
                highlightsDumpResponse.data?.let { highlightFavoriteDump ->
                    val sessionsIds = highlightFavoriteDump.items.map { it.sessionId }
                    // With an empty items list the clip request is still made, with an empty id
                    // list.
                    val highlightsClipsItemResponse = repositoryApi.getHighlightsClipsItem(sessionsIds)
                    when (highlightsClipsItemResponse) {
                        is Response.Success -> {
                            // Each mini dump is paired with the clip entry of the same sessionId,
                            // or an empty video list if none matches; for example, sessions A and
                            // B with clips only for A give (A, A's videos) and (B, empty).
                            highlightsClipsItemResponse.data?.let { list ->
                                val dumpList = highlightFavoriteDump.toMiniDump().map { sessionMiniDump ->
                                    val currentHighlightResponse =
                                        list.firstOrNull { it.sessionId == sessionMiniDump.sessionId }
                                    val videoList = currentHighlightResponse?.highlightsVideos ?: emptyList()
                                    HighlightSession(sessionMiniDump, videoList)
                                }
                                highlightsRepositoryCache.saveFavoritesHighlights(dumpList)
                            }
                            highlightsDumpResponse
                        }

                        is Response.Error -> {
                            // A failed clip request still returns the dump's Success, and the
                            // cached favorites stay as they were.
                            highlightsDumpResponse
                        }

                        is Response.IOError, is Response.UndefinedError -> {
                            highlightsDumpResponse
                        }
                    }
                } ?: return highlightsDumpResponse
            }

            is Response.Error -> {
                highlightsDumpResponse
            }
            is Response.IOError, is Response.UndefinedError -> {
                highlightsDumpResponse
            }
        }
    }

    override suspend fun getFavoritesHighlightsFlow(): SharedFlow<List<HighlightSession>> {
        return highlightsRepositoryCache.getFavoritesHighlightsFlow()
    }

    override suspend fun updateFavoriteHighlights(clipToUpdate: HighlightClipToPlay) {
        return highlightsRepositoryCache.updateFavoriteHighlights(clipToUpdate)
    }

    /**
     * Returns without emitting when no session is selected or the paging list is null, whether
     * cleared or never loaded; the match uses SessionMiniDump equality.
     */
    override suspend fun forceUpdateHighlightsDump() {
        val selectedSession = highlightsRepositoryCache.getSelectedSession() ?: return
        val manualPagingDumpList = highlightsManualPagingFlow.value?.toMutableList() ?: return
        val index = manualPagingDumpList.indexOfFirst { it == selectedSession }
        if (index != -1) {
            // If the session is already in the list, replace it with
            // an updated copy so the change shows in it
            val newSessionDump: SessionMiniDump = selectedSession.copy()
            manualPagingDumpList.removeAt(index)
            manualPagingDumpList.add(index, newSessionDump)

            highlightsManualPagingFlow.emit(manualPagingDumpList)
        } else {
            // If this session is not in the home list, we simply add it manually
            // on top of the list so it'll show as the first item
            manualPagingDumpList.add(0, selectedSession)
            highlightsManualPagingFlow.emit(manualPagingDumpList)
        }
    }

    override suspend fun saveSelectedSession(dumpItem: SessionMiniDump) {
        highlightsRepositoryCache.saveSelectedSession(dumpItem)
    }

    override fun getSelectedSessionDump(): SessionMiniDump? {
        return highlightsRepositoryCache.getSelectedSession()
    }

    override fun getUserIdentityAvatars(): List<IdentityUserItem> {
        return highlightsRepositoryCache.getUserIdentityAvatars()
    }

    /**
     * Passes through to the API; the cache is not touched here.
     */
    override suspend fun assignToAnalyticHighlights(analyticPlayerIds: List<Int>): Response<*> {
        return repositoryApi.assignToAnalyticHighlights(analyticPlayerIds)
    }

    override suspend fun loadSelectedSessionHighlights(): Response<*> {
        // When the cache already holds this data, no request is made and the Success carries a
        // string, not clip data.
        if (highlightsRepositoryCache.isSelectedSessionDataCollected()) {
            // Ok, highlights are already loaded
            return Response.Success("Already loaded")
        }

        // We need to load this session highlights, since it hasn't loaded yet...
        val selectedSession = getSelectedSessionDump() ?: return Response.Error("No selected session")
        // A null sessionId gives an empty id list, and the request is still sent.
        val sessionIdList = listOfNotNull(selectedSession.sessionId)
        return when (val response = repositoryApi.getHighlightsClipsItem(sessionIdList)) {
            is Response.Success -> {
                // The highlights loaded successfully
                response.data?.let { list ->
                    val sessionHighlights = list.firstOrNull { it.sessionId == selectedSession.sessionId }
                        ?.highlightsVideos ?: emptyList()
                    // The session is saved even when no clip entry matches, with an empty video
                    // list.
                    val session = HighlightSession(selectedSession, sessionHighlights)
                    highlightsRepositoryCache.saveSelectedSessionHighlights(session)
                }
                response
            }
            is Response.Error -> {
                response
            }
            is Response.IOError, is Response.UndefinedError -> {
                response
            }
        }
    }

    override suspend fun getSelectedSessionHighlightsFlow(): SharedFlow<HighlightSession?> {
        return highlightsRepositoryCache.getSelectedSessionHighlightsFlow()
    }

    /**
     * True means loadSelectedSessionHighlights would go to the network.
     */
    override suspend fun needsToLoadSelectedSessionHighlights(): Boolean {
        return !highlightsRepositoryCache.isSelectedSessionDataCollected()
    }

    /**
     * Only calls the API; cached favorites are changed separately through updateFavoriteHighlights
     * or updateFavoritesProperty.
     */
    override suspend fun setFavoriteHighlights(videoId: Long, isFavorite: Boolean): Response<*> {
        return repositoryApi.setFavoriteHighlights(videoId, isFavorite)
    }

    override suspend fun clearHighlightsManualPagingFlow() {
        // Null stands for "nothing loaded": forceUpdateHighlightsDump then does nothing, and the
        // next page load starts from an empty list.
        highlightsManualPagingFlow.emit(null)
    }

    override suspend fun clearFavoritesHighlights() {
        highlightsRepositoryCache.clearFavoritesHighlights()
    }

    // Flow of the sessions loaded through manual paging
    override fun getHighlightsManualPagingFlow(): SharedFlow<List<SessionMiniDump>?> {
        return highlightsManualPagingFlow
    }

    /**
     * Appends one page to the collected list and emits it sorted by start time, newest first; for
     * example, a held s1 at 10:00 plus a page with s2 at 12:00 and s3 at 09:00 gives s2, s1, s3.
     */
    override suspend fun loadHighlightsForManualPaging(skip: Int, take: Int): Response<HighlightDumpItem?> {
        return when (
            val newHighlightsDumpResponse = repositoryApi.getNewHighlightsDump(
                take = take,
                skip = skip,
            )
        ) {
            is Response.Success -> {
                // The page is also written to the cache, just as loadHighlightsDump does.
                newHighlightsDumpResponse.data?.let { highlightDump ->
                    highlightsRepositoryCache.saveHighlightsDump(highlightDump)
                }
                // Null data adds nothing, so the held list is only re-sorted and emitted again.
                val dumpList = newHighlightsDumpResponse.data?.toMiniDump()?.toList() ?: emptyList()

                val manualDumpList: MutableList<SessionMiniDump> =
                    highlightsManualPagingFlow.value?.toMutableList() ?: mutableListOf()

                // Nothing removes duplicates, so loading the same skip twice lists those sessions
                // twice.
                manualDumpList.addAll(dumpList)
                // Each start time is turned into Unix time in the session's own time zone, so
                // sessions from different zones are ordered correctly.
                val sortedList = manualDumpList.sortedByDescending {
                    it.sessionStartedIn.toUnixTime(it.timeZone)
                }

                highlightsManualPagingFlow.emit(sortedList)
                newHighlightsDumpResponse
            }
            else -> {
                // Emit cached data anyway...
                val currentlyLoadedDumpMiniList: MutableList<SessionMiniDump> =
                    highlightsManualPagingFlow.value?.toMutableList() ?: mutableListOf()
                // Any non-Success result still emits the held list, which turns a null flow into
                // an empty list that collectors can see.
                val sortedList = currentlyLoadedDumpMiniList.sortedByDescending {
                    it.sessionStartedIn.toUnixTime(it.timeZone)
                }
                highlightsManualPagingFlow.emit(sortedList)
                // Then return the unsuccessful response
                newHighlightsDumpResponse
            }
        }
    }

    /**
     * Fetches a fixed first page of 10 into the cache without touching the manual paging flow.
     */
    override suspend fun loadHighlightsToCheckUpdates(): Response<HighlightDumpItem?> {
        return when (
            val newHighlightsDumpResponse = repositoryApi.getNewHighlightsDump(
                take = 10,
                skip = 0,
            )
        ) {
            is Response.Success -> {
                newHighlightsDumpResponse.data?.let { highlightDump ->
                    highlightsRepositoryCache.saveHighlightsDump(highlightDump)
                }
                newHighlightsDumpResponse
            }
            is Response.Error -> {
                newHighlightsDumpResponse
            }
            is Response.IOError, is Response.UndefinedError -> {
                newHighlightsDumpResponse
            }
        }
    }

    /**
     * Delegates to the cache; no network call is made.
     */
    override suspend fun updateFavoritesProperty(clipId: Int) {
        highlightsRepositoryCache.updateFavoritesProperty(clipId)
    }
}
