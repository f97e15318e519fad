/*
 * Shows one selected session's highlights as three observable clip lists plus the session's
 * summary info, and turns clicks on list items into navigation events. On creation it starts two
 * coroutines side by side. One loads the session's highlights only when the use cases report that
 * a load is needed, and sets the loading state around that load. The other collects the
 * selected-session flow and refreshes every observable on each non-null emission. Each click
 * handler wraps the clip id in the input source that matches its list.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.launch

class HighlightSessionViewModel(
    val userRepository: UserRepository,
    val highlightsUseCases: HighlightsUseCases,
    val analytics: PSAnalytics,
) : NavigationViewModel<HighlightSessionViewModel.NavigationEvents, HighlightSessionViewModel.Errors>() {

    sealed class NavigationEvents {
        data class GoToHighlightsPlayersScreen(val inputSource: HighlightsSessionInputSource) : NavigationEvents()
    }

    sealed class Errors

    private val sessionMiniDumpLiveMutable = MutableObservable<SessionMiniDump>()
    val sessionMiniDumpLive: Observable<SessionMiniDump> = sessionMiniDumpLiveMutable

    private val myMomentsHighlightsLiveMutable = MutableObservable<List<HighlightClip>>()
    val myMomentsHighlightsLive: Observable<List<HighlightClip>> = myMomentsHighlightsLiveMutable

    private val coachingHighlightsLiveMutable = MutableObservable<List<HighlightClip>>()
    val coachingHighlightsLive: Observable<List<HighlightClip>> = coachingHighlightsLiveMutable

    private val tagMeHighlightsLiveMutable = MutableObservable<List<HighlightClip>>()
    val tagMeHighlightsLive: Observable<List<HighlightClip>> = tagMeHighlightsLiveMutable

    init {
        viewModelScope.launch {
            // loadHighlights starts its own coroutine, so this outer launch finishes right away.
            loadHighlights()
        }

        viewModelScope.launch {
            highlightsUseCases.getSelectedSessionHighlightsFlow().collect { session ->
                if (session == null) {
                    // Null emissions are skipped, so the lists published last stay in place.
                    return@collect
                }
                sessionMiniDumpLiveMutable.value = session.dumpInfo
                // A clip goes into My Moments if it is individual, or if its nullable general flag
                // is exactly true. The three filters are applied independently, so one clip can
                // appear in more than one list.
                myMomentsHighlightsLiveMutable.value = session.highlights.filter { it.isIndividualClip || it.isGeneralClip == true }
                coachingHighlightsLiveMutable.value = session.highlights.filter { it.isCoachingTabClip }
                tagMeHighlightsLiveMutable.value = session.highlights.filter { it.isTagMeClip }
                sessionMiniDumpLiveMutable.value = session.dumpInfo
            }
        }
    }

    fun onMyMomentsItemClick(item: HighlightClip) {
        navigate(NavigationEvents.GoToHighlightsPlayersScreen(HighlightsSessionInputSource.MyMoments(item.id)))
    }

    fun onCoachingItemClick(item: HighlightClip) {
        navigate(NavigationEvents.GoToHighlightsPlayersScreen(HighlightsSessionInputSource.Coaching(item.id)))
    }

    fun onTagMeItemClick(item: HighlightClip) {
        navigate(NavigationEvents.GoToHighlightsPlayersScreen(HighlightsSessionInputSource.TagMe(item.id)))
    }

    private fun loadHighlights() {
        viewModelScope.launch {
            // The loading state is raised only when a load actually runs; otherwise the flow
            // collector alone fills the lists.
            if (highlightsUseCases.needsToLoadSelectedSessionHighlights()) {
                setLoadingState(true)
                highlightsUseCases.loadSelectedSessionHighlights()
                setLoadingState(false)
            }
        }
    }
}
