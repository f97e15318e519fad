package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.MPCInteractionType
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UserThirdPartyIntegrationType
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.launch

class QrLoginViewModel(
    private val useCases: QrLoginUseCases,
    private val userRepository: UserRepository,
    private val analytics: PSAnalytics,
) : QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>() {
    open class ViewState {
    }

    sealed class NavigationEvents {
        class ShowMPCIntegrationScreen(val clipId: Long, val mpcInteractionType: MPCInteractionType, val realClipUrl: String?=null) : NavigationEvents()
    }

    sealed class Errors {
        object IOError : Errors()
        object UndefinedError : Errors()
        class GenericError(val message: String?) : Errors()
    }

    internal val facilityQrLiveMutable: MutableObservable<FacilityQr> = MutableObservable(null)

    private var selectedSmartCourt: SmartCourt? = null
    var idOfUser: Int = 0


    //region common actions
    fun onStopSessionConfirmed() {
        val activityCurrent = selectedSmartCourt?.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        val schedule = activityCurrent?.smartCourt?.schedule
        // Highlight schedules are stopped through the bundle stop and send no analytics event.
        // Other schedules end the session, and if no court is selected only the click event is
        // sent.
        if (schedule?.isHighLight == true) {
            viewModelScope.launch {
                setLoadingState(true)
                useCases.makeBundleStop(schedule.id)
                setLoadingState(false)
            }
        }else {
            analytics.sendAnalyticEvent("smartcourts_stop_session_button_click")
            schedule?.let {
                onEndSessionClick(it)
            }
        }
    }
    //endregion


    //region admin actions
    fun onRemoveUserClick(user: Participator) {
        // A participant without an id is ignored.
        user.id?.let { removeUserFromSession(listOf(it)) }
    }

    internal fun onJoinToSessionAsAdminClick(schedules: SmartCourtSchedule, court: SmartCourt) {
        analytics.sendAnalyticEvent("smartcourts_join_session_button_click")
        joinToSessionsAsAdmin(userRepository.userId, court, schedules)
    }

    private fun joinToSessionsAsAdmin(userId: Int, court: SmartCourt, vararg schedules: SmartCourtSchedule) {
        // A court role with typeId 2998 is what lets an admin skip the payment check below.
        val fastLoginCourtRole = court.roles?.find { courtRole ->
            courtRole.typeId == 2998
        }
        // Without that role, and unless the schedule is known not to be a highlight, go through the payment check
        if (fastLoginCourtRole == null && court.schedule?.isHighLight != false) {
            val scheduleIds = schedules.map { it.id }
            isUserPaid(userId, court, scheduleIds)
            return
        }

        // This check comes after the payment branch, so isUserPaid still runs with an empty id
        // list.
        if (schedules.isEmpty()) return
        viewModelScope.launch {
            setLoadingState(true)
            // Requests run one after another in a single coroutine, and loading stays on until the
            // last one returns.
            schedules.forEach { joinToSessionAsAdminRequest(it.id, userId) }
            setLoadingState(false)
        }
    }

    internal suspend fun joinToSessionAsAdminRequest(scheduleId: Long, userId: Int) {
        when (val response = useCases.joinToScheduleAsAdmin(scheduleId, listOf(userId))) {
            is Response.Success -> response.data
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    private fun removeUserFromSession(usersIds: List<Int>) {
        // Athletes cannot remove users, so for them this does nothing.
        if (!getIsUserAthlete()) {
            selectedSmartCourt?.schedule?.let { schedule ->
                viewModelScope.launch { useCases.leaveFromSchedule(schedule.id, usersIds) }
            }
        }
    }

    fun addUsersToSessionByGroupId(groupsId: List<Long> = emptyList()) {
        // Without a selected court schedule, no request is made.
        selectedSmartCourt?.schedule?.id?.let { longScheduleId ->
            viewModelScope.launch { addUsersToSessionByGroupIdInScope(groupsId, this@QrLoginViewModel, longScheduleId) }
        }
    }
    //endregion

    fun mpcClipConfirmPressed(id: Long, clipUrl: String?) {
        viewModelScope.launch {
            // This reads only the cached latest emission. If the flow has not emitted yet, or
            // there is no MPC entry, nothing navigates.
            val mpcStatus = useCases.getUserThirdPartyIntegrationsFlow().replayCache.firstOrNull()?.firstOrNull { it.integrationType == UserThirdPartyIntegrationType.MPC }
                ?: return@launch
            // A null isConnected counts as not connected, so it leads to CONNECT_SHARE.
            if (mpcStatus.isConnected == true) {
                navigate(NavigationEvents.ShowMPCIntegrationScreen(id, MPCInteractionType.SHARE, clipUrl))
            } else navigate(NavigationEvents.ShowMPCIntegrationScreen(id, MPCInteractionType.CONNECT_SHARE, clipUrl))
        }
    }

    fun mpcClipCancelPressed(id: Long) {
        viewModelScope.launch {
            useCases.dismissMPCEvent(id)
        }
    }

    private fun onEndSessionClick(schedule: SmartCourtSchedule) {
        viewModelScope.launch {
            setLoadingState(true)
            endSessionRequest(schedule.id, schedule.hostedLiveCourtId)
            setLoadingState(false)
        }
    }
}
