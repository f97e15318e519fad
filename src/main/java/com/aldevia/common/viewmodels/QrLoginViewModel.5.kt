package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.Player
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.TaggingHelper
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.ParticipatorRole
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.util.timeToString
import com.soywiz.klock.DateTime
import com.soywiz.klock.Time
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrLoginViewModel :
        QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>() {

    private val timeWhenReplayAvailableMs = 0
    private var sessionTimerJob: Job? = null

    lateinit var userRepository: UserRepository

    lateinit var facilityQrLiveMutable: MutableObservable<FacilityQr?>

    var idOfUser: Int = -1

    private lateinit var courtActivityStatusLiveMutable:
            MutableObservable<CourtActivityStatus?>
    private lateinit var courtActivityStatusLive: Observable<CourtActivityStatus>

    private lateinit var isBookmarkEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isTagEventEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isReplayEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isSettingsEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isShareEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isAddUsersEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isAddUsersVisibleMutableLive: MutableObservable<Boolean>
    private lateinit var isActionButtonEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var sessionTimeMutableLive: MutableObservable<Long?>
    private lateinit var sessionTimeLive: Observable<Long?>
    private var selectedSmartCourt: SmartCourt? = null
    private var liveStreamDeepLink: String = ""

    private fun getCurrentUserParticipator(smartCourt: SmartCourt? = null) =
            smartCourt?.schedule?.participators?.find { it.id != null && it.id == idOfUser }

    private fun startSessionTimer(status: CourtActivityStatus.Running) {
        // The loop runs until the job is cancelled, refreshing the time and the control states
        // once per second.
        sessionTimerJob = getViewModelScope().launch {
            while (true) {
                updateSessionTime(status)
                delay(1000)
            }
        }
    }

    private fun updateSessionTime(status: CourtActivityStatus.Running) {
        // Prefers the time the session actually started, then the scheduled start. With neither,
        // the start is 0, so diff becomes milliseconds since the epoch.
        val sessionStart = status.smartCourt.schedule?.session?.goingAt ?:
            status.smartCourt.schedule?.startTimeMs ?: 0L
        val diff = (DateTime.now().unixMillis - sessionStart).toLong()
        sessionTimeMutableLive.setValue(diff)
        isBookmarkEnabledMutableLive.setValue(isBookmarkAllowed(diff))
        isTagEventEnabledMutableLive.setValue(isTagEventAllowed(diff))
        isReplayEnabledMutableLive.setValue(isReplayAllowed(diff, status))

        // This measures from realSessionStartTime, not the sessionStart used above, so the join
        // cut-off and the displayed session time can differ.
        val timeFromSessionStart = DateTime.currentTimeMillis() - status.realSessionStartTime
        // Falls back to 25 minutes when the facility has no join stop time
        val qrJoinStopTime = facilityQrLiveMutable.getValue()?.settings?.qrJoinStopTime ?: 1500000L
        // Past the cut-off, users already in the session get the dialog hidden and everyone else
        // gets it shown. A navigation event is sent on every one-second tick either way.
        if (timeFromSessionStart > qrJoinStopTime) {
            if (status.isUserInSession()) navigate(NavigationEvents.HideStopJoinDialog)
            else navigate(NavigationEvents.ShowStopJoinDialog(status))
        } else navigate(NavigationEvents.HideStopJoinDialog)

    }

    private fun isBookmarkAllowed(sessionTimeMs: Long): Boolean {
        return courtActivityStatusLiveMutable.getValue().let {
            if (it !is CourtActivityStatus.Running) return@let false
            val currentUserParticipator = getCurrentUserParticipator(it.smartCourt)
            it.isUserInSession() && (currentUserParticipator?.userRole == ParticipatorRole.COACH_ADMIN
                    || currentUserParticipator?.userRole == ParticipatorRole.ADMIN)
                    && TaggingHelper.isTaggingSupported(it.smartCourt.sportType ?: SportType.MultiSport)
                    && getSessionTimeSec() > 60 && it.isRecording()
        }
    }

    private fun isTagEventAllowed(sessionTimeMs: Long): Boolean {
        return courtActivityStatusLiveMutable.getValue().let {
            if (it !is CourtActivityStatus.Running) return@let false
            val currentUserParticipator = getCurrentUserParticipator(it.smartCourt)
            it.isUserInSession() && (currentUserParticipator?.userRole == ParticipatorRole.COACH_ADMIN
                    || currentUserParticipator?.userRole == ParticipatorRole.ADMIN)
                    && TaggingHelper.isTagCreationSupported(
                it.smartCourt.sportType ?: SportType.MultiSport
            )
                    && getSessionTimeSec() > 60 && it.isRecording()
        }
    }

    private fun isReplayAllowed(
            sessionTimeMs: Long,
            courtStatus: CourtActivityStatus.Running
    ): Boolean {

        // A user missing from participators has a null role, which is not PARTICIPANT, so only an
        // explicit PARTICIPANT role blocks replay.
        val isStartedSessionOrCoacherOrAdmin =
                courtStatus.smartCourt.schedule?.participators?.firstOrNull { it.id == idOfUser }?.userRole != ParticipatorRole.PARTICIPANT
        if (!courtStatus.isUserInSession() || !isStartedSessionOrCoacherOrAdmin) return false

        // Replay needs a cloud QR station or a non-blank facility wifi name. Because
        // timeWhenReplayAvailableMs is 0, any positive elapsed time passes.
        return (facilityQrLiveMutable.getValue()?.settings?.isCloudQrStation() == true
                || !facilityQrLiveMutable.getValue()?.settings?.wifiName.isNullOrBlank())
                && sessionTimeMs > timeWhenReplayAvailableMs && courtStatus.isRecording()
    }

    private fun isSharePrivateStreamAvailable(
            courtStatus: CourtActivityStatus
    ): Boolean {
        // The role check also passes when the user is not among the participators. A share link
        // must already be set.
        return courtStatus.smartCourt.schedule?.participators?.find { it.id == idOfUser }?.userRole != ParticipatorRole.PARTICIPANT &&
                (courtStatus is CourtActivityStatus.Running) && courtStatus.isUserInSession() && liveStreamDeepLink.isNotEmpty()
    }

    fun isUserMenuAvailableForUser(): Boolean {
        return selectedSmartCourt?.toCourtActivity(
                idOfUser, facilityQrLiveMutable.getValue()
        )?.let {
            if (it !is CourtActivityStatus.Running) return@let false
            it.isUserInSession() && !getIsUserAthlete()
        } ?: false
    }

    private fun getIsUserAthlete(): Boolean {
        // This is called without a court, so getCurrentUserParticipator returns null and the
        // result is always false.
        return getCurrentUserParticipator()?.userType == Player
    }

    /**
     * Elapsed time is truncated to whole seconds, and anything up to 1000 ms counts as 0. For
     * example, 61500 ms gives 61 s, which clears the 60-second bookmark and tag threshold.
     */
    private fun getSessionTimeSec(): Int {
        return (sessionTimeLive.getValue()?.let {
            if (it > 1000L) it / 1000 else 0L
        } ?: 0L).toInt()
    }

    private fun stopSessionTimer() {
        sessionTimerJob?.cancel()
    }

    fun getSessionTiming(): String {
        val schedule = selectedSmartCourt?.schedule
        if (courtActivityStatusLive.getValue() is CourtActivityStatus.Running && schedule != null) {
            val start = schedule.startTimeMs
            val sessionStart = schedule.session?.goingAt ?: start
            val end = schedule.endTimeMs
            val diffSession = end - start
            // Formats elapsed time against the planned length. For example, a schedule from 10:00
            // to 11:00 with goingAt 10:05, viewed at 10:20, gives "00:15:00 / 01:00:00".
            return Time(TimeSpan((DateTime.currentTimeMillis() - sessionStart).toDouble())).format(TimeFormat.FORMAT_TIME) + " / " +
                    Time(TimeSpan(diffSession.toDouble())).format(TimeFormat.FORMAT_TIME)
        }
        // When the session is not running or there is no schedule, this shows zero elapsed time
        // against the court's configured duration.
        val startStr = "00:00:00"
        val end = selectedSmartCourt?.settings?.durationTime
        return "$startStr / ${timeToString((end?.hours ?: 0), end?.minutes ?: 0)}"
    }

    fun getFacilityWifiName(): String? {
        return facilityQrLiveMutable.getValue()?.settings?.wifiName
    }

    fun getFacilityWifiPass(): String? {
        return facilityQrLiveMutable.getValue()?.settings?.wifiPassword
    }

    private fun setSessionControlsEnabling(
            bookmark: Boolean,
            tagEvent: Boolean,
            replay: Boolean,
            settings: Boolean,
            share: Boolean,
            addUsers: Boolean,
            actionButton: Boolean,
    ) {
        isBookmarkEnabledMutableLive.setValue(bookmark)
        isTagEventEnabledMutableLive.setValue(tagEvent)
        isReplayEnabledMutableLive.setValue(replay)
        isSettingsEnabledMutableLive.setValue(settings)
        isShareEnabledMutableLive.setValue(share)
        isAddUsersEnabledMutableLive.setValue(addUsers)

        // Shown for a running session when the court has role type 2998 or the session is not a highlight
        isAddUsersVisibleMutableLive.setValue(
                selectedSmartCourt?.toCourtActivity(
                        userRepository.getUserId(), facilityQrLiveMutable.getValue()
                ) is CourtActivityStatus.Running && (selectedSmartCourt?.roles?.firstOrNull { it.typeId == 2998 } != null
                        || selectedSmartCourt?.schedule?.isHighLight() == false)
        )

        // A facility coach always gets the action button enabled, whatever was passed in. A
        // missing facility is looked up as id -1.
        isActionButtonEnabledMutableLive.setValue(
                if (userRepository.isUserFacilityCoach(facilityQrLiveMutable.getValue()?.id ?: -1)) true
                else actionButton
        )
    }

    private fun hasVarlightRole(): Boolean {
        return selectedSmartCourt?.roles?.any { it.typeId == 800 } ?: false
    }

    private fun isUserFacilityCoach(): Boolean {
        return facilityQrLiveMutable.getValue()?.let {
            userRepository.isUserFacilityCoach(it.id)
        } ?: false
    }

    private fun isCurrentUserStartedSession(): Boolean {
        val currentUserId = userRepository.getUserId()
        courtActivityStatusLiveMutable.getValue()?.smartCourt?.schedule?.participators
            ?.firstOrNull { it.id == currentUserId }?.let {
                // Returns from the function inside let. When no participator matches the current
                // user, the result is false.
                return it.isScheduleAdmin()
            } ?: return false
    }
}
