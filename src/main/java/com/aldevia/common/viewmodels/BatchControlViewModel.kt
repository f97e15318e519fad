/*
 * Loads a facility as a stream and shows three counts of its courts. Each emitted facility is
 * stored, a court filter is built from the user id on the first emission only, and all three
 * counters are recomputed. The click handlers send an analytics event and then navigate to court
 * selection with a mode and the loaded facility's id. Until loadFacility has delivered a facility,
 * the clicks and facilityId do nothing or return null.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.CourtSelectionMode
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.util.SmartCourtFilter
import com.aldevia.common.util.SmartCourtFilterImpl
import kotlinx.coroutines.launch

class BatchControlViewModel(
    private val useCases: QrLoginUseCases,
    private val userRepository: UserRepository,
    communicationUseCase: QrLoginCommunicationUseCase,
    purchaseUseCase: PurchaseCommunicationUseCase,
    private val analytics: PSAnalytics
) : QrLoginCommunicationViewModel<BatchControlViewModel.NavigationEvents, BatchControlViewModel.Errors>(communicationUseCase, purchaseUseCase) {

    /**
     * Holds the latest emitted facility and stays null until the first emission, which keeps the
     * click handlers inert.
     */
    private var facilityQr: FacilityQr? = null
    /**
     * Built on the first emission and then reused for every later one.
     */
    private var smartCourtFilter: SmartCourtFilter? = null

    private val facilityQrLiveMutable = MutableObservable<FacilityQr>()
    private val readyToStartCourtsCountLiveMutable = MutableObservable<Int>()
    private val myCourtsCountLiveMutable = MutableObservable<Int>()
    private val occupiedCourtsCountLiveMutable = MutableObservable<Int>()

    val readyToStartCourtsCountLive: Observable<Int> = readyToStartCourtsCountLiveMutable
    val myCourtsCountLive: Observable<Int> = myCourtsCountLiveMutable
    val occupiedCourtsCountLive: Observable<Int> = occupiedCourtsCountLiveMutable

    fun loadFacility(facilityId: Int) {
        setLoadingState(true)
        // If the use case returns a null flow, the safe call skips collecting, so no facility or
        // counts are ever set.
        viewModelScope.launch {
            useCases
                .getFacilityFlowById(facilityId)
                ?.collect { entity ->
                    facilityQr = entity
                    facilityQrLiveMutable.value = entity
                    // This guard keeps one filter instance across repeated emissions.
                    if (smartCourtFilter == null) {
                        smartCourtFilter = SmartCourtFilterImpl(userRepository.getUserId(), facilityQr)
                    }
                    // Runs after the filter exists, so the counts on every emission reflect the
                    // newest court list.
                    setupCourtsCounters(entity)
                    setLoadingState(false)
                }
        }
    }

    fun onReadyToStartCourtsClick() {
        facilityQr?.let {
            analytics.sendAnalyticEvent("batch_control_ready_to_start_click")
            navigate(BatchControlViewModel.NavigationEvents.OpenCourtsSelectionEvent(CourtSelectionMode.ReadyToStart, it.id))
        }
    }

    fun onMyActiveSessionsClick() {
        facilityQr?.let {
            analytics.sendAnalyticEvent("batch_control_my_active_sessions_click")
            navigate(BatchControlViewModel.NavigationEvents.OpenCourtsSelectionEvent(CourtSelectionMode.MyActiveSessions, it.id))
        }
    }

    fun onOccupiedCourtClick() {
        facilityQr?.let {
            analytics.sendAnalyticEvent("batch_control_occupied_click")
            navigate(BatchControlViewModel.NavigationEvents.OpenCourtsSelectionEvent(CourtSelectionMode.Occupied, it.id))
        }
    }

    /**
     * The base class reads this, and it stays null until a facility has loaded.
     */
    override val facilityId: Int? get() = facilityQr?.id

    /**
     * Each count is the size of the filter's subset of facility.smartCourts, falling back to 0 if
     * the filter is null; with three ready courts the first counter becomes 3.
     */
    private fun setupCourtsCounters(facility: FacilityQr) {
        readyToStartCourtsCountLiveMutable.value = smartCourtFilter?.getReadyCourts(facility.smartCourts)?.size?: 0
        myCourtsCountLiveMutable.value = smartCourtFilter?.getMySessionsCourts(facility.smartCourts)?.size ?: 0
        occupiedCourtsCountLiveMutable.value = smartCourtFilter?.getOccupiedCourts(facility.smartCourts)?.size ?: 0
    }

    sealed class NavigationEvents {
        /**
         * Carries the chosen mode together with the id of the facility that was loaded.
         */
        data class OpenCourtsSelectionEvent(var selectionMode: CourtSelectionMode, var facilityId: Int) : NavigationEvents()
    }

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }
}
