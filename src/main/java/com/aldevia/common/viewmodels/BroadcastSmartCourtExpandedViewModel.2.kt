package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import javax.inject.Inject
import kotlinx.coroutines.launch

class BroadcastSmartCourtExpandedViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val qrLoginUseCases: QrLoginUseCases,
    private val bcUseCases: BroadcastCenterUseCases,
    private val analytics: PSAnalytics
) : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>() {

    val facilityQrLiveMutable = MutableObservable<FacilityQr>()

    val facilityQr: Observable<FacilityQr>

    private val courtActivityStatusLive: Observable<BCCourtStatusInfo>

    private var currentNotification: CommonNotification? = null

    private var selectedSmartCourt: BCActualSmartCourt? = null

    private val goCameraAnglesLiveMutable = MutableObservable<List<BCAngleStatusInfo>>()

    private fun goHasNotification(notificationsList: CommonNotification?): Boolean {
        // The first angle whose live court id matches the notification wins: it is stored and
        // shown, and the scan stops. A null notification always yields false.
        goCameraAnglesLiveMutable.value?.forEach { cameraStatusInfo ->
            cameraStatusInfo.courtAngle.liveCourtId?.toLong()?.let {
                if (notificationsList != null && notificationsList.liveCourtId == it) {
                    currentNotification = notificationsList
                    handleNotification(notificationsList)
                    return true
                }
            }
        }
        return false
    }

    fun shouldLock(court: BCAngleStatusInfo): Boolean {
        court.courtAngle.court.id?.let {
            // A court with no id, no matching smart court or no login flag is never locked.
            return facilityQrLiveMutable.value?.smartCourts?.find { smartCourt -> smartCourt.id == it }?.isMobileLoginAllowed?.not() ?: false
        }

        return false
    }

    fun shouldDisableLiveReplay(court: BCAngleStatusInfo): Boolean {
        court.courtAngle.court.id?.let {
            facilityQrLiveMutable.value?.smartCourts?.find { smartCourt -> smartCourt.id == it }?.let { court ->
                if (court.toCourtActivity(userRepository.userId, facilityQrLiveMutable.value) is CourtActivityStatus.Offline) {
                    return true
                }
                return court.isMobileLoginAllowed?.not() ?: false
            }
        }

        return false
    }

    private fun handleNotification(currentNotification: CommonNotification) {
        val cameraStatusInfo = goCameraAnglesLiveMutable.value?.find { it.courtAngle.liveCourtId?.toLong() == currentNotification.liveCourtId }
        navigate(
            NavigationEvents.ShowNotificationEvent(
                currentNotification.type,
                cameraStatusInfo?.courtAngle?.court?.displayName ?: "",
                currentNotification.message
            )
        )
    }

    fun stopQrSessionForAdmin() {
        // Only the first smart court's schedule is ended; nothing happens when the list is empty
        // or that court has no schedule.
        facilityQrLiveMutable.value?.smartCourts?.firstOrNull()?.schedule?.let { schedule ->
            endSessions(schedule)
        }
    }

    private fun endSessions(vararg schedules: SmartCourtSchedule) {
        // Returning early keeps an empty call from toggling the loading state on and off.
        if (schedules.isEmpty()) return
        viewModelScope.launch {
            setLoadingState(true)
            schedules.forEach { schedule -> qrLoginUseCases.removeGoingActivity(schedule.id, schedule.hostedLiveCourtId) }
            setLoadingState(false)
        }
    }

    fun currentNotificationGotIt() {
        // Does nothing until goHasNotification has captured a notification. The stored
        // notification is not cleared after removal.
        currentNotification?.let {
            viewModelScope.launch {
                bcUseCases.removeNotification(it)
            }
        }
    }

    fun onActionButtonClick() {
        // Any status other than ReadyToStart or Running leaves the button without effect.
        if (courtActivityStatusLive.value is BCCourtStatusInfo.ReadyToStart) {
            if (selectedSmartCourt?.isGoCamera == true) {
                analytics.sendAnalyticEvent("admin_gomobile_card_start_session_button_click")
            } else {
                analytics.sendAnalyticEvent("admin_smartcourt_card_start_session_button_click")
            }
            goToSettings()
        } else if (courtActivityStatusLive.value is BCCourtStatusInfo.Running) {
            // True when any service or angle of the court is still running
            val shouldShowStopSessionDialog =
                courtActivityStatusLive.value?.smartCourt?.courtServices?.filter { service -> service.toCourtAngleInfo(
                    courtActivityStatusLive.value?.smartCourt
                ) is BCAngleStatusInfo.Running }?.isNotEmpty() == true
                        || courtActivityStatusLive.value?.smartCourt?.courtAngles?.filter { service -> service.toCourtAngleInfo(
                    courtActivityStatusLive.value?.smartCourt
                ) is BCAngleStatusInfo.Running }?.isNotEmpty() == true
            navigate(NavigationEvents.ShowStopSessionDialog(shouldShowStopSessionDialog))
        }
    }

    fun onStopSessionConfirmed() {
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_stop_session_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_stop_session_button_click")
        }
        // The session is stopped before the schedules are extended and ended.
        stopSession()
        viewModelScope.launch {
            this@BroadcastSmartCourtExpandedViewModel.selectedSmartCourt?.facilityQr?.let {
                val qr = qrLoginUseCases.extendSchedulesAndWizards(it)
                // The refreshed QR must be stored first, because stopQrSessionForAdmin reads the
                // schedule from facilityQrLiveMutable rather than from this result.
                facilityQrLiveMutable.value = qr
                stopQrSessionForAdmin()
            }
        }
    }

}
