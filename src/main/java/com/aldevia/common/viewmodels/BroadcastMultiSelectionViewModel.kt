/*
 * Drives a screen where several smart courts are picked at once to start or stop their sessions.
 * At creation it collects the actual-courts flow, turns each court into a status info and
 * publishes a list with running courts first, then courts ready to start, hiding some GoCamera
 * courts. The UI reports picks through setSelectedCourts or selectAllClick, which keep the
 * selected list, the action-button flag and the select-all flag in step. The start button sends
 * ready courts to the settings screen. The stop button first asks for confirmation through a
 * dialog event, and the confirmed stop runs in a coroutine before navigating back.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.extensions.toCourtStatusInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BroadcastMultiSelectionViewModel(private val bcUseCases: BroadcastCenterUseCases,
                                       communicationUseCase: BroadcastCenterCommunicationUseCase,
                                       orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase,
                                       private val qrLoginUseCases: QrLoginUseCases,
                                       private val analytics: PSAnalytics) :
    BroadcastCenterCommunicationViewModel<BroadcastMultiSelectionViewModel.NavigationEvents,
            BroadcastMultiSelectionViewModel.Errors>(communicationUseCase, orchestratorCommunicationUseCase) {

    /**
     * Error type handed to the base view model as its second type parameter.
     */
    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object UndefinedError : Errors()
        object IOError : Errors()
    }

    sealed class NavigationEvents {
        object OpenPreviousScreenEvent : NavigationEvents()
        /**
         * count is the number of selected Running courts; hasChildren is true if any of them has
         * at least one service or angle.
         */
        data class ShowStopSessionsDialog(val count: Int, val hasChildren: Boolean) : NavigationEvents()
        /**
         * smartCourtIds holds adminMobileStationId values, not court ids.
         */
        data class OpenSettingsScreenEvent(val smartCourtIds: IntArray,
                                           val settingsType: QrLoginSettingsType,
                                           val inputScreen: BCSettingsInputScreen) : NavigationEvents()
    }

    // Observable for SmartCourts status list
    private val courtsActivityStatusLiveMutable = MutableObservable<List<BCCourtStatusInfo>>()
    /**
     * Running courts come first, then ReadyToStart, each group sorted by courtName; any other
     * status is dropped.
     */
    val allCourtActivityStatusLive: Observable<List<BCCourtStatusInfo>> = courtsActivityStatusLiveMutable

    // Observable for selected SmartCourts status list
    private val selectedCourtsActivityStatusLiveMutable = MutableObservable<List<BCCourtStatusInfo>>()
    val selectedCourtsActivityStatusLive: Observable<List<BCCourtStatusInfo>> = selectedCourtsActivityStatusLiveMutable

    /**
     * True exactly when the last list passed to setSelectedCourts was non-empty.
     */
    private val actionButtonsEnablingLiveMutable = MutableObservable(false)
    val actionButtonsEnablingLive: Observable<Boolean> = actionButtonsEnablingLiveMutable

    private val isSelectedAllLiveMutable = MutableObservable(false)
    val isSelectedAllLive: Observable<Boolean> = isSelectedAllLiveMutable

    /**
     * Only ReadyToStart courts among the selection are used, so running ones are ignored; with
     * none ready nothing happens. For example, 3 selected with 2 ready gives BatchSettingsType and
     * two ids, while 1 ready gives SessionSettingsType.
     */
    fun onStartButtonClick() {
        val checkedSmartCourtsIds = selectedCourtsActivityStatusLive.value
            ?.filterIsInstance<BCCourtStatusInfo.ReadyToStart>()
            ?.map { it.smartCourt.adminMobileStationId } ?: emptyList()
        if (checkedSmartCourtsIds.isNotEmpty()) {
            bcUseCases.clearSettingsCache()
            val settingsType = if (checkedSmartCourtsIds.size > 1) {
                QrLoginSettingsType.BatchSettingsType 
            } else {
                QrLoginSettingsType.SessionSettingsType
            }
            // The analytics event depends on whether any court in the full list is a GoCamera, not
            // on the selection.
            if (courtsActivityStatusLiveMutable.value?.any { it.smartCourt.isGoCamera } == true)
                analytics.sendAnalyticEvent("admin_gomobile_multiselection_start_button_click")
            else
                analytics.sendAnalyticEvent("admin_smartcourt_multiselection_start_button_click")
            navigate(NavigationEvents.OpenSettingsScreenEvent(checkedSmartCourtsIds.toIntArray(),
                settingsType, BCSettingsInputScreen.SmartCourtsListScreen))
        }
    }

    /**
     * Only Running courts count here; the dialog event is sent even when that count is zero.
     */
    fun onButtonStopClick() {
        val selected = selectedCourtsActivityStatusLive.value
            ?.filterIsInstance<BCCourtStatusInfo.Running>() ?: emptyList()
        val hasChildren = selected.any { it.smartCourt.courtServices.isNotEmpty() || it.smartCourt.courtAngles.isNotEmpty() }
        navigate(NavigationEvents.ShowStopSessionsDialog(count = selected.size,
            hasChildren = hasChildren))
    }

    fun onStopSessionsConfirmed() {
        // Same test as in onStartButtonClick: true if any listed court is a GoCamera.
        val isGoMobile = courtsActivityStatusLiveMutable.value?.firstOrNull { it.smartCourt.isGoCamera } != null
        if (isGoMobile)
            analytics.sendAnalyticEvent("admin_gomobile_multiselection_stop_button_click")
        else
            analytics.sendAnalyticEvent("admin_smartcourt_multiselection_stop_button_click")
            
        // Stop calls run one after another inside the coroutine. Their results are not checked, so
        // the loading state is cleared and the screen closes once all calls return, whatever they
        // returned.
        viewModelScope.launch {
            setLoadingState(true)
            // The selection is read when the coroutine runs, not when the dialog was confirmed.
            val runningSmartCourts = selectedCourtsActivityStatusLive.value
                ?.filterIsInstance<BCCourtStatusInfo.Running>() ?: emptyList()
            for (smartCourt in runningSmartCourts) {
                // The court-level session is stopped only when the court has a schedule.
                smartCourt.smartCourt.schedule?.let {
                    bcUseCases.stopSession(it.id, smartCourt.smartCourt.mobileCourtId.toLong())
                }
                // Angles and services are mapped against their parent court, and only those whose
                // status is Running are kept. Each kept one is stopped only if its court has an
                // activeTask, and a null liveCourtId is passed through as null.
                val runningAngles = (smartCourt.smartCourt.courtAngles +
                        smartCourt.smartCourt.courtServices).map { it.toCourtAngleInfo(smartCourt.smartCourt) }
                    .filterIsInstance<BCAngleStatusInfo.Running>()
                for (runningAngle in runningAngles)
                    runningAngle.courtAngle.court.activeTask?.let {
                        bcUseCases.stopSession(it.id, runningAngle.courtAngle.liveCourtId?.toLong())
                    }
                // Only the first service holding the QrInAdminService role is handled, and only
                // when the court has a facilityQr. Every schedule loaded for it is removed, while
                // a non-Success response is skipped silently.
                smartCourt.smartCourt.courtServices.firstOrNull { it.court.roles?.contains(BCCourtRole.QrInAdminService) == true }
                    ?.let { courtService ->
                        smartCourt.smartCourt.facilityQr?.let { facilityQr ->
                            val schedules = qrLoginUseCases.loadSchedules(facilityQr.id, courtService.court.id)
                            if (schedules is Response.Success) {
                                schedules.data?.forEach { task ->
                                    qrLoginUseCases.removeGoingActivity(task.id, task.hostedLiveCourtId.toLong())
                                }
                            }
                        }
                    }
            }
            setLoadingState(false)
            navigate(NavigationEvents.OpenPreviousScreenEvent)
        }
    }

    init {
        viewModelScope.launch {
            // If the flow is null nothing is collected and the list is never set. Each emission
            // replaces the whole list but leaves the current selection as it was.
            bcUseCases.getActualSmartCourtsFlow()?.collect(object : FlowCollector<List<BCActualSmartCourt>> {
                override suspend fun emit(courtsInfo: List<BCActualSmartCourt>) {
                    val infos = courtsInfo.map { it.toCourtStatusInfo() }
                    (
                            (infos.asSequence()
                                .filterIsInstance<BCCourtStatusInfo.Running>()
                                .sortedBy { it.smartCourt.courtName } ) +
                                    (infos.filterIsInstance<BCCourtStatusInfo.ReadyToStart>()
                                        .sortedBy { it.smartCourt.courtName })
                    )
                        .toList()
                        // Courts whose GoCamera service is offline or running a preview are hidden
                        .filter { smartCourt ->
                            smartCourt.smartCourt.courtServices.none { service ->
                                val angleInfo = service.toCourtAngleInfo()
                                // A court is hidden when any of its services maps to a GoCamera
                                // angle that is Offline, or that is Running with an active task
                                // marked as a preview activity.
                                angleInfo.angleType == BCAngleType.GoCamera &&
                                        (angleInfo is BCAngleStatusInfo.Offline ||
                                    ((angleInfo is BCAngleStatusInfo.Running) && angleInfo.courtAngle.court.activeTask?.isPreviewActivity == true)) }
                        }.also { courtsActivityStatusLiveMutable.value = it }
                }
            })
        }
    }

    /**
     * Toggles between selecting nothing and selecting everything.
     */
    fun selectAllClick() {
        if (courtsActivityStatusLiveMutable.value?.firstOrNull { it.smartCourt.isGoCamera } != null)
            analytics.sendAnalyticEvent("admin_gomobile_multiselection_select_all_smartcourts_checkbox_click")
        else
            analytics.sendAnalyticEvent("admin_smartcourt_multiselection_select_all_smartcourts_checkbox_click")

        // With 4 listed and 4 selected the selection is cleared, while 2 selected becomes all 4.
        // If both values are null, null == null is true and the selection is cleared.
        val selectedCourts = if (selectedCourtsActivityStatusLiveMutable.value?.size == courtsActivityStatusLiveMutable.value?.size) {
            emptyList()
        } else {
            courtsActivityStatusLiveMutable.value?.toList() ?: emptyList()
        }
        setSelectedCourts(selectedCourts)
    }

    /**
     * Writes the enable flag, the selection and the select-all flag together. Select-all is true
     * when the size matches the full list, and false while the full list is null.
     */
    fun setSelectedCourts(selectedCourts: List<BCCourtStatusInfo>) {
        actionButtonsEnablingLiveMutable.value = selectedCourts.isNotEmpty()
        selectedCourtsActivityStatusLiveMutable.value = selectedCourts
        isSelectedAllLiveMutable.value = selectedCourts.size == courtsActivityStatusLiveMutable.value?.size
    }
}
