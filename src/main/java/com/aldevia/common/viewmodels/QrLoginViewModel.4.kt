package com.aldevia.common.viewmodels

import com.aldevia.common.app.AppConfig
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.IosQrExpandedCourt
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.ParticipatorRole
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.mvvm.SingleEventObservable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.launch

class QrLoginViewModel(
    internal val useCases: QrLoginUseCases,
    internal val userRepository: UserRepository,
    private val webUtilRepository: WebUtilsRepository,
    private val appConfig: AppConfig
) : QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>() {

    private var selectedSmartCourt: SmartCourt? = null

    internal val facilityQrLiveMutable = MutableObservable<FacilityQr>()
    private val selectedSmartCourtLiveMutable = MutableObservable<SmartCourt>()
    /**
     * Stays 0 until assigned, and all participator and status lookups use this value.
     */
    var idOfUser: Int = 0
    private val courtActivityStatusLiveMutable = MutableObservable<CourtActivityStatus>()
    private val iosQrExpandedCourtLiveMutable = MutableObservable<IosQrExpandedCourt>()
    private val isShareEnabledMutableLive = MutableObservable<Boolean>()
    private val sessionTimeMutableLive = MutableObservable<Long>()
    private val usersInSessionMutableLive = MutableObservable<List<Participator>>()
    private var liveStreamHashCode: String? = null
    private val userWasRemovedEventLive = SingleEventObservable<Boolean>()

    private var liveStreamDeepLink: String? = null

    ///////////////////
    // EVENT RESPONSE
    ///////////////////

    internal fun onJoinToSessionClick(schedule: SmartCourtSchedule, smartCourt: SmartCourt) {
        joinToSession(schedule, court = smartCourt)
    }

    ///////////////////
    // REQUESTS
    ///////////////////

    private fun joinToSession(schedule: SmartCourtSchedule, users: List<Int> = emptyList(), court: SmartCourt) {
        // Loading is cleared after the request finishes, whether it succeeded or posted an error.
        viewModelScope.launch {
            setLoadingState(true)
            joinToSessionRequest(scheduleId = schedule.id, court = court, usersIds = users)
            setLoadingState(false)
        }
    }

    private suspend fun endSessionRequest(scheduleId: Long, courtId: Long) {
        // A successful result is discarded. Only failures are reported.
        when (val response = useCases.removeGoingActivity(scheduleId, courtId)) {
            is Response.Success -> response.data
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    private suspend fun joinToSessionRequest(scheduleId: Long, usersIds: List<Int> = emptyList(), court: SmartCourt) {
        // An empty list means the request joins only the current user.
        val ids = if (usersIds.isEmpty()) listOf(idOfUser) else usersIds
        // A role with typeId 2998 lets the join bypass the payment check.
        val courtRole = court.roles?.firstOrNull { it.typeId == 2998 }
        // A null schedule or null isHighLight counts as not free here.
        val freeSession = court.schedule?.isHighLight == false
        // Without the court role, only sessions explicitly marked as non-highlight skip the payment check
        if (courtRole == null && !freeSession) {
            // On this path no join request is sent; the payment check is used instead, with only
            // the first id.
            isUserPaid(ids.first(), court, listOf(scheduleId))
            return
        }
        when (val response = useCases.joinToSchedule(scheduleId, ids)) {
            is Response.Success -> response.data
            is Response.IOError -> postError(Errors.IOError)
            is Response.UndefinedError -> postError(Errors.UndefinedError)
            is Response.Error -> postError(Errors.GenericError(response.message))
        }
    }

    ///////////////////
    // DATA FLOW
    ///////////////////

    internal fun handleSessionStartNotification(sessionStartWarning: CommonNotification) {
        navigate(NavigationEvents.ShowSessionStartWarning(sessionStartWarning.eventId, sessionStartWarning.type, sessionStartWarning.message))
    }

    internal fun setupSmartCourtDependencies(smartCourt: SmartCourt) {
        // This must run before selectedSmartCourt is overwritten, because it compares the previous
        // court with the new one.
        checkIsUserWasRemoved(oldCourt = selectedSmartCourt, newCourt = smartCourt)
        selectedSmartCourt = smartCourt
        selectedSmartCourtLiveMutable.value = smartCourt
        val courtStatus = smartCourt.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        // Navigation does not stop the update. Status, share and controls below are still set for
        // the Offline or Locked court.
        if ((courtStatus is CourtActivityStatus.Offline || courtStatus is CourtActivityStatus.Locked) &&
            !userRepository.isClubManager()
        ) {
            navigate(NavigationEvents.OpenPreviousScreen)
        }
        courtActivityStatusLiveMutable.value = courtStatus
        // The flag is true only if the facility QR has a role with typeId 100. A null facility
        // gives false.
        iosQrExpandedCourtLiveMutable.value = IosQrExpandedCourt(courtStatus, facilityQrLiveMutable.value?.roles?.firstOrNull { it.typeId == 100 } != null)
        handleSessionDataByStatus(courtStatus)
        handleLiveStreamShareUrl(courtStatus.smartCourt.schedule?.session?.liveStreamHashCode)
        // When participators are null, the previously posted list is kept.
        smartCourt.schedule?.participators?.let { usersInSessionMutableLive.value = it }
    }

    /**
     * The removal event fires only when both snapshots are Running for the same schedule id, and
     * the user was a participator before but is absent now. The first court set (old is null)
     * never fires it.
     */
    private fun checkIsUserWasRemoved(oldCourt: SmartCourt?, newCourt: SmartCourt) {
        if (oldCourt == null) return
        val oldCourtStatus = oldCourt.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        val newCourtStatus = newCourt.toCourtActivity(idOfUser, facilityQrLiveMutable.value)
        if (oldCourtStatus is CourtActivityStatus.Running && newCourtStatus is CourtActivityStatus.Running) {
            if (oldCourtStatus.smartCourt.schedule?.id == newCourtStatus.smartCourt.schedule?.id) {
                val oldParticipator = oldCourtStatus.smartCourt.schedule?.participators?.firstOrNull { it.id == idOfUser }
                if (oldParticipator != null) {
                    val newParticipator = newCourtStatus.smartCourt.schedule?.participators?.firstOrNull { it.id == idOfUser }
                    if (newParticipator == null) {
                        userWasRemovedEventLive.value = true
                    }
                }
            }
        }
    }

    private fun handleLiveStreamShareUrl(streamHashCode: String?) {
        streamHashCode?.let {
            if (streamHashCode != liveStreamHashCode) {
                viewModelScope.launch {
                    // The hash field is assigned only after this coroutine is launched, so a
                    // repeated call with the same hash skips the request. The URL reads the field,
                    // not the parameter.
                    when (val result = webUtilRepository.generateDeepLink(appConfig.aldeViaHomeUrl + "live/private/$liveStreamHashCode")) {
                        is Response.Success -> {
                            // Quote characters around the returned link are trimmed. A null body
                            // falls back to the bare home URL.
                            liveStreamDeepLink = result.data?.trim('"') ?: appConfig.aldeViaHomeUrl
                            // Sharing is re-evaluated only if a court status has already been
                            // posted. Otherwise it waits for the next status update.
                            courtActivityStatusLiveMutable.value?.let { status ->
                                isShareEnabledMutableLive.value = isSharePrivateStreamAvailable(status)
                            }
                        }
                        else -> {
                            println("deep link not ready to share")
                        }
                    }
                }
                liveStreamHashCode = streamHashCode
            }
        }
    }

    private fun handleSessionDataByStatus(courtStatus: CourtActivityStatus) {
        // The timer is stopped on every update and restarted only for Running, so a Running court
        // that stays Running restarts it.
        stopSessionTimer()
        when (courtStatus) {
            is CourtActivityStatus.ReadyToStart -> {
                setSessionControlsEnabling(
                    bookmark = false,
                    tagEvent = false,
                    replay = false,
                    settings = true,
                    share = false,
                    addUsers = false,
                    actionButton = true
                )
            }
            is CourtActivityStatus.Running -> {
                startSessionTimer(courtStatus)
                val currentParticipator = getCurrentUserParticipator(courtStatus.smartCourt)
                val usersCanBeEdited = courtStatus.isUserInSession &&
                    ((facilityQrLiveMutable.value?.let { userRepository.isUserFacilityCoach(it.id) } ?: false) ||
                        currentParticipator?.userRole == ParticipatorRole.COACH_ADMIN)
                val shareAvailable = isSharePrivateStreamAvailable(courtStatus)
                // Replay stays disabled while no session time has been posted.
                val replayAvailable = sessionTimeMutableLive.value?.let { isReplayAllowed(it, courtStatus) } ?: false
                // Settings need an explicit non-highlight schedule. A null schedule or flag
                // disables them.
                val settingsAvailable = courtStatus.isSettingsAvailable && courtStatus.smartCourt.schedule?.isHighLight == false
                setSessionControlsEnabling(
                    bookmark = false,
                    tagEvent = false,
                    replay = replayAvailable,
                    settings = settingsAvailable,
                    share = shareAvailable,
                    addUsers = usersCanBeEdited,
                    actionButton = courtStatus.isActionButtonAllowed
                )
            }
            is CourtActivityStatus.Starting, is CourtActivityStatus.Stopping -> {
                setSessionControlsEnabling(
                    bookmark = false,
                    tagEvent = false,
                    replay = false,
                    settings = false,
                    share = false,
                    addUsers = false,
                    actionButton = false
                )
            }
            else -> {}
        }
    }
}
