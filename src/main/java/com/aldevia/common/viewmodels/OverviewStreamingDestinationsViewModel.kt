/*
 * Reads the user's streaming destinations once, at construction, and publishes them sorted by
 * priority through a read-only observable. No navigation events are defined, and the error types
 * are only declared for the base view model.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.BroadcastCenterUseCases

class OverviewStreamingDestinationsViewModel(private val bcUseCases: BroadcastCenterUseCases) : NavigationViewModel<OverviewStreamingDestinationsViewModel.NavigationEvents, OverviewStreamingDestinationsViewModel.Errors>() {

    private val streamingDestinationsLiveMutable = MutableObservable<List<IStreamingDestination>>()
    val streamingDestinationsLive: Observable<List<IStreamingDestination>>
            get() = streamingDestinationsLiveMutable

    sealed class NavigationEvents

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }

    /**
     * If the use case returns null, the observable is never set; if the user list is null, an
     * empty list is published.
     */
    init {
        bcUseCases.getStreamingDestinations()?.let { data ->
            streamingDestinationsLiveMutable.value = mutableListOf<IStreamingDestination>().apply {
                // sortedBy is stable, so equal priorities keep their order; priorities 2, 1, 2
                // become 1, 2, 2.
                data.userStreamingDestinations?.sortedBy { it.priority }?.forEach {
                    add(it)
                }
            }
        }
    }
}
