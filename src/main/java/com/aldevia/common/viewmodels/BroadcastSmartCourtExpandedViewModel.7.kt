package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.aimingsettings.CameraAntiFlickerMode
import com.aldevia.common.entities.aimingsettings.CameraFocusMode
import com.aldevia.common.entities.aimingsettings.CameraNoiseReductionMode
import com.aldevia.common.entities.aimingsettings.CameraWhiteBalanceMode
import com.aldevia.common.entities.aimingsettings.GoMobileCameraCommand
import com.aldevia.common.entities.aimingsettings.GoMobilePreferences
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import java.util.ConcurrentModificationException
import kotlinx.coroutines.launch

class BroadcastSmartCourtExpandedViewModel : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>() {

    /**
     * While this is null, sendCommand does nothing, so every button becomes a silent no-op.
     */
    internal var liveCourtIdForSettings: Long? = null

    /**
     * Must be assigned before increaseZoom or decreaseZoom, which log an event before sending.
     */
    private lateinit var analytics: PSAnalytics

    /**
     * Must be assigned before any setter or updateSettings runs, or the lateinit access throws.
     */
    internal lateinit var aimingSettingsLiveMutable: MutableObservable<NewGoMobileCameraSettings?>

    // Replay angle statuses; the first entry decides whether live replay can be switched.
    internal lateinit var liveReplayServiceMutable: MutableObservable<List<BCAngleStatusInfo?>?>

    // camera aiming settings functions
    private var latestValidSettings: NewGoMobileCameraSettings? = null

    fun decreaseGain() {
        // latestValidSettings is only refreshed by updateSettings, so until some setting has been
        // changed the start value is GAIN_MED. For example, 150 sends 140, and at 50 or below
        // nothing is sent.
        val currentValue: Int = (latestValidSettings?.gain ?: GAIN_MED)
        if(currentValue > GAIN_MIN) {
            val newValue: Int = (currentValue - GAIN_STEP)
            sendCommand(GoMobileCameraCommand.GainSetValue.command, newValue, null)
        }
    }

    fun setSoundOn(isOn: Boolean) {
        // This skips the command when the value already matches. A null live value never matches,
        // so the command is sent.
        if (isOn != aimingSettingsLiveMutable.value?.preferences?.soundOn) {
            updateSettings(soundOn = isOn)
        }
    }

    fun setShowDebugOverlay(showDebug: Boolean) {
        if (showDebug != aimingSettingsLiveMutable.value?.preferences?.showDebugOverlay) {
            updateSettings(overlayOn = showDebug )
        }
    }

    fun increaseZoom() {
        analytics.sendAnalyticEvent("admin_gomobile_aiming_session_zoom_changing_click")
        sendCommand(
            GoMobileCameraCommand.ZoomIncreaseValue.command,
            null,
            null
        )
    }

    fun decreaseZoom() {
        analytics.sendAnalyticEvent("admin_gomobile_aiming_session_zoom_changing_click")
        sendCommand(
            GoMobileCameraCommand.ZoomDecreaseValue.command,
            null,
            null
        )
    }

    fun increaseExposure() {
        sendCommand(
            GoMobileCameraCommand.ExposureIncreaseValue.command,
            null,
            null
        )
    }

    fun decreaseExposure() {
        sendCommand(
            GoMobileCameraCommand.ExposureDecreaseValue.command,
            null,
            null
        )
    }

    fun setFocusMode(focusMode: CameraFocusMode) {
        if (focusMode != aimingSettingsLiveMutable.value?.focus?.actionType) {
            updateSettings(focusMode = focusMode)
        }
    }

    fun setWhiteBalance(whiteBalanceMode: CameraWhiteBalanceMode) {
        if (whiteBalanceMode != aimingSettingsLiveMutable.value?.whiteBalance?.actionType) {
            updateSettings(whiteBalanceMode = whiteBalanceMode)
        }
    }

    fun setNoiseReduction(noiseReductionMode: CameraNoiseReductionMode) {
        if (noiseReductionMode != aimingSettingsLiveMutable.value?.noiseReduction?.actionType) {
            updateSettings(noiseReductionMode = noiseReductionMode)
        }
    }

    fun setAntiFlicker(antiFlickerMode: CameraAntiFlickerMode) {
        if (antiFlickerMode != aimingSettingsLiveMutable.value?.antiFlicker?.actionType) {
            updateSettings(antiFlickerMode = antiFlickerMode)
        }
    }

    fun setLoadingComplete(){
        setLoadingState(false)
    }

    /**
     * Checks the state of the first replay angle status.
     * @return Boolean - true if it is ready to start or offline.
     */
    fun isLiveReplayCanBeSwitched(): Boolean {
        // A null or empty list yields false.
        return liveReplayServiceMutable.value?.firstOrNull() is BCAngleStatusInfo.ReadyToStart
                    || liveReplayServiceMutable.value?.firstOrNull() is BCAngleStatusInfo.Offline
    }

    private fun updateSettings(
        settingsMode: SettingsScopeMode? = null,
        soundOn: Boolean? = null,
        overlayOn: Boolean? = null,
        focusMode: CameraFocusMode? = null,
        whiteBalanceMode: CameraWhiteBalanceMode? = null,
        noiseReductionMode: CameraNoiseReductionMode? = null,
        antiFlickerMode: CameraAntiFlickerMode? = null,
    ) {
        // Every branch below copies from this one snapshot. With more than one argument, each
        // assignment overwrites the previous one, so only the last branch's local change survives.
        // The shown callers pass a single argument.
        latestValidSettings = aimingSettingsLiveMutable.value
        if (soundOn != null) {
            try {
                aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                    preferences = latestValidSettings?.preferences?.let {
                        it.copy(
                            soundOn = soundOn
                        )
                    } ?: GoMobilePreferences(true, latestValidSettings?.preferences?.soundOn ?: false))
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
            sendCommand(GoMobileCameraCommand.SoundOnSetValue.command, null, soundOn)
        }

        if (overlayOn != null) {
            try {
                aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                    preferences = latestValidSettings?.preferences?.let {
                        it.copy(
                            showDebugOverlay = overlayOn
                        )
                    } ?: GoMobilePreferences(latestValidSettings?.preferences?.soundOn ?: true, false))
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
            sendCommand(GoMobileCameraCommand.ShowDebugOverlaySetValue.command, null, overlayOn)
        }

        if (settingsMode != null) {
            try {
                aimingSettingsLiveMutable.value = latestValidSettings?.copy(actionName = settingsMode.actionName)
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
            sendCommand(settingsMode.actionType, null, null)
        }

        if (focusMode != null) {
            // The local copy changes only when the snapshot already has a focus block; the command
            // below is sent either way. The same holds for white balance, noise reduction and
            // anti-flicker.
            latestValidSettings?.focus?.let {
                try {
                    aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                        focus = it.copy(
                            actionType = focusMode
                        )
                    )
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(focusMode.actionType, null, null)
        }

        if (whiteBalanceMode != null) {
            latestValidSettings?.whiteBalance?.let {
                try {
                    aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                        whiteBalance = it.copy(
                            actionType = whiteBalanceMode
                        )
                    )
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(whiteBalanceMode.actionType, null, null)
        }

        if (noiseReductionMode != null) {
            latestValidSettings?.noiseReduction?.let {
                try {
                    aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                        noiseReduction = it.copy(
                            actionType = noiseReductionMode
                        )
                    )
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(noiseReductionMode.actionType, null, null)
        }

        if (antiFlickerMode != null) {
            latestValidSettings?.antiFlicker?.let {
                try {
                    aimingSettingsLiveMutable.value = latestValidSettings?.copy(
                        antiFlicker = it.copy(
                            actionType = antiFlickerMode
                        )
                    )
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(antiFlickerMode.actionType, null, null)
        }
    }

    private fun sendCommand(command: String, numberValue: Int?, boolValue: Boolean?) {
        // Every camera command goes through here; while liveCourtIdForSettings is null nothing is
        // launched and no error is reported. The launch is tied to viewModelScope, so a pending
        // request is cancelled with the view model.
        liveCourtIdForSettings?.let { courtId ->
            viewModelScope.launch {
                // The success callback is empty because the live value was already changed before
                // the command was sent. Either failure callback only publishes a GenericError and
                // leaves that local change in place.
                liveCenterRepository.sendAppCameraCommand(courtId, command, {
                }, {
                    liveErrorMutable.value =
                        Errors.GenericError("${it.error}: ${it.reason}")
                }, null, null, {
                    liveErrorMutable.value =
                        Errors.GenericError("Error in processing request")
                }, numberValue, boolValue)
            }
        }
    }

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

    // Error types
    sealed class Errors {
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
        object UndefinedError : Errors()
    }

    // Navigation events
    sealed class NavigationEvents {
        data class OpenCameraAimingEvent(val url: String, val liveCourtId: Long) : NavigationEvents()
        data class FacilityUnderMaintenanceNow(val courtName: String?) : NavigationEvents()
    }
}

/**
 * These are file-private, with gain bounds in the same units as the settings' gain value.
 */
private val GAIN_STEP = 10
private val GAIN_MIN = 50
private val GAIN_MED = 150
