/*
 * Builds the list of streaming destinations a user can pick for the first station queued to start,
 * and saves the chosen one into the cached broadcast settings. The init block reads the cached
 * settings, the destinations and the actual smart courts once, then fills the three observables.
 * changeStreamingDestination only records the choice in memory. onSaveClick then writes that
 * choice to the cache and navigates back.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.BroadcastCenterUseCases

class BroadcastChangeStreamingDestinationViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    private val analytics: PSAnalytics
) :
    NavigationViewModel<BroadcastChangeStreamingDestinationViewModel.NavigationEvents, BroadcastChangeStreamingDestinationViewModel.Errors>() {

    // region fields
    private val streamingDestinationsLiveMutable = MutableObservable<List<IStreamingDestination>>()
    val streamingDestinationsLive: Observable<List<IStreamingDestination>> =
        streamingDestinationsLiveMutable

    private val courtNameLiveMutable = MutableObservable<String>()
    val courtNameLive: Observable<String> =
        courtNameLiveMutable

    private val currentDestinationLiveMutable = MutableObservable<IStreamingDestination>()
    val currentDestinationLive: Observable<IStreamingDestination> =
        currentDestinationLiveMutable

    /**
     * Holds the choice between selection and save; it starts as the cached destination and reaches
     * the settings only in onSaveClick.
     */
    private var selectedStreamingDestination: IStreamingDestination? = null
    /**
     * Court matched to the chosen station, used for the screen title and to choose which analytics
     * event is sent.
     */
    private var actualSmartCourt: BCActualSmartCourt? = null

    // endregion

    // region constructor
    init {
        // Uses only the first station queued to start; first() throws NoSuchElementException when
        // that list is empty.
        val choosenStation = bcUseCases.getStationsIdsToBeStarted().first()
        // Looks for the court whose admin mobile station matches that station, in the first list
        // held in the flow's replay cache; courtId stays null if nothing matches.
        val courtId = bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()
            ?.firstOrNull { it.adminMobileStationId == choosenStation.toInt() }
            ?.mobileCourtId
        bcUseCases.getCachedSettings()?.let {
            it.streamingDestination?.let { streamingDesturation ->
                selectedStreamingDestination = streamingDesturation
                currentDestinationLiveMutable.value = streamingDesturation
            }
        }
        // we show all streaming destinations from user
        // also we show the streaming destiantion which is matching by courtId
        // and if it's same as selected show only one. we don't want to show same items twice
        bcUseCases.getStreamingDestinations()?.let { destinations ->
            val courtFacility = destinations.facilityStreamingDestinations?.firstOrNull {
                it.courtId == courtId
            }
            val userDestinations = destinations.userStreamingDestinations?.sortedBy {
                it.priority
            }?.toMutableList()
            val mutableStreamingDesturationsList = mutableListOf<IStreamingDestination>()
            selectedStreamingDestination?.let {
                mutableStreamingDesturationsList.add(it)
            }
            // Removal goes by equality and only for user destinations, so the selected one is not
            // listed a second time among them.
            if (selectedStreamingDestination is BCUserStreamingDestination && userDestinations != null){
                userDestinations.remove(selectedStreamingDestination)
            }
            courtFacility?.let {
                if (it != selectedStreamingDestination){
                    mutableStreamingDesturationsList.add(it)
                }
            }
            // The resulting order is selected, then court facility, then user destinations by
            // ascending priority; for example, a selected U2 with users U1 (priority 2) and U2
            // (priority 1) gives U2, the facility, U1.
            userDestinations?.forEach {
                mutableStreamingDesturationsList.add(it)
            }
            streamingDestinationsLiveMutable.value = mutableStreamingDesturationsList
        }
        actualSmartCourt = bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()
            ?.firstOrNull { it.adminMobileStationId == choosenStation.toInt() }
        // Falls back to the facility name; if both are null, courtNameLive is never set.
        val choosenStationTitle = actualSmartCourt?.courtName ?: bcUseCases.getCurrentFacilityInfo()?.facilityName
        choosenStationTitle?.let { courtNameLiveMutable.value = it }
    }

    // endregion

    // region ui methods
    fun onSaveClick() {
        // When no settings are cached, nothing is saved and no event is sent, but the screen still
        // navigates back.
        bcUseCases.getCachedSettings()?.copy(streamingDestination = selectedStreamingDestination)?.let {
            if (actualSmartCourt?.isGoCamera == true){
                analytics.sendAnalyticEvent("admin_gomobile_new_session_streaming_destinations_change_destination_card_click")
            } else {
                analytics.sendAnalyticEvent("admin_smartcourt_new_session_streaming_destinations_change_destination_card_click")
            }
            bcUseCases.saveSettingsToCache(it)
        }
        navigate(NavigationEvents.OpenPreviousScreenEvent)
    }

    /**
     * Only records the choice; currentDestinationLive is not updated here.
     */
    fun changeStreamingDestination(bcStreamingDestination: IStreamingDestination) {
        selectedStreamingDestination = bcStreamingDestination
    }

    // endregion

    // region types
    sealed class NavigationEvents {
        object OpenPreviousScreenEvent : NavigationEvents()
    }

    /**
     * Error types declared for NavigationViewModel's error parameter; this class raises none of
     * them.
     */
    sealed class Errors {
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
        object UndefinedError : Errors()
    }

    // endregion
}
