package com.aldevia.common.viewmodels

import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.PluginType
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.util.timeToString
import com.soywiz.klock.DateTime
import com.soywiz.klock.Time
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BroadcastSmartCourtExpandedViewModel :
    BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>() {

    private var selectedSmartCourt: BCActualSmartCourt? = null

    private lateinit var bcUseCases: BroadcastCenterUseCases
    private lateinit var facilityQrLiveMutable: MutableObservable<FacilityQr>

    private lateinit var courtActivityStatusLiveMutable: MutableObservable<BCCourtStatusInfo>
    private lateinit var courtActivityStatusLive: Observable<BCCourtStatusInfo>
    private lateinit var isSettingsEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isReplayEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isScoreboardEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isMoreEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isShareEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isActionButtonEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isPreviewButtonEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var isLinkToStreamButtonEnabledMutableLive: MutableObservable<Boolean>
    private lateinit var sessionTimeMutableLive: MutableObservable<Long>
    private var sessionTimerJob: Job? = null

    private lateinit var isAnglesCollapsedLiveMutable: MutableObservable<Boolean>
    private lateinit var isServicesCollapsedLiveMutable: MutableObservable<Boolean>
    private lateinit var liveReplayServiceMutable: MutableObservable<List<BCAngleStatusInfo>>

    private fun handleSessionDataByStatus(courtStatus: BCCourtStatusInfo) {
        // Cancel any earlier timer first, so a new Running status never leaves two loops writing
        // the session time, and every other status stops the counter.
        stopSessionTimer()
        // The scoreboard needs the overlay to be available and at least one SbOverlay or IOnCourt
        // integration; missing settings or integrations count as disabled.
        val isScoreboardEnabled =
            courtStatus.smartCourt.settings?.isScoreboardOverlayAvailable() == true && courtStatus.smartCourt.settings?.integrations?.any {
                it.pluginType == PluginType.SbOverlay || it.pluginType == PluginType.IOnCourt
            } == true
        val goCameraServices =
            courtStatus.smartCourt.courtServices.filter { it.toCourtAngleInfo(courtStatus.smartCourt).angleType == BCAngleType.GoCamera }
        // With no GoCamera services, both this list and the preview list are empty, so preview
        // counts as available.
        val goCameraOfflineServices =
            courtStatus.smartCourt.courtServices.filter {
                val angleInfo = it.toCourtAngleInfo(courtStatus.smartCourt)
                angleInfo.angleType == BCAngleType.GoCamera && angleInfo is BCAngleStatusInfo.Offline
            }
        val goCameraPreviewServices = courtStatus.smartCourt.courtServices.filter {
            val angleInfo = it.toCourtAngleInfo(courtStatus.smartCourt)
            angleInfo.angleType == BCAngleType.GoCamera &&
                    angleInfo !is BCAngleStatusInfo.ReadyToStart &&
                    angleInfo !is BCAngleStatusInfo.Offline &&
                    angleInfo.courtAngle.court.activeTask?.isPreviewActivity() == true
        }
        // Preview is off when all GoCameras are offline or one of them is already previewing
        val isPreviewAvailable = !(goCameraOfflineServices.isNotEmpty() && goCameraOfflineServices.size >= goCameraServices.size || goCameraPreviewServices.isNotEmpty())
        when (courtStatus) {
            is BCCourtStatusInfo.ReadyToStart -> {
                // Before a session starts, the action button follows preview availability, and
                // settings, more, share, preview and link stay off.
                setSessionControlsEnabling(
                    false,
                    isReplayAllowed(),
                    isScoreboardEnabled,
                    false,
                    false,
                    isPreviewAvailable,
                    false,
                    false
                )
            }

            is BCCourtStatusInfo.PreparingVM -> {
                setSessionControlsEnabling(
                    false,
                    isReplayAllowed(),
                    isScoreboardEnabled,
                    false,
                    false,
                    isPreviewAvailable,
                    false,
                    false
                )
            }

            is BCCourtStatusInfo.Running -> {
                // The timer captures this status, so a later Running status must restart it to
                // pick up a new start time.
                startSessionTimer(courtStatus)
                val isSharePrivateStreamAvailable = isSharePrivateStreamAvailable(courtStatus)
                val isInternalLiveStream = isInternalLiveStream(courtStatus)
                val isReplayAllowed = isReplayAllowed()
                // Share needs live streaming enabled, an internal stream destination and a ready
                // live stream.
                val shareEnabled =
                    isSharePrivateStreamAvailable && isInternalLiveStream && courtStatus.isLiveStreamReady()
                val previewEnabled =
                    courtStatus.smartCourt.settings?.isLiveStreamingEnable() == true && isInternalLiveStream && courtStatus.isLiveStreamReady()
                // While running, settings, more and the action button are always on; preview and
                // link-to-stream share one condition.
                setSessionControlsEnabling(
                    true,
                    isReplayAllowed,
                    isScoreboardEnabled,
                    true,
                    shareEnabled,
                    true,
                    previewEnabled,
                    courtStatus.smartCourt.settings?.isLiveStreamingEnable() == true && isInternalLiveStream && courtStatus.isLiveStreamReady()
                )
            }

            is BCCourtStatusInfo.Starting,
            is BCCourtStatusInfo.Stopping,
                -> {
                if (courtStatus is BCCourtStatusInfo.Starting) {
                    // Only Starting resets the counter to zero; Stopping keeps the last elapsed
                    // value on screen.
                    sessionTimeMutableLive.value = 0L
                }
                // During a transition, scoreboard, action and every other control is off.
                setSessionControlsEnabling(
                    false,
                    isReplayAllowed(),
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                )
            }

            is BCCourtStatusInfo.Offline -> {
                // Controls are left as they were, because the screen is closed.
                navigate(NavigationEvents.OpenPreviousScreenEvent)
            }
        }
    }

    /**
     * A facility destination always counts as internal; a user destination counts only when it has
     * a CDN; no destination counts as not internal.
     */
    private fun isInternalLiveStream(courtStatus: BCCourtStatusInfo.Running) =
        when (val destination = courtStatus.smartCourt.settings?.streamingDestination) {
            is BCFacilityStreamingDestination -> true
            is BCUserStreamingDestination -> destination.cdn != null
            else -> false
        }

    private fun startSessionTimer(courtStatus: BCCourtStatusInfo.Running) {
        sessionTimerJob = viewModelScope.launch {
            // Runs until cancelled: the first update is immediate, then one follows every 1000 ms.
            while (true) {
                updateSessionTime(courtStatus)
                delay(1000L)
            }
        }
    }

    private fun stopSessionTimer() {
        sessionTimerJob?.cancel()
    }

    private fun updateSessionTime(courtStatus: BCCourtStatusInfo.Running) {
        val realSessionStartTime: Long = courtStatus.realSessionStartTime
        val currentTime = DateTime.now().unixMillis
        // For example, a start of 1,000,000 and a now of 1,065,000 give 65,000 ms. The value is
        // negative if the start lies ahead of this clock.
        val sessionTime = (currentTime - realSessionStartTime).toLong()
        sessionTimeMutableLive.value = sessionTime
    }

    /**
     * Gives "elapsed / planned", for example "00:01:05 / 01:00:00". With no schedule or no running
     * session, it gives "00:00:00 / " plus the duration from settings, with missing parts taken as
     * 0.
     */
    fun getSessionTiming(): String {
        val courtStatus = courtActivityStatusLiveMutable.value
        return courtStatus?.smartCourt?.schedule?.let { schedule ->
            if (courtActivityStatusLive.value is BCCourtStatusInfo.Running) {
                val scheduleStartTimeMs = schedule.startTimeMs
                val scheduleEndTimeMs = schedule.endTimeMs
                // If the status read here is not Running, elapsed time counts from the scheduled
                // start.
                val realSessionStartTime = if (courtStatus is BCCourtStatusInfo.Running) {
                    courtStatus.realSessionStartTime
                } else {
                    scheduleStartTimeMs
                }
                // For example, a 10:00 to 11:00 schedule gives 3,600,000 ms, shown as "01:00:00".
                val plannedSessionLengthMs = scheduleEndTimeMs - scheduleStartTimeMs
                val sessionTimeMs = DateTime.currentTimeMillis() - realSessionStartTime
                "${Time(TimeSpan(sessionTimeMs.toDouble())).format(TimeFormat.FORMAT_TIME)} / ${Time(TimeSpan(plannedSessionLengthMs.toDouble())).format(TimeFormat.FORMAT_TIME)}"
            } else null
        } ?: run {
            val durationTimeFromSettings = selectedSmartCourt?.settings?.durationTime
            val hours = durationTimeFromSettings?.hours ?: 0
            val minutes = durationTimeFromSettings?.minutes ?: 0
            val seconds = durationTimeFromSettings?.seconds ?: 0
            "00:00:00 / ${
                timeToString(
                    hours,
                    minutes,
                    seconds
                )
            }"
        }
    }

    /**
     * A value not yet set counts as disabled.
     */
    fun isPreviewButtonEnabled() = isPreviewButtonEnabledMutableLive.value == true
    fun isLinkToStreamButtonEnabled() = isLinkToStreamButtonEnabledMutableLive.value == true

    private fun setSessionControlsEnabling(
        settingsEnabled: Boolean,
        replayEnabled: Boolean,
        scoreboardEnabled: Boolean,
        moreEnabled: Boolean,
        shareEnabled: Boolean,
        actionEnabled: Boolean,
        previewEnabled: Boolean,
        linkToStreamEnabled: Boolean,
    ) {
        isScoreboardEnabledMutableLive.value = scoreboardEnabled
        isMoreEnabledMutableLive.value = moreEnabled
        // Replay availability is always recomputed here
        isReplayEnabledMutableLive.value = isReplayAllowed()
        isSettingsEnabledMutableLive.value = settingsEnabled
        isShareEnabledMutableLive.value = shareEnabled
        isActionButtonEnabledMutableLive.value = actionEnabled
        isPreviewButtonEnabledMutableLive.value = previewEnabled
        isLinkToStreamButtonEnabledMutableLive.value = linkToStreamEnabled
    }

    /**
     * Only the first live replay service is checked. The result is false when the list is null or
     * empty, the court id is missing, or the court is absent from the facility QR smart courts.
     */
    private fun isReplayAllowed(): Boolean {
        if (liveReplayServiceMutable.value == null) return false
        val liveReplayServiceMutableToCheck = liveReplayServiceMutable.value?.firstOrNull() ?: return false
        liveReplayServiceMutableToCheck.courtAngle?.court?.id?.let { currentSmartCourtId ->
            facilityQrLiveMutable.value?.smartCourts?.find { it.id == currentSmartCourtId }
                ?.let { smartCourtRigPermission ->
                    if (!(liveReplayServiceMutable.value?.firstOrNull()?.courtAngle?.court?.connectivityState == ConnectivityState.Online &&
                                smartCourtRigPermission.isMobileLoginAllowed() == true) &&
                        !(liveReplayServiceMutable.value?.firstOrNull()?.isParentCourtRunning() == true &&
                                liveReplayServiceMutable.value?.firstOrNull()?.courtAngle?.court?.isOrchestratable() == true)
                    )
                        // Neither rule held: an online court with mobile login allowed, or a
                        // running parent court that is orchestratable.
                        return false
                    return true
                }
        }
        return false
    }

    /**
     * This is true only for a running session with live streaming enabled.
     */
    private fun isSharePrivateStreamAvailable(courtStatus: BCCourtStatusInfo): Boolean {
        if (courtStatus is BCCourtStatusInfo.Running) {
            return courtStatus.smartCourt.settings?.isLiveStreamingEnable() == true
        }
        return false
    }

    /**
     * This is null when no current facility info is available.
     */
    fun getFacilityWifiName() = bcUseCases.getCurrentFacilityInfo()?.wifiName

    fun getFacilityWifiPass() = bcUseCases.getCurrentFacilityInfo()?.wifiPassword

    fun onAnglesHeaderClick() {
        // A null value stays null, so the toggle has no effect until an initial value is set.
        isAnglesCollapsedLiveMutable.value = isAnglesCollapsedLiveMutable.value?.not()
    }

    fun onServicesHeaderClick() {
        isServicesCollapsedLiveMutable.value = isServicesCollapsedLiveMutable.value?.not()
    }
}
