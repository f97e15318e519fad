/*
 * Drives a highlight clip player. setInputSource reads the current sessions from the use cases'
 * replay caches. filterHighlightsClips then keeps the clips that match the input source, publishes
 * them, selects the clip whose id equals the source's videoId, and navigates to reels or the
 * regular player. After that, allClips and selectedIndex are the shared state that the move,
 * select and remove methods step through, and every step republishes the index and the playable
 * clip. onFavoriteClick toggles a clip's favorite flag through the use cases and, on success,
 * swaps the changed copy into allClips.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.mapHighlightClipToPlay
import com.aldevia.common.entities.highlights.HighlightSession
import com.aldevia.common.entities.highlights.toMiniDump
import com.aldevia.common.entities.highlights.transformDate
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.launch

class HighlightClipViewModel(
    val highlightsUseCases: HighlightsUseCases,
    val userRepository: UserRepository,
) : NavigationViewModel<HighlightClipViewModel.NavigationEvents, HighlightClipViewModel.Errors>() {
    /**
     * Nullable, and null means no position is held; resetCurrentPosition returns it to null.
     */
    var currentPosition: Long? = null
    /**
     * Index into allClips of the shown clip. It can be -1 after filterHighlightsClips finds no
     * clip with the requested videoId, and moveToNext then steps from -1 to 0.
     */
    private var selectedIndex: Int = 0
    /**
     * Stays null until filterHighlightsClips or a goTo method sets it, and setInputSource treats
     * null as not loaded yet.
     */
    private var currentScreen: CurrentScreen? = null

    private val highlightClipsMutable = MutableObservable<List<HighlightClipToPlay>>()
    val highlightClips: Observable<List<HighlightClipToPlay>> = highlightClipsMutable

    /**
     * The filtered list that navigation works on. onFavoriteClick and removeClipFromList publish
     * this same mutable instance to highlightClips, while filterHighlightsClips publishes a
     * separate list.
     */
    private val allClips: MutableList<HighlightClipToPlay> = mutableListOf()
    private val highlightsSessions: MutableList<HighlightSession> = mutableListOf()

    private val playableClipLiveMutable = MutableObservable<HighlightClipToPlay>()
    val playableClipLive: Observable<HighlightClipToPlay> = playableClipLiveMutable

    private val isVerticalVideoAvailableLiveMutable = MutableObservable<Boolean>()
    val isVerticalVideoAvailableLive: Observable<Boolean> = isVerticalVideoAvailableLiveMutable

    private val selectedVideoIndexLiveMutable = MutableObservable<Int>()
    val selectedVideoIndexLive: Observable<Int> = selectedVideoIndexLiveMutable

    sealed class NavigationEvents {
        data object OpenReelsMode : NavigationEvents()
        data object OpenRegularPlayer : NavigationEvents()
        data class ShareClip(val clip: HighlightClip) : NavigationEvents()
        data object GoToTabs : NavigationEvents()
    }

    sealed class Errors

    enum class CurrentScreen {
        REELS, ORIGIN
    }

    var goesToStories: Boolean = false
    var isFromFavorites: Boolean = false

    fun setInputSource(inputSource: HighlightsSessionInputSource) {
        // Once a screen has been chosen, a repeated call neither rebuilds the list nor navigates
        // again.
        if (currentScreen != null) return

        viewModelScope.launch {
            when (inputSource) {
                is HighlightsSessionInputSource.Favorites -> {
                    isFromFavorites = true

                    // Only the replay cache is read, not a live collection. If the flow has not
                    // emitted yet, nothing is filtered and currentScreen stays null, so a later
                    // call can try again.
                    highlightsUseCases.getFavoritesHighlightsFlow().replayCache.firstOrNull()
                        ?.let { highlightSessions ->
                            filterHighlightsClips(highlightSessions, inputSource)
                        }
                }
                is HighlightsSessionInputSource.Coaching,
                is HighlightsSessionInputSource.MyMoments,
                is HighlightsSessionInputSource.TagMe -> {
                    isFromFavorites = false
                    (inputSource as? HighlightsSessionInputSource.MyMoments)?.sessionId?.let { selectSession(it) }
                    highlightsUseCases.getSelectedSessionHighlightsFlow().replayCache.firstOrNull()
                        ?.let { highlightSession ->
                            filterHighlightsClips(listOfNotNull(highlightSession), inputSource)
                        }
                }
            }
        }
    }

    /** Selects the session [sessionId] from the latest highlights and loads its clips, as opening it from the list does. */
    private suspend fun selectSession(sessionId: Long) {
        // Any response other than Success ends quietly and leaves the earlier selection in place.
        val response = highlightsUseCases.loadHighlightsToCheckUpdates() as? Response.Success ?: return
        // A null data value or no summary with a matching sessionId returns before anything is
        // saved.
        highlightsUseCases.saveSelectedSession(response.data?.toMiniDump()?.firstOrNull { it.sessionId == sessionId } ?: return)
        highlightsUseCases.loadSelectedSessionHighlights()
    }

    // call this method to activate the clip player
    fun updatePlayableClip() {
        // Reads the published index rather than selectedIndex, so an index given to updateIndex is
        // honoured. An index of -1 or one past the end makes getOrNull return null, and nothing
        // plays.
        val index = selectedVideoIndexLiveMutable.value ?: return
        val videoToPlay = allClips.getOrNull(index) ?: return

        setCurrentClip(videoToPlay)
    }

    fun filterHighlightsClips(
        highlightSessions: List<HighlightSession>,
        inputSource: HighlightsSessionInputSource,
    ) {
        // Each call replaces the held sessions entirely.
        highlightsSessions.clear()
        highlightsSessions.addAll(highlightSessions)

        val selectedClipsList = mutableListOf<HighlightClipToPlay>()

        // Applying filter and finding selectedClip + updating the UI with the new list
        when (inputSource) {
            is HighlightsSessionInputSource.Favorites -> {
                isVerticalVideoAvailableLiveMutable.value = true
                highlightSessions.forEach { highlightSession ->
                    highlightSession.highlights.forEach { clip ->
                        if (clip.isFavorite) {
                            selectedClipsList.add(mapHighlightClipToPlay(clip, highlightSession.dumpInfo))
                        }
                    }
                }
            }

            is HighlightsSessionInputSource.MyMoments -> {
                isVerticalVideoAvailableLiveMutable.value = true
                // isGeneralClip is nullable, so a null value counts as not general here.
                highlightSessions.forEach { highlightSession ->
                    highlightSession.highlights.forEach { clip ->
                        if (clip.isIndividualClip || clip.isGeneralClip == true) {
                            selectedClipsList.add(mapHighlightClipToPlay(clip, highlightSession.dumpInfo))
                        }
                    }
                }
            }

            is HighlightsSessionInputSource.Coaching -> {
                isVerticalVideoAvailableLiveMutable.value = false
                highlightSessions.forEach { highlightSession ->
                    highlightSession.highlights.forEach { clip ->
                        if (clip.isCoachingTabClip) {
                            selectedClipsList.add(mapHighlightClipToPlay(clip, highlightSession.dumpInfo))
                        }
                    }
                }
            }

            is HighlightsSessionInputSource.TagMe -> {
                isVerticalVideoAvailableLiveMutable.value = false
                highlightSessions.forEach { highlightSession ->
                    highlightSession.highlights.forEach { clip ->
                        if (clip.isTagMeClip) {
                            selectedClipsList.add(mapHighlightClipToPlay(clip, highlightSession.dumpInfo))
                        }
                    }
                }
            }
        }

        allClips.clear()
        allClips.addAll(selectedClipsList)
        // Publishes selectedClipsList, a separate list object from allClips.
        highlightClipsMutable.value = selectedClipsList

        val videoToPlay =
            allClips.firstOrNull { it.clip.id == inputSource.videoId }

        // If no clip matches videoId, videoToPlay is null, indexOf(null) gives -1, -1 is published
        // as the index and no playable clip is set.
        selectedIndex = allClips.indexOf(videoToPlay)
        saveCurrentClipPosition(selectedIndex)

        videoToPlay?.let {
            setCurrentClip(it)
        }

        // Favorites and MyMoments open reels with vertical video; Coaching and TagMe open the
        // regular player without it. These values override the flag set during filtering.
        when (inputSource) {
            is HighlightsSessionInputSource.Favorites,
            is HighlightsSessionInputSource.MyMoments -> {
                isVerticalVideoAvailableLiveMutable.value = true
                currentScreen = CurrentScreen.REELS
                navigate(NavigationEvents.OpenReelsMode)
            }

            is HighlightsSessionInputSource.Coaching,
            is HighlightsSessionInputSource.TagMe -> {
                isVerticalVideoAvailableLiveMutable.value = false
                currentScreen = CurrentScreen.ORIGIN
                navigate(NavigationEvents.OpenRegularPlayer)
            }
        }
    }

    private fun setCurrentClip(clip: HighlightClipToPlay) {
        playableClipLiveMutable.value = clip
    }

    fun resetCurrentPosition() {
        currentPosition = null
    }

    fun goToOriginPlayer() {
        currentScreen = CurrentScreen.ORIGIN
        navigate(NavigationEvents.OpenRegularPlayer)
    }

    fun goToStories() {
        goesToStories = true
        currentScreen = CurrentScreen.REELS
        navigate(NavigationEvents.OpenReelsMode)
    }

    fun shareClip(clip: HighlightClipToPlay? = null) {
        // Falls back to the clip now playing, and does nothing if both that and the argument are
        // null.
        val clipToShare = clip ?: playableClipLiveMutable.value ?: return
        navigate(NavigationEvents.ShareClip(clipToShare.clip))
    }

    fun onFavoriteClick(clip: HighlightClipToPlay? = null) {
        val clipToChange = clip ?: playableClipLiveMutable.value ?: return
        // The new value is taken from the clip as it is before the request; for example, a clip
        // that is not a favorite is sent with true.
        val isFav = !clipToChange.clip.isFavorite

        viewModelScope.launch {
            // Local state changes only on Success; any other response leaves allClips and the
            // playing clip as they were.
            val response = highlightsUseCases.setFavoriteHighlights(clipToChange.clip.id, isFav)

            if (response is Response.Success) {
                val updatedItem = clipToChange.copy(
                    clip = clipToChange.clip.copy(
                        isFavorite = isFav
                    )
                )

                // The updated item replaces the liked clip at its own position (reels' paging
                // does not move selectedIndex).
                val index = allClips.indexOfFirst { it.clip.id == clipToChange.clip.id }
                allClips[index] = updatedItem
                // Publishes the same allClips instance, now containing the updated item.
                highlightClipsMutable.value = allClips
                setCurrentClip(updatedItem)

                // The id is converted to Int for this call.
                highlightsUseCases.updateFavoritesProperty(updatedItem.clip.id.toInt())
                // The favorites list is updated as well only when the player was opened from
                // Favorites.
                if (isFromFavorites) highlightsUseCases.updateFavoriteHighlights(
                    clipToUpdate = updatedItem
                )
            }
        }
    }

    /**
     * Removes by equality and always restarts at index 0 rather than at a neighbour. For example,
     * removing the middle of three clips shows the first of the two left; when none remain, the
     * user goes back to the tabs.
     */
    fun removeClipFromList(clip: HighlightClipToPlay) {
        allClips.remove(clip)
        if (allClips.size >= 1) {
            selectedIndex = 0
            saveCurrentClipPosition(selectedIndex)
            setCurrentClip(allClips[selectedIndex])
            highlightClipsMutable.value = allClips
        } else if (allClips.size < 1) {
            navigate(NavigationEvents.GoToTabs)
        }
    }

    /**
     * Wraps around at the end. With three clips, index 2 becomes 3, which is past the last index
     * 2, so it resets to 0. Lists of zero or one clip are left unchanged.
     */
    fun moveToNext() {
        if (allClips.size == 0) return
        if (allClips.size == 1) return
        selectedIndex += 1
        if (selectedIndex > allClips.size - 1) {
            selectedIndex = 0
        }
        saveCurrentClipPosition(selectedIndex)
        setCurrentClip(allClips[selectedIndex])
    }

    /**
     * Wraps to the last clip. With three clips, index 0 becomes -1 and is reset to 2.
     */
    fun moveToPrevious() {
        if (allClips.size == 0) return
        if (allClips.size == 1) return
        selectedIndex -= 1
        if (selectedIndex < 0) {
            selectedIndex = allClips.size - 1
        }
        saveCurrentClipPosition(selectedIndex)
        setCurrentClip(allClips[selectedIndex])
    }

    fun clipFromListSelected(selectedClip: HighlightClipToPlay) {
        // The lookup uses equality, so selectedClip must be an element of allClips.
        selectedIndex = allClips.indexOf(selectedClip)
        saveCurrentClipPosition(selectedIndex)
        setCurrentClip(allClips[selectedIndex])
    }

    /**
     * Publishes the index without changing selectedIndex, so moveToNext and moveToPrevious still
     * step from the earlier selectedIndex.
     */
    fun updateIndex(index: Int) {
        saveCurrentClipPosition(index)
    }

    /**
     * The only writer of selectedVideoIndexLive, which updatePlayableClip later reads.
     */
    private fun saveCurrentClipPosition(index: Int) {
        selectedVideoIndexLiveMutable.value = index
    }
}
