/*
 * Keeps the playable Story2 in step with the selected session's highlights by collecting a
 * use-case flow from construction on. Share and favorite taps become navigation events carrying
 * the matching clip. Flow updates and direct setClips calls replace the same clips list, so the
 * latest call wins.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.launch

class StoriesViewModel2(highlightsUseCases: HighlightsUseCases) :
    NavigationViewModel<StoriesViewModel2.NavigationEvents, StoriesViewModel2.Errors>() {

    private var clips: List<HighlightClip> = emptyList()
    private val playableStoryMutable = MutableObservable<Story2>()
    val playableStory: Observable<Story2> = playableStoryMutable

    init {
        // Collection lasts as long as viewModelScope; null emissions are skipped and keep the
        // previous story.
        viewModelScope.launch {
            highlightsUseCases.getSelectedSessionHighlightsFlow().collect {
                it?.let { r ->
                    setClips(
                        r.copy(highlights = r.highlights.toMutableList()).highlights,
                        r.dumpInfo.sessionName ?: "Session Name"
                    )
                }
            }
        }
    }

    fun setClips(list: List<HighlightClip>, sessionName: String) {
        this.clips = list
        playableStoryMutable.value = Story2(list, sessionName, false)
    }

    fun onShareClick(id: Long) {
        val clip = clips.find { it.id == id } ?: return
        navigate(NavigationEvents.ShareStory(clip))
    }

    fun onFavoriteClick(id: Long) {
        // Favoriting here only navigates with the clip, and unknown ids emit nothing.
        val clip = clips.find { it.id == id } ?: return
        navigate(NavigationEvents.AddToFavorites(clip))
    }

    // Intentionally does nothing.
    fun setCurrentVideoId(selectedVideoId: Long) {
    }

    fun goToPersonalHighlight() {
        navigate(NavigationEvents.GoToPersonalHighlight)
    }

    sealed class NavigationEvents {
        data class AddToFavorites(val clip: HighlightClip) : NavigationEvents()
        data class ShareStory(val clip: HighlightClip) : NavigationEvents()
        data object GoToPersonalHighlight : NavigationEvents()
    }

    sealed class Errors
}
