/*
 * Drives the coach QR-login screen by loading facilities, keeping them sorted for display and
 * turning clicks into navigation events or errors. Facility lists go into the private mutable
 * observable, from updateFacilities at construction or from the cache in validateConnection, and
 * the mediator republishes each one sorted through facilitiesListLive. After each list arrives,
 * one collector job per facility listens to that facility's flow and swaps in the cached list when
 * it differs. Loading state is raised while work runs and lowered when it finishes or a flow
 * emits. Navigation and errors go out through the base class's navigate and postError.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QRSportType
import com.aldevia.common.entities.qrlogin.QrLoginEnterType
import com.aldevia.common.mvvm.MediatorLiveData
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import kotlin.comparisons.compareBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QrEntranceCoachViewModel(
    private val useCases: QrLoginUseCases,
    communicationUseCase: QrLoginCommunicationUseCase,
    purchaseUseCase: PurchaseCommunicationUseCase,
    private val analytics: PSAnalytics,
    private val userRepository: UserRepository,
) : QrLoginCommunicationViewModel<QrEntranceCoachViewModel.NavigationEvents, QrEntranceCoachViewModel.Errors>(
    communicationUseCase,
    purchaseUseCase
) {
    /**
     * Holds the unsorted list; the mediator sorts it for display, and the flow collectors compare
     * their cached list against it before writing.
     */
    private val facilitiesListLiveMutable: MutableObservable<List<FacilityQr>> =
        MutableObservable()
    private val facilitiesListMediatorMutable: MediatorLiveData<List<FacilityQr>> =
        MediatorLiveData()
    val facilitiesListLive: Observable<List<FacilityQr>> = facilitiesListMediatorMutable
    override val facilityId: Int? = null

    /**
     * One job per facility collector, kept so the next subscription can cancel all of them before
     * starting new ones.
     */
    private val facilityFlowJobs: MutableList<Job> = mutableListOf()

    init {
        loadAllData()
    }

    fun loadAllData() {
        // Sorts by active courts, highest first, then by name: counts 2, 5 and 5 give keys -2, -5
        // and -5, so both fives come first, ordered by facilityName, and the two comes last.
        facilitiesListMediatorMutable.addSource(facilitiesListLiveMutable) { liveList ->
            facilitiesListMediatorMutable.value = liveList.sortedWith(
                compareBy(
                    { (it.activeCourtsCount * -1) },
                    { it.facilityName }
                )
            )
        }

        loadFacilityInfo()
    }

    override fun validateConnection() {
        viewModelScope.launch {
            setLoadingState(true)
            communicationUseCase.validateConnection(facilityId)

            // Reads the cached list instead of calling updateFacilities, then resubscribes so the
            // collectors match that list.
            val facilitiesList = useCases.getCachedFacilitiesFlowList()
            facilitiesListLiveMutable.value = facilitiesList
            signToFacilitiesFlow(facilitiesList)
            setLoadingState(false)
        }
    }

    private fun loadFacilityInfo() {
        viewModelScope.launch {
            setLoadingState(true)
            when (val updateResponse =
                useCases.updateFacilities(QrLoginEnterType.CoachEnter)) {
                is Response.Success -> {
                    // A success with null data leaves the shown list unchanged, but the empty
                    // fallback on the next line still cancels every running facility collector.
                    updateResponse.data?.let { facilitiesListLiveMutable.value = it }
                    signToFacilitiesFlow(updateResponse.data ?: emptyList())
                }
                is Response.IOError -> postError(Errors.IOError)
                is Response.UndefinedError -> postError(Errors.UndefinedError)
                is Response.Error -> postError(Errors.GenericError(updateResponse.message))
            }
            setLoadingState(false)
        }
    }

    fun onScanQrClick() {
        analytics.sendAnalyticEvent(
            "login_smartcourt_scan_qr_button_click"
        )

        navigate(NavigationEvents.OpenScanQrEvent)
    }

    fun onFacilityItemClick(facilityId: Int, facilitySportId: Int) {
        /**
         *  Always navigates to the given facility.
         *  If the user's sports were loaded and don't contain the facility's sport, the sport is first added
         *  to the user, and on success also to the local repository.
         */
        viewModelScope.launch {
            when (val userSportsResponse = useCases.getUserSports()) {
                is Response.Success -> {
                    val matchingUserSport =
                        userSportsResponse.data?.find { sportItem: QRSportType -> sportItem.sportTypeId == facilitySportId }
                    if (matchingUserSport != null) {
                        navigate(NavigationEvents.OpenSmartCourtsEvent(facilityId))
                    } else {
                        val addToUserSportResponse = useCases.addSportToUser(facilitySportId)
                        // Navigation waits until the add call has returned, whatever its result.
                        if (addToUserSportResponse is Response.Success) {
                            userRepository.addSportToUser(facilitySportId)
                        }
                        navigate(NavigationEvents.OpenSmartCourtsEvent(facilityId))
                    }
                }
                else -> {
                    navigate(NavigationEvents.OpenSmartCourtsEvent(facilityId))
                }
            }
        }
    }

    private fun signToFacilitiesFlow(facilitiesList: List<FacilityQr>) {
        setLoadingState(true)

        // Cancelling first keeps each facility at a single collector; without it, calls from both
        // loadFacilityInfo and validateConnection would stack collectors that all write the list.
        facilityFlowJobs.forEach { it.cancel() }
        facilityFlowJobs.clear()
        facilitiesList.forEach { facility ->
            facilityFlowJobs += viewModelScope.launch {
                // Facilities with no flow are skipped; the others are collected until
                // viewModelScope is cancelled or this function runs again.
                val listenableFlow = useCases.getFacilityFlowById(facility.id) ?: return@launch
                listenableFlow.collect {
                    val instantFacilitiesList = useCases.getCachedFacilitiesFlowList()
                    // We only update the facilities list if needed.
                    if (facilitiesListLiveMutable.value != null && facilitiesListLiveMutable.value != instantFacilitiesList) {
                        facilitiesListLiveMutable.value = instantFacilitiesList
                    }
                    setLoadingState(false)
                }
            }
        }
    }

    sealed class NavigationEvents {
        object OpenScanQrEvent : NavigationEvents()
        data class OpenSmartCourtsEvent(val facilityId: Int) : NavigationEvents()
    }

    /**
     * Response.Error keeps its message in GenericError, while IOError and UndefinedError carry no
     * data.
     */
    sealed class Errors {
        object IOError : Errors()
        object UndefinedError : Errors()
        data class GenericError(val message: String?) : Errors()
    }
}
