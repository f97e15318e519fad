/*
 * The view model turns court and notification streams from BroadcastCenterUseCases into a sorted
 * status list and navigation events for a smart court list screen. init starts two concurrent
 * collectors. One maps each court emission to status info and rebuilds the GoCamera angle list,
 * and on its first emission it loads the schedule notification history. The other routes the first
 * notification of each emission to a ShowNotificationEvent. The two are linked only through shared
 * state (smartCourtsLiveMutable, goCameras and currentNotification), so notification matching
 * works only after mapCourts has run. User actions send analytics events and then navigate or call
 * the use cases to start, stop or rename sessions.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtNewName
import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.extensions.toCourtStatusInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.api.dto.broadcastcenter.ScheduleNotification
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.launch

/**
 * Parameterizes the base view model with this class's NavigationEvents and Errors types.
 */
class BroadcastSmartCourtsViewModel constructor(
    internal val bcUseCases: BroadcastCenterUseCases,
    private val qrLoginUseCases: QrLoginUseCases,
    communicationUseCase: BroadcastCenterCommunicationUseCase,
    orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase,
    private val analytics: PSAnalytics,
) : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtsViewModel.NavigationEvents, BroadcastSmartCourtsViewModel.Errors>(
    communicationUseCase,
    orchestratorCommunicationUseCase
) {

    sealed class NavigationEvents {
        /**
         * Built by onExpandCourtClick, where courtId receives the admin mobile station id passed
         * in as smartCourtId.
         */
        data class OpenExpandedCourtEvent(
            var courtId: Int,
            val extras: Any?,
            val itemPosition: Int?,
            val mobileId: Int?
        ) : NavigationEvents()

        /**
         * goToSettings always sends a one-element array; as a data class property, the IntArray
         * takes part in equals by reference, not by content.
         */
        data class OpenBCSettingsEvent(
            val smartCourtIds: IntArray,
            val settingsType: QrLoginSettingsType,
            val inputScreen: BCSettingsInputScreen
        ) : NavigationEvents()

        /**
         * hasChildren is true when any service or angle of the court maps to
         * BCAngleStatusInfo.Running.
         */
        data class ShowStopSessionDialog(val court: BCCourtStatusInfo, val hasChildren: Boolean) :
            NavigationEvents()

        /**
         * courtName is empty when no cached GoCamera angle has the notification's live court id.
         */
        data class ShowNotificationEvent(
            val notificationType: CommonNotification.CommonType,
            val courtName: String,
            val message: String?
        ) : NavigationEvents()

        /**
         * Sent whenever the notifications flow emits an empty list.
         */
        object HideNotifications : NavigationEvents()
        object OpenMultiSelectEvent : NavigationEvents()
    }

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }

    //live subscriptions
    internal val smartCourtsLiveMutable = MutableObservable<List<BCActualSmartCourt>>()
    /**
     * Holds the QR data extended in stopSession, which stopQrSessionForAdmin then reads.
     */
    private val facilityQrLiveMutable = MutableObservable<FacilityQr>()


    /**
     * Ordered by status group and then by name in mapCourts; renameCurrentCourt replaces one entry
     * in place.
     */
    internal val smartCourtsStatusInfoLiveMutable = MutableObservable<List<BCCourtStatusInfo>>()
    val smartCourtsStatusInfoLive: Observable<List<BCCourtStatusInfo>>
        get() = smartCourtsStatusInfoLiveMutable

    /**
     * Receives the message of a failed rename; a failure with a null message leaves the value
     * unchanged.
     */
    internal val courtRenamingErrorMutable = MutableObservable<String>()
    val courtRenamingError: Observable<String>
        get() = courtRenamingErrorMutable

    /**
     * Set by both notification paths and read by isCurrentEventPresent and
     * currentNotificationGotIt.
     */
    internal var currentNotification: CommonNotification? = null

    /**
     * GoCamera angles from the latest mapCourts call, used to match notifications by live court
     * id.
     */
    private val goCameras = mutableListOf<BCAngleStatusInfo>()

    /**
     * Both launches return at once and run concurrently. A notification that arrives before the
     * first court emission finds no courts and no GoCamera angles, so it is not shown.
     */
    fun init() {
        getSmartcourtsFlow()
        initNotifications()
    }

    private fun initNotifications() {
        viewModelScope.launch {
            // An empty list hides notifications; firstOrNull then gives null, so neither matching
            // path does anything.
            bcUseCases.getNotificationsFlow().collect {
                if (it.isEmpty()) {
                    navigate(NavigationEvents.HideNotifications)
                }
                // The GoCamera match takes precedence. The court list is searched only when
                // goHasNotification returns false. Each court whose mobileCourtId equals the
                // notification's liveCourtId triggers handleNotification, so two courts with the
                // same id navigate twice.
                if (!goHasNotification(it.firstOrNull())) {
                    it.firstOrNull()?.let { notification ->
                        smartCourtsLiveMutable.value?.forEach { court ->
                            if (notification.liveCourtId != null && notification.liveCourtId == court.mobileCourtId.toLong()) {
                                currentNotification = notification
                                handleNotification(notification)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a GoCamera angle has the notification's live court id and the type is
     * not one of the five listed. For example, SCHEDULED_FAILED on a matching GoCamera still sets
     * currentNotification but returns false, so initNotifications then tries the court list.
     */
    private fun goHasNotification(notification: CommonNotification?): Boolean {
        notification ?: return false
        goCameras.forEach {
            it.courtAngle.liveCourtId
                ?.takeIf { notification.liveCourtId == it.toLong() }
                ?.let {
                    currentNotification = notification
                    if (notification.type !in listOf(
                            CommonNotification.CommonType.IMMEDIATE_SUCCEED,
                            CommonNotification.CommonType.IMMEDIATE_FAILED,
                            CommonNotification.CommonType.SCHEDULED_SUCCEED,
                            CommonNotification.CommonType.SCHEDULED_FAILED,
                            CommonNotification.CommonType.NONE
                        )
                    ) {
                        handleNotification(notification)
                        return true
                    }
                }
        }
        return false
    }

    /**
     * Makes the history load run only once, on the first court emission, when
     * smartCourtsLiveMutable already has a value.
     */
    internal var firstLaunch = true
    fun getSmartcourtsFlow() {
        viewModelScope.launch {
            // A null flow means nothing is collected. The raw list is stored before mapping so
            // that getNotifications and the notification collector can read it.
            bcUseCases.getActualSmartCourtsFlow()?.collect {
                smartCourtsLiveMutable.value = it
                // Cached machines are used only when the list is non-null and non-empty; otherwise
                // mapCourts runs with its null default.
                bcUseCases.getCachedVirtualMachines().takeIf { !it.isNullOrEmpty() }?.let { machines ->
                    mapCourts(it, machines)
                } ?: mapCourts(it)

                // getNotifications suspends inside the collector, so the next emission is
                // processed only after all history requests finish.
                if (firstLaunch) {
                    getNotifications()
                    firstLaunch = false
                }
            }
        }
    }

    fun isCurrentEventPresent(): Boolean {
        return currentNotification != null
    }

    internal fun mapCourts(
        courts: List<BCActualSmartCourt>,
        virtualMachines: List<VirtualMachine>? = null
    ) {
        val updatedCourts = courts.map { court -> court.toCourtStatusInfo(virtualMachines) }

        // Groups come in the order Running, Starting, Stopping, PreparingVM, ReadyToStart,
        // Offline, each sorted by courtName. For example, B Running, A Offline and C Running
        // become B, C, A. Any other status subtype is left out of the sorted list.
        updatedCourts.let { unsorted ->
            val sorted = unsorted.filterIsInstance<BCCourtStatusInfo.Running>().sortedBy {
                it.smartCourt.courtName
            } + unsorted.filterIsInstance<BCCourtStatusInfo.Starting>().sortedBy {
                it.smartCourt.courtName
            } + unsorted.filterIsInstance<BCCourtStatusInfo.Stopping>().sortedBy {
                it.smartCourt.courtName
            } + unsorted.filterIsInstance<BCCourtStatusInfo.PreparingVM>().sortedBy {
                it.smartCourt.courtName
            } + unsorted.filterIsInstance<BCCourtStatusInfo.ReadyToStart>().sortedBy {
                it.smartCourt.courtName
            } + unsorted.filterIsInstance<BCCourtStatusInfo.Offline>().sortedBy {
                it.smartCourt.courtName
            }
            smartCourtsStatusInfoLiveMutable.value = sorted
            // Rebuilt from scratch on every mapping, so angles from courts that are no longer
            // emitted drop out.
            goCameras.clear()
            updatedCourts.forEach {
                it.smartCourt.courtServices.forEach {
                    it.toCourtAngleInfo(virtualMachines = virtualMachines).also {
                        if (it.angleType == BCAngleType.GoCamera) {
                            goCameras.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests history for one court at a time. Non-success responses and null data are skipped,
     * and the combined list is stored even when it is empty.
     */
    private suspend fun getNotifications() {
        val notifications = mutableListOf<ScheduleNotification>()
        smartCourtsLiveMutable.value?.forEach {
            val response = bcUseCases.getScheduleNotificationsHistory(it.mobileCourtId.toLong())

            if (response is Response.Success) {
                response.data?.let { courtNotifications ->
                    notifications.addAll(courtNotifications.toList())
                }
            }
        }
        bcUseCases.setScheduleNotificationsHistory(notifications)
    }

    /**
     * The parameter shadows the property of the same name. The court name is looked up only among
     * GoCamera angles.
     */
    internal fun handleNotification(currentNotification: CommonNotification) {
        val court = goCameras.firstOrNull {
            it.courtAngle.liveCourtId?.toLong() == currentNotification.liveCourtId
        }
        navigate(
            NavigationEvents.ShowNotificationEvent(
                currentNotification.type,
                court?.courtAngle?.court?.displayName ?: "",
                currentNotification.message
            )
        )
    }

    /**
     * Removal goes through the use case only; the field keeps its value, so isCurrentEventPresent
     * still returns true afterwards.
     */
    fun currentNotificationGotIt() {
        currentNotification?.let { notification ->
            viewModelScope.launch {
                bcUseCases.removeNotification(notification)
            }
        }
    }

    fun onMultiSelectClick() {
        analytics.sendAnalyticEvent("admin_smartcourts_mult_control_button_click")
        navigate(NavigationEvents.OpenMultiSelectEvent)
    }

    fun onExpandCourtClick(
        smartCourtId: Int,
        extras: Any?,
        itemPosition: Int?,
        mobileId: Int
    ) {
        // The GoMobile event is sent when a court with this admin mobile station id is a GoCamera.
        // The generic event is sent when no such court is found, including when no courts have
        // been loaded yet.
        with(smartCourtsLiveMutable.value) {
            this?.find {
                it.adminMobileStationId == smartCourtId && it.isGoCamera
            }?.let {
                analytics.sendAnalyticEvent("admin_gomobile_smartcourts_card_expanding_tap")
            } ?: run {
                analytics.sendAnalyticEvent("admin_smartcourts_card_expanding_tap")
            }
        }
        navigate(
            NavigationEvents.OpenExpandedCourtEvent(
                smartCourtId, extras, itemPosition, mobileId
            )
        )
    }

    /**
     * ReadyToStart opens session settings and Running asks for stop confirmation; every other
     * status is ignored.
     */
    fun onActionButtonClick(status: BCCourtStatusInfo) {
        when (status) {
            is BCCourtStatusInfo.ReadyToStart -> {
                if (status.smartCourt.isGoCamera) {
                    analytics.sendAnalyticEvent("admin_gomobile_smartcourts_start_session_button_click")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourts_start_session_button_click")
                }
                goToSettings(status)
            }
            is BCCourtStatusInfo.Running -> {
                // Checks services first, then angles, mapping each against the parent court to
                // detect running child sessions.
                val hasPreviewChildren =
                    status.smartCourt.courtServices.any { it.toCourtAngleInfo(status.smartCourt) is BCAngleStatusInfo.Running }
                navigate(
                    NavigationEvents.ShowStopSessionDialog(
                        status,
                        hasPreviewChildren || status.smartCourt.courtAngles.any { it.toCourtAngleInfo(status.smartCourt) is BCAngleStatusInfo.Running })
                )

            }
            else -> {
            }
        }
    }

    /**
     * Expects the Running status carried by ShowStopSessionDialog; any other subtype makes the
     * cast throw.
     */
    fun onStopSessionConfirmed(status: BCCourtStatusInfo) {
        if (status.smartCourt.isGoCamera) {
            analytics.sendAnalyticEvent("admin_gomobile_smartcourts_stop_session_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourts_stop_session_button_click")
        }
        stopSession(status as BCCourtStatusInfo.Running)
    }

    fun convertServiceToAngle(
        angle: ICourtCameraExtension,
        court: BCActualSmartCourt
    ): BCAngleStatusInfo {
        return angle.toCourtAngleInfo(court)
    }

    /**
     * On success, the matching entry is rebuilt with the new name at the same index. That rebuild
     * uses no virtual machine data. If no entry matches, indexOf gives -1, the replacement is
     * skipped and the list is reassigned unchanged.
     */
    fun renameCurrentCourt(courtId: Long, newName: String) {
        viewModelScope.launch {
            val response = bcUseCases.renameAdminCourt(courtId, BCCourtNewName(newName))

            if (response is Response.Success) {
                smartCourtsStatusInfoLiveMutable.value?.toMutableList()?.let { list ->

                    val info = list.firstOrNull { it.smartCourt.mobileCourtId.toLong() == courtId }
                    val index = list.indexOf(info)

                    info?.smartCourt?.copy(courtName = newName)?.toCourtStatusInfo()?.let { renamedInfo ->

                        list.removeAt(index)
                        list.add(index, renamedInfo)
                    }

                    smartCourtsStatusInfoLiveMutable.value = list
                }
            } else if (response is Response.Error) {
                response.message?.let { courtRenamingErrorMutable.value = it }
            } else if (response is Response.IOError) {
                response.throwable.message?.let { courtRenamingErrorMutable.value = it }
            } else if (response is Response.UndefinedError) {
                response.throwable.message?.let { courtRenamingErrorMutable.value = it }
            }
        }
    }
    /**
     * True when any service is a GoCamera that is either Offline or Running with an active preview
     * task. Running without a preview task, or any non-GoCamera service, counts as false.
     */
    fun courtHasActiveGo(court: BCCourtStatusInfo): Boolean {
        return court.smartCourt.courtServices.any {
            it.toCourtAngleInfo().let { angle ->
                when {
                    angle.angleType != BCAngleType.GoCamera -> {
                        false
                    }
                    angle is BCAngleStatusInfo.Running -> {
                        angle.courtAngle.court.activeTask?.isPreviewActivity == true ||
                                angle is BCAngleStatusInfo.Offline
                    }
                    else -> {
                        angle is BCAngleStatusInfo.Offline
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the court has no schedule id. Otherwise it stops the court session, then
     * each running child by its own active task id, then the QR sessions.
     */
    private fun stopSession(status: BCCourtStatusInfo.Running) {
        status.smartCourt.schedule?.id?.let { scheduleId ->

            val childAngles =
                status.smartCourt.courtAngles + status.smartCourt.courtServices

            viewModelScope.launch {
                setLoadingState(true)

                bcUseCases.stopSession(
                    scheduleId,
                    status.smartCourt.mobileCourtId.toLong()
                )

                childAngles.map {
                    it.toCourtAngleInfo(actualCourt = status.smartCourt)
                }.forEach {
                    if (it is BCAngleStatusInfo.Running) {
                        it.courtAngle.court.activeTask?.id?.let { taskId ->
                            bcUseCases.stopSession(
                                taskId,
                                it.courtAngle.liveCourtId?.toLong()
                            )
                        }
                    }
                }

                // stopQrSessionForAdmin launches its own coroutine, so the setLoadingState(false)
                // below can run before those QR sessions have ended.
                status.smartCourt.facilityQr?.let {
                    val extendedQr = qrLoginUseCases.extendSchedulesAndWizards(it)
                    facilityQrLiveMutable.value = extendedQr
                    stopQrSessionForAdmin()
                }

                setLoadingState(false)

            }
        }
    }

    /**
     * Ends only the first smart court's schedule from the extended QR data.
     */
    private fun stopQrSessionForAdmin() {
        facilityQrLiveMutable.value?.smartCourts ?: return
        facilityQrLiveMutable.value?.smartCourts?.firstOrNull()?.schedule
            ?.let { endSessions(it) }
    }

    /**
     * Each schedule is removed in turn with its hosted live court id, all under one loading state.
     */
    private fun endSessions(vararg schedules: SmartCourtSchedule) {
        if (schedules.isEmpty()) return

        viewModelScope.launch {
            setLoadingState(true)

            schedules.forEach {
                qrLoginUseCases.removeGoingActivity(
                    scheduleId = it.id,
                    courtId = it.hostedLiveCourtId.toLong()
                )
            }

            setLoadingState(false)
        }
    }

    /**
     * Clears cached settings before navigating. From onActionButtonClick, only ReadyToStart
     * reaches here, which gives SessionSettingsType.
     */
    private fun goToSettings(courtStatusInfo: BCCourtStatusInfo) {
        bcUseCases.clearSettingsCache()

        val settingsType = when (courtStatusInfo) {
            is BCCourtStatusInfo.Running -> QrLoginSettingsType.EditSettingsType
            else -> QrLoginSettingsType.SessionSettingsType
        }

        val courtId = courtStatusInfo.smartCourt.adminMobileStationId
        navigate(
            NavigationEvents.OpenBCSettingsEvent(
                intArrayOf(courtId),
                settingsType,
                BCSettingsInputScreen.SmartCourtsListScreen
            )
        )
    }
}
