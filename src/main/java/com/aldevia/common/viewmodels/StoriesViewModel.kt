/*
 * Holds one session's highlight clips and publishes them as a Story, turning share, favorite and
 * personal-highlight actions into navigation events or a use-case call. setClips must come first,
 * since clips starts empty and share lookups search only that list.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.launch

class StoriesViewModel(val highlightsUseCases: HighlightsUseCases) :
    NavigationViewModel<StoriesViewModel.NavigationEvents, StoriesViewModel.Errors>() {
    private var clips: List<HighlightClip> = emptyList()
    private val playableStoryMutable = MutableObservable<Story>()
    val playableStory: Observable<Story> = playableStoryMutable

    fun setClips(list: List<HighlightClip>, sessionName: String) {
        this.clips = list
        playableStoryMutable.value = Story(list, sessionName, false)
    }

    fun onShareClick(id: Long) {
        // Takes the first clip with a matching id; an unknown id, or any id before setClips, emits
        // nothing.
        val clip = clips.find { it.id == id } ?: return
        navigate(NavigationEvents.ShareStory(clip))
    }

    fun onFavoriteClick(id: Long) {
        // Runs in viewModelScope and only marks the id as favorite through the use case; clips and
        // playableStory stay unchanged.
        viewModelScope.launch {
            highlightsUseCases.setFavoriteHighlights(id, true)
        }
    }

    fun goToPersonalHighlight() {
        navigate(NavigationEvents.GoToPersonalHighlight)
    }

    sealed class NavigationEvents {
        data class AddToFavorites(val clip: HighlightClip) : NavigationEvents()
        data object GoToPersonalHighlight : NavigationEvents()
        data class ShareStory(val clip: HighlightClip) : NavigationEvents()
    }

    sealed class Errors
}
