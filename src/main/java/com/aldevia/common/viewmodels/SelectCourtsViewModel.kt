/*
 * Runs a court-selection screen for one facility. It collects the facility's flow and filters its
 * smart courts by the chosen selection mode. It then publishes the sorted court list, the current
 * selection and the selection count through observables. loadFacility must run first, because it
 * sets the mode and the facility that every action method reads. Each facility emission filters
 * the courts again and drops selected courts that are no longer listed. onActionButtonClick
 * starts, joins or asks for stop confirmation depending on the mode, and navigation events carry
 * the facility id and the selected court ids.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.CourtActionType
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.CourtSelectionMode
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.util.SmartCourtFilter
import com.aldevia.common.util.SmartCourtFilterImpl
import kotlinx.coroutines.launch

class SelectCourtsViewModel(
    private val useCases: QrLoginUseCases,
    private val userRepository: UserRepository,
    communicationUseCase: QrLoginCommunicationUseCase,
    purchaseUseCase: PurchaseCommunicationUseCase,
    private val analytics: PSAnalytics
) : QrLoginCommunicationViewModel<SelectCourtsViewModel.NavigationEvents, SelectCourtsViewModel.Errors>(communicationUseCase, purchaseUseCase) {

    /**
     * Built once from the first emission with the current user id. Later emissions reuse it, even
     * if the facility they carry differs.
     */
    private var smartCourtFilter: SmartCourtFilter? = null

    private val facilityQrLiveMutable = MutableObservable<FacilityQr?>()

    private val allCourtsMutableLive = MutableObservable<List<CourtActivityStatus>>()
    val allCourtsLive: Observable<List<CourtActivityStatus>> = allCourtsMutableLive

    private val selectionModeMutableLive = MutableObservable<CourtSelectionMode?>()
    val selectionModeLive: Observable<CourtSelectionMode?> = selectionModeMutableLive

    private val selectedSmartCourtsMutable = MutableObservable<List<SmartCourt>>()
    val selectedSmartCourtsLive: Observable<List<SmartCourt>> = selectedSmartCourtsMutable


    /**
     * Mirrors the size of the selected list. It stays null until the first emission or
     * setSelectedCourts.
     */
    private val selectedCourtsCountMutableLive = MutableObservable<Int?>()
    val selectedCourtsCountLive: Observable<Int?> = selectedCourtsCountMutableLive

    /**
     * Size of the filtered list from the last setupSmartCourts call. It is 0 before any emission.
     */
    var allCourtsSize = 0

    /**
     * The mode is set before launching so that setupSmartCourts sees it. If no flow is returned,
     * the facility stays null and every action method returns early.
     */
    fun loadFacility(facilityId: Int, mode: CourtSelectionMode) {
        selectionModeMutableLive.value = mode
        viewModelScope.launch {
            val facilitySource = useCases.getFacilityFlowById(facilityId) ?: return@launch
            // Runs for every emission until viewModelScope is cancelled. The facility is stored
            // before setup because setupSmartCourts reads it back for toCourtActivity.
            facilitySource.collect {
                facilityQrLiveMutable.value = it
                if (smartCourtFilter == null) {
                    smartCourtFilter = SmartCourtFilterImpl(userRepository.getUserId(), it)
                }
                setupSmartCourts(it)
            }

        }
    }

    /**
     * A null mode yields an empty list. Example: selected ids are {1, 4} and the mode lists courts
     * 1, 2 and 3, so the selection becomes [1] and the count becomes 1. With no prior selection,
     * the selection becomes empty.
     */
    private fun setupSmartCourts(facility: FacilityQr) {
        val sessionCourts = when (selectionModeMutableLive.value) {
            CourtSelectionMode.ReadyToStart -> smartCourtFilter?.getReadyCourts(facility.smartCourts)
            CourtSelectionMode.MyActiveSessions -> smartCourtFilter?.getMySessionsCourts(facility.smartCourts)
            CourtSelectionMode.Occupied -> smartCourtFilter?.getOccupiedCourts(facility.smartCourts)
            else -> null
        } ?: emptyList()

        // Keep only the previously selected courts that are still listed in the current mode
        val selectedSmartCourts = sessionCourts.filter { smartCourt ->
            selectedSmartCourtsMutable.value?.any { it.id == smartCourt.id } == true
        }

        selectedCourtsCountMutableLive.value = selectedSmartCourts.size
        selectedSmartCourtsMutable.value = selectedSmartCourts
        // Sorted by display name. allCourtsSize counts the same courts before mapping.
        allCourtsMutableLive.value = sessionCourts.map { it.toCourtActivity(userRepository.getUserId(), facilityQrLiveMutable.value) }.sortedBy { it.smartCourt.displayName }
        allCourtsSize = sessionCourts.size
    }

    /**
     * The ids are not checked against the listed courts here. The next facility emission removes
     * any that are not listed.
     */
    fun setSelectedCourts(selectedCourts: List<SmartCourt>) {
        selectedSmartCourtsMutable.value = selectedCourts
        selectedCourtsCountMutableLive.value = selectedCourts.size
    }

    fun onActionButtonClick() {
        when (selectionModeMutableLive.value) {
            CourtSelectionMode.ReadyToStart -> onStartSelectedClick()
            CourtSelectionMode.Occupied -> onJoinSelectedClick()
            CourtSelectionMode.MyActiveSessions -> {
                // Falls back to 1 when no count has been set yet.
                navigate(NavigationEvents.ShowStopSessionsEvent(selectedCourtsCountMutableLive.value ?: 1))
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Stopping happens only through this confirmation path, after the ShowStopSessionsEvent round
     * trip.
     */
    fun onStopSessionsConfirmed() {
        onEndSelectedClick()
    }

    /**
     * Returns without navigating if there is no facility or the selection was never set. An empty
     * selection list still navigates with an empty id array.
     */
    private fun onStartSelectedClick() {
        val facility = facilityQrLiveMutable.value ?: return
        val selectedSessions = selectedSmartCourtsMutable.value ?: return
        analytics.sendAnalyticEvent("batch_control_ready_to_start_start_selected_button_click")
        navigate(NavigationEvents.OpenQrLoginSettingsEvent(facility.id, selectedSessions.map { it.id }.toIntArray(), QrLoginSettingsType.BatchSettingsType))
    }

    private fun onEndSelectedClick() {
        analytics.sendAnalyticEvent("batch_control_my_active_sessions_stop_selected_button_click")
        navigateToSmartCourts(CourtActionType.StopSession)
    }

    private fun onJoinSelectedClick() {
        analytics.sendAnalyticEvent("batch_control_occupied_join_selected_button_click")
        navigateToSmartCourts(CourtActionType.JoinToSession)
    }

    /**
     * Shared by join and stop, with the same early returns as starting.
     */
    private fun navigateToSmartCourts(actionType: CourtActionType) {
        val facility = facilityQrLiveMutable.value ?: return
        val selectedSessions = selectedSmartCourtsMutable.value ?: return
        navigate(NavigationEvents.OpenSmartCourtsEvent(facility.id, selectedSessions.map { it.id }.toIntArray(), actionType))
    }

    /**
     * Null until the first facility emission.
     */
    override val facilityId: Int? get() = facilityQrLiveMutable.value?.id

    sealed class NavigationEvents {
        data class OpenSmartCourtsEvent(val facilityId: Int, val smartCourtIds: IntArray, val actionType: CourtActionType) : NavigationEvents()
        data class OpenQrLoginSettingsEvent(val facilityId: Int, val smartCourtIds: IntArray, val settingsType: QrLoginSettingsType) : NavigationEvents()
        data class ShowStopSessionsEvent(val courtsCount: Int) : NavigationEvents()
    }

    sealed class Errors {
        object IOError : Errors()
        object UndefinedError : Errors()
        data class GenericError(val message: String?) : Errors()
    }
}
