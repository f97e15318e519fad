/*
 * Drives a camera aiming screen for one live court. It reads the court's service state from the
 * latest smart-court snapshot, loads the camera settings and follows pushed setting updates for
 * that court. It sends each user change as a camera command. While the service is Running it
 * updates an elapsed-session clock every second. Settings reach observers through
 * aimingSettingsLive. Mode changes show up there at once and are replaced by the server reply, or
 * rolled back to latestValidSettings if the command fails. initData must run first, because it
 * sets the court ids and the service state that every command checks.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.entities.TimeHolder
import com.aldevia.common.entities.aimingsettings.CameraAntiFlickerMode
import com.aldevia.common.entities.aimingsettings.CameraFocusMode
import com.aldevia.common.entities.aimingsettings.CameraNoiseReductionMode
import com.aldevia.common.entities.aimingsettings.CameraWhiteBalanceMode
import com.aldevia.common.entities.aimingsettings.GoMobileCameraCommand
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.util.timeToString
import com.soywiz.klock.DateTime
import com.soywiz.klock.Time
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Planned court session length in minutes, shown as the end part of getSessionTiming's output; 30
 * minutes is 1,800,000 ms.
 */
internal const val DEFAULT_COURT_DURATION_MIN = 30

class CameraAimingViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    private val communicationUseCase: BroadcastCenterCommunicationUseCase,
    private val orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase,
    private val analytics: PSAnalytics
) : BroadcastCenterCommunicationViewModel<CameraAimingViewModel.NavigationEvents, CameraAimingViewModel.Errors>(
    bcCommunicationUseCase = communicationUseCase,
    orchestratorCommunicationUseCase = orchestratorCommunicationUseCase
) {

    /**
     * Result reported with ShowAppliedSettingsDialog after each command. sendCommand maps every
     * successful command to one of these, and uses NotApplied when the service is not Running or
     * the request fails.
     */
    enum class AppliedSettings {
        ZoomIncreased,
        ZoomDecreased,
        ExposureIncreased,
        ExposureDecreased,
        FocusApplied,
        WhiteBalanceApplied,
        AntiFlickerApplied,
        NoiseReductionApplied,
        DaylightModeApplied,
        NightlightModeApplied,
        ExposureValueApplied,
        ExposureTimeMillisecondsValueApplied,
        GainValueApplied,
        SoundOnValueApplied,
        ShowDebugOverlayValueApplied,
        NotApplied
    }

    sealed class NavigationEvents {
        data class ShowAppliedSettingsDialog(val settingType: AppliedSettings) : NavigationEvents()
    }

    sealed class Errors {
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
        object UndefinedError : Errors()
    }

    /**
     * Set only in initData when the matching service is Running, so refreshSettings does nothing
     * until then. It also filters pushed setting notifications to this court.
     */
    private var angleCourtId: Long? = null
    /**
     * Court id that sendCommand passes with every camera command; while it is null, commands send
     * nothing and show no dialog.
     */
    private var liveCourtId: Long? = null
    /**
     * Last settings state taken from the server, a notification or the live value. updateSettings
     * reseeds it from the live value before making an optimistic change, so a failed command can
     * restore it.
     */
    var latestValidSettings: NewGoMobileCameraSettings? = null

    /**
     * Can briefly lead latestValidSettings, because updateSettings publishes an optimistic copy
     * before the command is answered.
     */
    private val aimingSettingsLiveMutable = MutableObservable<NewGoMobileCameraSettings?>()
    val aimingSettingsLive: Observable<NewGoMobileCameraSettings?> = aimingSettingsLiveMutable

    private var sessionTimerJob: Job? = null
    private val sessionTimeMutableLive = MutableObservable<Long>(0L)
    val sessionTimeLive: Observable<Long> = sessionTimeMutableLive

    /**
     * Latest service state for the court. sendCommand refuses to send unless this is
     * BCAngleStatusInfo.Running, so it stays null (blocking all commands) if initData finds no
     * matching service.
     */
    private val currentServiceLiveMutable = MutableObservable<BCAngleStatusInfo?>()

    /**
     * Null until initData finds the court's service, then true when the service is not Running and
     * false when it is.
     */
    private val streamNotRunsMutable = MutableObservable<Boolean?>()
    val streamNotRuns: Observable<Boolean?> = streamNotRunsMutable

    /**
     * Loading stays on until the screen calls setLoadingComplete; nothing in this class clears it
     * by itself.
     */
    init {
        setLoadingState(true)
    }

    /**
     * Starts two coroutines: one reads the current service state once, the other collects pushed
     * settings for the rest of the scope's life.
     */
    fun initData(liveCourtId: Long) {
        this.liveCourtId = liveCourtId
        viewModelScope.launch {
            // check the latest smart courts snapshot for the service state
            val actualsFlow = bcUseCases.getActualSmartCourtsFlow()
            // Reads only the most recent cached snapshot without waiting, so a null flow or empty
            // cache leaves the state unset. If several entries match the court, each is applied in
            // turn and the last one wins.
            actualsFlow?.replayCache?.firstOrNull()?.forEach { actual ->
                // find the service of the given live court
                actual.courtServices.firstOrNull { it.liveCourtId == liveCourtId.toInt() }
                    ?.let { service ->
                        val courtServiceStateInfo =
                            service.toCourtAngleInfo(actual)
                        currentServiceLiveMutable.value = courtServiceStateInfo
                        // Running starts the settings load and the clock; any other state stops
                        // the clock. A later state change is not seen here unless initData runs
                        // again.
                        if (courtServiceStateInfo is BCAngleStatusInfo.Running) {
                            service.liveCourtId?.let { mobileCourtId ->
                                angleCourtId = mobileCourtId.toLong()
                                loadSettings(mobileCourtId)
                            }
                            startSessionTimer(courtServiceStateInfo)

                            // Only writes when the value changes, so observers are not sent the
                            // same value twice.
                            if (streamNotRunsMutable.value != false) {
                                streamNotRunsMutable.value = false
                            }
                        } else {
                            if (streamNotRunsMutable.value != true) {
                                streamNotRunsMutable.value = true
                            }
                            stopSessionTimer()
                        }
                    }
            }
        }

        viewModelScope.launch {
            // isFirstFetching becomes false once the first notification arrives, so a later call
            // to initData after that point starts no second collector.
            if (isFirstFetching.not()) return@launch

            // apply settings pushed for the current angle court
            bcUseCases.getAimingSettingsNotificationFlow().collect { newGoMobileSetting ->
                newGoMobileSetting?.let {
                    val notificationLiveCourtId = newGoMobileSetting.liveCourtId
                    // Notifications that arrive before angleCourtId is set are dropped, even if
                    // they belong to this court.
                    if (angleCourtId != null && notificationLiveCourtId == angleCourtId) {
                        latestValidSettings = newGoMobileSetting
                        latestValidSettings?.let {
                            try {
                                aimingSettingsLiveMutable.value = latestValidSettings
                            } catch (e: ConcurrentModificationException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Runs for every emission, including null ones, so the first notification of any
                // kind ends isFirstFetching.
                isFirstFetching = false
            }
        }
    }

    private var isFirstFetching = true

    /**
     * Fetches the settings again for the court found in initData; before that it does nothing.
     */
    fun refreshSettings() {
        angleCourtId?.let {
            loadSettings(it.toInt())
        }
    }

    /**
     * Only a Response.Success changes the state; failed responses are ignored silently and keep
     * the previous settings.
     */
    private fun loadSettings(mobileCourtId: Int) {
        viewModelScope.launch {
            val response = bcUseCases.getNewGoMobileSettings(mobileCourtId.toLong())

            if (response is Response.Success) {
                latestValidSettings = response.data
                latestValidSettings?.let {
                    try {
                        aimingSettingsLiveMutable.value = latestValidSettings
                    } catch (e: ConcurrentModificationException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Sends the current mode's command again to restore its defaults: mode id 10 sends Daylight
     * and 20 sends Nightlight. Any other id, or no settings, does nothing.
     */
    fun resetSettingsToDefault() {
        when (latestValidSettings?.modeId?.toInt()) {
            10 -> {
                setSettingsScopeMode(SettingsScopeMode.Daylight)
            }
            20 -> {
                setSettingsScopeMode(SettingsScopeMode.Nightlight)
            }
        }
    }

    /**
     * Analytics fire only for Daylight and Nightlight, but every mode goes on to updateSettings.
     */
    fun setSettingsScopeMode(settingsMode: SettingsScopeMode) {
        when (settingsMode) {
            SettingsScopeMode.Daylight -> {
                analytics.sendAnalyticEvent("admin_gomobile_aiming_session_daylight_mode_click")
            }
            SettingsScopeMode.Nightlight -> {
                analytics.sendAnalyticEvent("admin_gomobile_aiming_session_nightlight_mode_click")
            }
            else -> {}
        }
        updateSettings(settingsMode = settingsMode)
    }

    fun increaseZoom() {
        analytics.sendAnalyticEvent("admin_gomobile_aiming_session_zoom_changing_click")
        sendCommand(GoMobileCameraCommand.ZoomIncreaseValue.command)
    }

    fun decreaseZoom() {
        analytics.sendAnalyticEvent("admin_gomobile_aiming_session_zoom_changing_click")
        sendCommand(GoMobileCameraCommand.ZoomDecreaseValue.command)
    }

    /**
     * Relative steps: the camera side applies the change and the reply carries the new value.
     */
    fun increaseExposure() {
        sendCommand(GoMobileCameraCommand.ExposureIncreaseValue.command)
    }

    fun decreaseExposure() {
        sendCommand(GoMobileCameraCommand.ExposureDecreaseValue.command)
    }

    /**
     * Steps by 1 ms within 10..30, starting from 20 when no settings are known. For example, 30
     * sends nothing and 29 sends 30. Out-of-range requests are dropped with no dialog.
     */
    fun increaseExposureTimeMilliseconds() {
        val currentValue = latestValidSettings?.exposureTimeMilliseconds ?: 20
        if (currentValue < 30) {
            sendCommand(
                GoMobileCameraCommand.ExposureTimeMillisecondsSetValue.command,
                numberValue = currentValue + 1
            )
        }
    }

    fun decreaseExposureTimeMilliseconds() {
        val currentValue = latestValidSettings?.exposureTimeMilliseconds ?: 20
        if (currentValue > 10) {
            sendCommand(
                GoMobileCameraCommand.ExposureTimeMillisecondsSetValue.command,
                numberValue = currentValue - 1
            )
        }
    }

    /**
     * Steps by 10 while the current gain is below 350 (or above 50 for decreaseGain), using 150
     * when unknown. For example, 340 sends 350 and 350 sends nothing.
     */
    fun increaseGain() {
        val currentValue = latestValidSettings?.gain ?: 150
        if (currentValue < 350) {
            sendCommand(GoMobileCameraCommand.GainSetValue.command, numberValue = currentValue + 10)
        }
    }

    fun decreaseGain() {
        val currentValue = latestValidSettings?.gain ?: 150
        if (currentValue > 50) {
            sendCommand(GoMobileCameraCommand.GainSetValue.command, numberValue = currentValue - 10)
        }
    }

    /**
     * Absolute values, sent as boolValue with no local range check.
     */
    fun setSoundOn(value: Boolean) {
        sendCommand(GoMobileCameraCommand.SoundOnSetValue.command, boolValue = value)
    }

    fun setShowDebugOverlay(value: Boolean) {
        sendCommand(GoMobileCameraCommand.ShowDebugOverlaySetValue.command, boolValue = value)
    }

    /**
     * Compares with the live value, not latestValidSettings. Choosing the mode already shown sends
     * nothing and shows no dialog; with no settings loaded, currentMode is null, so the command is
     * always sent.
     */
    fun setFocusMode(focusMode: CameraFocusMode) {
        val currentMode = aimingSettingsLiveMutable.value?.focus?.actionType
        if (focusMode != currentMode) {
            updateSettings(focusMode = focusMode)
        }
    }

    fun setWhiteBalance(whiteBalanceMode: CameraWhiteBalanceMode) {
        val currentMode =
            aimingSettingsLiveMutable.value?.whiteBalance?.actionType
        if (whiteBalanceMode != currentMode) {
            updateSettings(whiteBalanceMode = whiteBalanceMode)
        }
    }

    fun setNoiseReduction(noiseReductionMode: CameraNoiseReductionMode) {
        val currentMode =
            aimingSettingsLiveMutable.value?.noiseReduction?.actionType
        if (noiseReductionMode != currentMode) {
            updateSettings(noiseReductionMode = noiseReductionMode)
        }
    }

    fun setAntiFlicker(antiFlickerMode: CameraAntiFlickerMode) {
        val currentMode =
            aimingSettingsLiveMutable.value?.antiFlicker?.actionType
        if (antiFlickerMode != currentMode) {
            updateSettings(antiFlickerMode = antiFlickerMode)
        }
    }

    fun setLoadingComplete() {
        setLoadingState(false)
    }

    /**
     * Applies each non-null argument as an optimistic copy of the current settings, then sends its
     * command. If the matching sub-setting is null, only the command is sent.
     */
    private fun updateSettings(
        settingsMode: SettingsScopeMode? = null,
        focusMode: CameraFocusMode? = null,
        whiteBalanceMode: CameraWhiteBalanceMode? = null,
        noiseReductionMode: CameraNoiseReductionMode? = null,
        antiFlickerMode: CameraAntiFlickerMode? = null
    ) {

        // Takes a snapshot before any optimistic copy. If the command fails, sendCommand
        // republishes this snapshot, so the screen goes back to the previous mode.
        latestValidSettings = aimingSettingsLiveMutable.value
        settingsMode?.let {
            try {
                aimingSettingsLiveMutable.value =
                    latestValidSettings?.copy(modeName = it.actionName)
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
            // Mode changes send the mode's actionType string; GoMobileCameraCommand.getByCommand
            // must recognise it, or sendCommand drops it silently.
            sendCommand(it.actionType)
        }

        focusMode?.let {
            latestValidSettings?.focus?.let { oldFocus ->
                try {
                    aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                        focus = oldFocus.copy(
                            actionType = it
                        )
                    )
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(it.actionType)
        }

        whiteBalanceMode?.let {
            latestValidSettings?.whiteBalance?.let { oldWhiteBalance ->
                try {
                    aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                        whiteBalance = oldWhiteBalance.copy(actionType = it)
                    )
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(it.actionType)
        }

        noiseReductionMode?.let {
            latestValidSettings?.noiseReduction?.let { oldNoiseReduction ->
                try {
                    aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                        noiseReduction = oldNoiseReduction.copy(actionType = it)
                    )
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(it.actionType)
        }

        antiFlickerMode?.let {
            latestValidSettings?.antiFlicker?.let { oldAntiFlicker ->
                try {
                    aimingSettingsLiveMutable.value =
                        latestValidSettings?.copy(antiFlicker = oldAntiFlicker.copy(actionType = it))
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }

            sendCommand(it.actionType)
        }
    }

    /**
     * Guards run in order. A non-Running service shows NotApplied at once; a null liveCourtId or
     * an unknown command string returns silently. Otherwise the server reply replaces the settings
     * and a dialog reports the result.
     */
    private fun sendCommand(command: String, numberValue: Int? = null, boolValue: Boolean? = null) {
        if (currentServiceLiveMutable.value !is BCAngleStatusInfo.Running) {
            navigate(NavigationEvents.ShowAppliedSettingsDialog(AppliedSettings.NotApplied))
            return
        }
        liveCourtId?.let { liveCourtId ->
            viewModelScope.launch {
                // Looked up before the request, so an unrecognised string never reaches the server
                // and shows no dialog.
                val cameraCommand = GoMobileCameraCommand.getByCommand(command) ?: return@launch
                val response = bcUseCases.sendNewGoMobileCommand(
                    command,
                    numberValue,
                    boolValue,
                    liveCourtId
                )
                // On success the reply becomes the new latestValidSettings and the when picks the
                // dialog type. As an expression, the when must cover every GoMobileCameraCommand,
                // so adding a command means adding a branch here.
                val settingsType = if (response is Response.Success) {
                    latestValidSettings = response.data
                    try {
                        aimingSettingsLiveMutable.value = latestValidSettings
                    } catch (e: ConcurrentModificationException) {
                        e.printStackTrace()
                    }
                    when (cameraCommand) {
                        GoMobileCameraCommand.ZoomIncreaseValue -> AppliedSettings.ZoomIncreased
                        GoMobileCameraCommand.ZoomDecreaseValue -> AppliedSettings.ZoomDecreased
                        GoMobileCameraCommand.ExposureIncreaseValue -> AppliedSettings.ExposureIncreased
                        GoMobileCameraCommand.ExposureDecreaseValue -> AppliedSettings.ExposureDecreased
                        GoMobileCameraCommand.FocusModeAuto,
                        GoMobileCameraCommand.FocusModeOff -> AppliedSettings.FocusApplied
                        GoMobileCameraCommand.WhiteBalanceAuto,
                        GoMobileCameraCommand.WhiteBalanceOff,
                        GoMobileCameraCommand.WhiteBalanceDaylight,
                        GoMobileCameraCommand.WhiteBalanceShade,
                        GoMobileCameraCommand.WhiteBalanceTwilight,
                        GoMobileCameraCommand.WhiteBalanceFluorescent,
                        GoMobileCameraCommand.WhiteBalanceIncandescent -> AppliedSettings.WhiteBalanceApplied
                        GoMobileCameraCommand.AntiFlickerOff,
                        GoMobileCameraCommand.AntiFlickerAuto,
                        GoMobileCameraCommand.AntiFlicker50Hz,
                        GoMobileCameraCommand.AntiFlicker60Hz -> AppliedSettings.AntiFlickerApplied
                        GoMobileCameraCommand.NoiseReductionOff,
                        GoMobileCameraCommand.NoiseReductionMinimal,
                        GoMobileCameraCommand.NoiseReductionHighQuality -> AppliedSettings.NoiseReductionApplied
                        GoMobileCameraCommand.DaylightMode -> AppliedSettings.DaylightModeApplied
                        GoMobileCameraCommand.NightlightMode -> AppliedSettings.NightlightModeApplied
                        GoMobileCameraCommand.ExposureSetValue -> AppliedSettings.ExposureValueApplied
                        GoMobileCameraCommand.ExposureTimeMillisecondsSetValue -> AppliedSettings.ExposureTimeMillisecondsValueApplied
                        GoMobileCameraCommand.GainSetValue -> AppliedSettings.GainValueApplied
                        GoMobileCameraCommand.SoundOnSetValue -> AppliedSettings.SoundOnValueApplied
                        GoMobileCameraCommand.ShowDebugOverlaySetValue -> AppliedSettings.ShowDebugOverlayValueApplied
                    }
                } else {
                    // Republishes the last valid state, which undoes an optimistic change that
                    // updateSettings published.
                    try {
                        aimingSettingsLiveMutable.value = latestValidSettings
                    } catch (e: ConcurrentModificationException) {
                        e.printStackTrace()
                    }
                    AppliedSettings.NotApplied
                }
                navigate(NavigationEvents.ShowAppliedSettingsDialog(settingsType))
            }
        }

    }

    private fun startSessionTimer(courtServiceStateInfo: BCAngleStatusInfo.Running) {
        // Republishes the elapsed time every second until cancelled. Each start assigns a new job
        // to sessionTimerJob, after cancelling the previous one.
        sessionTimerJob?.cancel()
        sessionTimerJob = viewModelScope.launch {
            // Runs until cancelled. It captures the Running state passed in, so the start time
            // does not change even if the service state changes later.
            while (true) {
                updateSessionTime(courtServiceStateInfo)
                delay(1000L)
            }
        }
    }

    private fun stopSessionTimer() {
        // Cancels the job but keeps the reference; a later startSessionTimer cancels it again,
        // which does nothing.
        sessionTimerJob?.cancel()
    }

    /**
     * Elapsed milliseconds since the active task started. For example, a start 65,000 ms ago
     * publishes 65000. With no active task it publishes 0.
     */
    private fun updateSessionTime(courtServiceStateInfo: BCAngleStatusInfo.Running) {
        val timestampMs = courtServiceStateInfo.courtAngle.court.activeTask?.startTimeMs
        val sessionTime = timestampMs?.let { (DateTime.now().unixMillis - it).toLong() } ?: 0L
        sessionTimeMutableLive.value = sessionTime
    }

    /**
     * Builds "elapsed / planned" text from the stored service state. It does not use
     * sessionTimeLive, so it is only as current as the moment it is called.
     */
    fun getSessionTiming(): String {
        val currentCourtServiceStateInfo = currentServiceLiveMutable.value
        val activeTask = currentCourtServiceStateInfo?.courtAngle?.court?.activeTask

        return if (currentCourtServiceStateInfo is BCAngleStatusInfo.Running && activeTask != null) {
            val startTime =
                currentCourtServiceStateInfo.courtAngle.court.activeTask?.startTimeMs ?: 0L
            // Elapsed time since startTimeMs, formatted as a time of day with
            // TimeFormat.FORMAT_TIME.
            val duration =
                Time(TimeSpan((DateTime.currentTimeMillis() - startTime).toDouble())).format(TimeFormat.FORMAT_TIME)
            // 30 × 60 × 1000 = 1,800,000 ms, formatted the same way as the elapsed part.
            val endTime =
                Time(TimeSpan(DEFAULT_COURT_DURATION_MIN.toDouble() * 60L * 1000L)).format(
                    TimeFormat.FORMAT_TIME
                )
            "$duration / $endTime"
        } else {
            // When the service is not Running or has no active task, the elapsed part is fixed at
            // zero and the planned length is built with timeToString instead of klock.
            val endTime =
                TimeHolder(minutes = DEFAULT_COURT_DURATION_MIN).let { timeToString(it.hours, it.minutes) }
            "00:00:00 / $endTime"
        }
    }

}
