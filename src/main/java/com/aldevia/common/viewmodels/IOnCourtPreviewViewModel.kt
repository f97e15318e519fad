/*
 * Checks that a link looks like a live-scoring address and, if so, loads court data for it. The
 * result is published through three observables rather than through navigation events, since
 * NavigationEvents has no subclasses. The view calls loadPluginData with the link and watches
 * courtData, noData and invalidLink. Each call changes at most one of them, and none if the
 * response is neither Success nor Error.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtData
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.BroadcastCenterUseCases
import kotlinx.coroutines.launch

class IOnCourtPreviewViewModel(private val bcUseCases: BroadcastCenterUseCases) :
    NavigationViewModel<IOnCourtPreviewViewModel.NavigationEvents, IOnCourtPreviewViewModel.Errors>() {

    sealed class NavigationEvents

    sealed class Errors {
        object UndefinedError : Errors()
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
    }

    /**
     * Stays null until a Success response carries non-null data.
     */
    private val courtDataMutable = MutableObservable<IOnCourtData?>()
    val courtData: Observable<IOnCourtData?> = courtDataMutable

    private val noDataMutable = MutableObservable(false)
    val noData: Observable<Boolean> = noDataMutable

    private val invalidLinkMutable = MutableObservable(false)
    val invalidLink: Observable<Boolean> = invalidLinkMutable
    fun loadPluginData(alias: String) {
        viewModelScope.launch {

            // Only aliases containing this path reach the network; any other text sets invalidLink
            // instead.
            if (alias.contains("ioncourt.com/live-scoring/")) {

                when (val response = bcUseCases.loadIOnCourtData(alias)) {
                    is Response.Success -> {
                        val data = response.data
                        // A Success with null data raises noData exactly as an Error does, so the
                        // view cannot tell the two outcomes apart.
                        if (data == null) {
                            noDataMutable.value = true

                        } else {
                            courtDataMutable.value = data
                        }
                    }

                    is Response.Error -> {
                        noDataMutable.value = true
                    }

                    else -> {}
                }

            } else {
                invalidLinkMutable.value = true

            }

        }
    }
}
