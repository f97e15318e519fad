/*
 * Keeps the highlight sessions shown to the UI and turns user actions into navigation events. Init
 * sets loading, collects the paging flow into highlightVideos and requests the first page.
 * checkNewArrivals caches the newest sessions and reports the top one; addNewHighlights merges the
 * cached ones not yet shown, newest first.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.entities.highlights.toMiniDump
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.HighlightsUseCases
import kotlinx.coroutines.launch

class HighlightsViewModel(
    val highlightsUseCases: HighlightsUseCases,
    val analytics: PSAnalytics
) : NavigationViewModel<HighlightsViewModel.NavigationEvents, HighlightsViewModel.Errors>() {

    /**
     * Filled only by checkNewArrivals and read by addNewHighlights; each successful check replaces
     * its contents wholesale.
     */
    private val newDumpItems = mutableListOf<SessionMiniDump>()

    internal val highlightVideosMutable = MutableObservable<List<SessionMiniDump>?>()
    val highlightVideos: Observable<List<SessionMiniDump>?> = highlightVideosMutable

    sealed class Errors {}

    sealed class NavigationEvents {
        data object OpenIdentityScreen : NavigationEvents()
        data object OpenHighlightsSessionScreen : NavigationEvents()
        data object OpenFavoritesHighlightsScreen : NavigationEvents()
        data class CheckLatestDumps(val data: SessionMiniDump?) : NavigationEvents()
    }

    init {
        setLoadingState(true)
        // Collected in a separate coroutine so loadPagingHighlights below does not wait for the
        // flow to complete.
        viewModelScope.launch {
            highlightsUseCases.getHighlightsManualPagingFlow().collect(HighlightsPagingCollector(this@HighlightsViewModel))
        }
        viewModelScope.launch {
            loadPagingHighlights()
        }
    }

    fun addNewHighlights(existedHighlightsIds: List<Long>) {
        // An empty ID list leaves the shown list untouched, even if new sessions are cached.
        if (existedHighlightsIds.isNotEmpty()) {
            // Keeps the cached sessions whose sessionId is not among the given IDs, e.g. cached 5,
            // 6, 7 with IDs 5 gives 6, 7.
            val dumps = newDumpItems.filter { dump ->
                existedHighlightsIds.none { existedId ->
                    existedId == dump.sessionId
                }
            }
            val mutableList = highlightVideosMutable.value?.toMutableList() ?: mutableListOf()
            dumps.forEach { sessionMiniDump ->
                mutableList.add(0, sessionMiniDump)
            }
            val sort = mutableList.sortedWith(AddNewHighlightsComparator())
            highlightVideosMutable.value = sort
        }
    }

    /**
     * The defaults fetch the first 50 items; the results arrive through the paging flow collected
     * in init, not as a return value.
     */
    fun loadPagingHighlights(skip: Int = 0, take: Int = 50) {
        viewModelScope.launch {
            highlightsUseCases.loadHighlightsForManualPaging(skip, take)
        }
    }

    fun checkNewArrivals() {
        viewModelScope.launch {
            when (val response = highlightsUseCases.loadHighlightsToCheckUpdates()) {
                is Response.Success -> {
                    // A null payload gives an empty list, which clears the cache and navigates
                    // with null.
                    val sort = response.data?.toMiniDump()?.sortedWith(CheckNewArrivalsComparator()) ?: listOf()
                    newDumpItems.clear()
                    newDumpItems.addAll(sort)
                    navigate(NavigationEvents.CheckLatestDumps(sort.firstOrNull()))
                }
                else -> {}
            }
        }
    }

    fun onFacilityItemClick(sessionDump: SessionMiniDump) {
        viewModelScope.launch {
            highlightsUseCases.saveSelectedSession(sessionDump)
            when {
                // user is in analytic_scope and not assigned to the current analytic for the selected session.
                sessionDump.hasAnalyticScope == true && sessionDump.isUserAssignedAnalytic == false -> {
                    navigate(NavigationEvents.OpenIdentityScreen)
                }
                // everyone else proceeds to the session screen
                else -> {
                    navigate(NavigationEvents.OpenHighlightsSessionScreen)
                }
            }
        }
    }

    fun onFavoritesClick() {
        navigate(NavigationEvents.OpenFavoritesHighlightsScreen)
    }
}
