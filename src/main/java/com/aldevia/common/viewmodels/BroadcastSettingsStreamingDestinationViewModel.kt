/*
 * Holds the streaming destination and court name shown on a broadcast settings screen, and records
 * whether the last destination should be reused. syncCurrentStreaming should run first: it starts
 * copying cached settings into the destination observable and finds the court linked to the first
 * station waiting to start. That court's name, or else the facility name, feeds courtNameLive. The
 * same court decides which analytics event name the click and checkbox handlers send.
 * setUseLastSavedDestinations stores the flag locally, then saves or clears the default
 * destination through the use cases while a loading state is shown.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import kotlinx.coroutines.launch

class BroadcastSettingsStreamingDestinationViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    private val utilsRepository: UtilsRepository,
    private val analytics: PSAnalytics
) : NavigationViewModel<BroadcastSettingsStreamingDestinationViewModel.NavigationEvents, BroadcastSettingsStreamingDestinationViewModel.Errors>() {
    sealed class NavigationEvents {
        object OpenChangeDestinationScreenEvent : NavigationEvents()
    }

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }

    /**
     * Mutable source that the settings collector writes; outside the class it is read through
     * streamingDestinationLive.
     */
    internal val streamingDestinationMutableLive = MutableObservable<IStreamingDestination>()
    val streamingDestinationLive: Observable<IStreamingDestination> = streamingDestinationMutableLive

    private var actualSmartCourt: BCActualSmartCourt? = null
    private val courtNameLiveMutable = MutableObservable<String>()
    val courtNameLive: Observable<String> = courtNameLiveMutable

    /**
     * Each call launches another collector that runs until viewModelScope ends. Null settings or a
     * null destination leave the current value unchanged.
     */
    fun syncCurrentStreaming() {
        viewModelScope.launch {
            bcUseCases.getCachedSettingsFlow().collect {
                it?.streamingDestination?.let {
                    streamingDestinationMutableLive.value =it
                }
            }
        }

        // first() needs at least one station id and throws on an empty list.
        val stationToBeStartedId = bcUseCases.getStationsIdsToBeStarted().first()
        // Reads only values already held in the replay cache, so nothing is found if no court list
        // has been emitted yet.
        actualSmartCourt = bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()
            ?.find { it.adminMobileStationId == stationToBeStartedId }

        (actualSmartCourt?.courtName ?: bcUseCases.getCurrentFacilityInfo()?.facilityName)?.let { courtNameLiveMutable.value = it }
    }

    fun onChangeDestinationClick() {
        // A null court, meaning sync has not run or no court matched, falls to the smart-court
        // event.
        if (actualSmartCourt?.isGoCamera == true)
            analytics.sendAnalyticEvent("admin_gomobile_new_session_streaming_destinations_change_destination_button_click")
        else
            analytics.sendAnalyticEvent("admin_smartcourt_new_session_streaming_destinations_change_destination_button_click")
        navigate(NavigationEvents.OpenChangeDestinationScreenEvent)
    }

    fun setUseLastSavedDestinations(isUseLastDestinationSaved: Boolean) {
        if (actualSmartCourt?.isGoCamera == true)
            analytics.sendAnalyticEvent("admin_gomobile_new_session_streaming_destinations_checkbox_change_state_action")
        else
            analytics.sendAnalyticEvent("admin_smartcourt_new_session_streaming_destinations_checkbox_change_state_action")

        // Uses firstOrNull, unlike the other lookups, so an empty list gives a null id here
        // instead of throwing. With no matching court, mobileCourtId becomes -1.
        val stationToBeStartedId = bcUseCases.getStationsIdsToBeStarted().firstOrNull()
        val mobileCourtId =
            bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()
                ?.find { it.adminMobileStationId == stationToBeStartedId }?.mobileCourtId ?: -1
        // The flag is keyed by court id and the current destination id, which is null until
        // settings have arrived.
        utilsRepository.setIsUseLastStreamDestination(mobileCourtId.toLong(), streamingDestinationMutableLive.value?.id?.toLong(), isUseLastDestinationSaved)

        viewModelScope.launch {
            setLoadingState(true)
            // Unchecking passes null to clear the saved default for this court.
            if (!isUseLastDestinationSaved) {
                bcUseCases.saveClubAdminDefaultStreamingDestination(null, mobileCourtId.toLong())
            } else {
                bcUseCases.saveClubAdminDefaultStreamingDestination(streamingDestinationMutableLive.value?.id?.toLong(), mobileCourtId.toLong())
            }

            // Refreshes facility attributes; -1 is passed when no facility is known.
            bcUseCases.collectBCFacilitiesAttributes(bcUseCases.getCurrentFacilityInfo()?.id ?: -1L)
            setLoadingState(false)
            bcUseCases.identityUser()
        }
    }

    /**
     * Uses the same court and destination key as the setter and returns false when nothing is
     * stored.
     */
    fun isUseLastSavedDestinations(): Boolean {
        val mobileCourtId =
            bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()
                ?.find { it.adminMobileStationId == bcUseCases.getStationsIdsToBeStarted().first() }?.mobileCourtId ?: -1
        return utilsRepository.getIsUseLastStreamDestination(
            mobileCourtId.toLong(),
            streamingDestinationMutableLive.value?.id?.toLong(), false
        )
    }
}
