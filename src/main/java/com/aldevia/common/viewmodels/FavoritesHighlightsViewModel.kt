/*
 * Shows the user's favorite highlight clips and turns a click on one into navigation to the player
 * screen. Construction starts loading favorites behind a loading flag. getFavoriteClips then
 * collects the favorites flow through FavoriteClipsCollector into the observable. A click cancels
 * that collection before navigating.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoritesHighlightsViewModel(
        val userRepository: UserRepository,
        val highlightsUseCases: HighlightsUseCases,
        val analytics : PSAnalytics
) : NavigationViewModel<FavoritesHighlightsViewModel.NavigationEvents,
        FavoritesHighlightsViewModel.Errors>() {

    sealed class Errors

    sealed class NavigationEvents {
        data class GoToHighlightPlayersScreen(val inputSource: HighlightsSessionInputSource) : NavigationEvents()
    }

    /**
     * Internal so FavoriteClipsCollector can write it, while other code reads the read-only
     * favoritesHighlightsLive.
     */
    internal val favoritesHighlightsLiveMutable = MutableObservable<List<HighlightClip>>()

    val favoritesHighlightsLive: Observable<List<HighlightClip>> = favoritesHighlightsLiveMutable

    /**
     * Cancelled and replaced on each getFavoriteClips call, so repeated calls do not stack
     * collectors.
     */
    private var favoritesJob: Job? = null

    init {
        viewModelScope.launch {
            // The flag wraps the load call, so observers see true until it returns.
            setLoadingState(true)
            highlightsUseCases.loadFavoriteHighlights()
            setLoadingState(false)
        }
    }

    fun getFavoriteClips() {
        favoritesJob?.cancel()
        favoritesJob = viewModelScope.launch {
            highlightsUseCases.getFavoritesHighlightsFlow().collect(FavoriteClipsCollector(this@FavoritesHighlightsViewModel))
        }
    }

    fun onFavoritesItemClick(clip: HighlightClip) {
       // Stops list updates before leaving the screen.
       favoritesJob?.cancel()
       favoritesJob = null
        navigate(NavigationEvents.GoToHighlightPlayersScreen(inputSource =
        HighlightsSessionInputSource.Favorites(clip.id)))
    }
}
