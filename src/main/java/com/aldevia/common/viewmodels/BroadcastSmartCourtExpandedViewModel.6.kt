package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.aimingsettings.GoMobileCameraCommand
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.networking.Response
import com.aldevia.common.usecases.BroadcastCenterUseCases
import java.util.ConcurrentModificationException
import kotlinx.coroutines.launch

class BroadcastSmartCourtExpandedViewModel :
    BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, Errors>() {

    lateinit var bcUseCases: BroadcastCenterUseCases
    private lateinit var analytics: PSAnalytics

    var latestValidSettings: NewGoMobileCameraSettings? = null

    var selectedSmartCourt: BCActualSmartCourt? = null

    lateinit var aimingSettingsLiveMutable: MutableObservable<NewGoMobileCameraSettings>
    lateinit var liveReplayServiceMutable: MutableObservable<List<BCAngleStatusInfo>>
    var isAimingStarted = false
    var firstFetching = false

    /**
     * The use case takes a disabled flag, hence the negation. angle must be a BCAngle or the cast
     * throws; without a liveCourtId nothing happens.
     */
    fun setAngleEnable(isEnabled: Boolean, angle: ICourtCameraExtension) {
        angle.liveCourtId?.let { liveCourtId ->
            analytics.sendAnalyticEvent("admin_smartcourt_card_angle_court_card_enable_disable_change_state_action")
            viewModelScope.launch {
                setLoadingState(true)
                bcUseCases.setBroadcastCenterAnglesDisabled(
                    !isEnabled,
                    liveCourtId.toLong(),
                    angle as BCAngle
                )
                setLoadingState(false)
            }
        }
    }

    /**
     * service must be a BCService or the cast throws; without a liveCourtId nothing is sent.
     */
    fun setServiceEnable(isEnabled: Boolean, service: ICourtCameraExtension) {
        service.liveCourtId?.let { liveCourtId ->
            analytics.sendAnalyticEvent("admin_smartcourt_card_service_court_card_enable_disable_change_state_action")
            viewModelScope.launch {
                setLoadingState(true)
                bcUseCases.setBroadcastCenterServicesDisabled(
                    !isEnabled,
                    liveCourtId.toLong(),
                    service as BCService
                )
                setLoadingState(false)
            }
        }
    }

    fun setLiveReplayEnable(isEnabled: Boolean) {
        setLoadingState(true)
        // Loading is raised before the checks, so the elvis branch below clears it whenever
        // nothing was launched: no first entry, an empty or unset list, or a missing liveCourtId.
        liveReplayServiceMutable.value?.firstOrNull()?.let { angleEntity ->
            angleEntity.courtAngle?.liveCourtId?.let { liveCourtId ->
                analytics.sendAnalyticEvent("admin_smartcourt_card_service_court_card_enable_disable_change_state_action")
                viewModelScope.launch {
                    updateLiveReplayEnable(angleEntity, liveCourtId, isEnabled)
                }

            }
        }
            ?: setLoadingState(false)
    }

    fun onAnglePreviewClick(angle: ICourtCameraExtension) {
        // The scheme is prepended to this value when navigating; the preview opens only when
        // selectedSmartCourt is set.
        val srtUrl = angle.court.activeTask?.activeTaskStreamingDestination?.facilityStreamingDestination?.cdn?.cdn
        when (angle) {
            is BCAngle -> {
                analytics.sendAnalyticEvent("admin_smartcourt_card_angle_court_card_preview_button_click")
            }
            is BCService -> {
                analytics.sendAnalyticEvent("admin_smartcourt_card_service_court_card_preview_button_click")
            }
        }
        //TODO find out what to do when srtUrl initially is null
        selectedSmartCourt?.let {
            navigate(
                NavigationEvents.OpenPreviewScreenEvent(
                    "https:" + srtUrl, it.adminMobileStationId
                )
            )
        }
    }

    fun onAngleStopClick(angle: ICourtCameraExtension) {
        navigate(NavigationEvents.ShowStopAngleSessionDialog(angle))
    }

    fun onAngleStopConfirmed(angle: ICourtCameraExtension) {
        when (angle) {
            is BCAngle -> {
                analytics.sendAnalyticEvent("admin_smartcourt_card_angle_court_card_stop_button_click")
            }
            is BCService -> {
                analytics.sendAnalyticEvent("admin_smartcourt_card_service_court_card_stop_button_click")
            }
        }
        // The aiming flag is cleared whether or not the task id and court id were present.
        stopSession(angle.court.activeTask?.id, angle.liveCourtId?.toLong())
        isAimingStarted = false
    }

    /**
     * True only for a user streaming destination that has no cdn, with live streaming enabled.
     */
    fun isExternalLiveStreaming() =
        selectedSmartCourt?.settings?.streamingDestination is BCUserStreamingDestination &&
                (selectedSmartCourt?.settings?.streamingDestination as? BCUserStreamingDestination)?.cdn == null
                &&
                selectedSmartCourt?.settings?.isLiveStreamingEnable == true

    fun convertServiceToAngle(angle: ICourtCameraExtension, court: BCActualSmartCourt) =
        angle.toCourtAngleInfo(court)

    fun renameCurrentCourt(courtId: Long, newName: String) {
        viewModelScope.launch {
            renameCourtCoroutine(newName, courtId)
        }
    }

    fun getAimingSettings(id: Int?) {
        id?.let {
            loadSettings(it)
        }
    }

    fun isAimingStarting() = isAimingStarted

    private fun loadSettings(mobileCourtId: Int) {
        viewModelScope.launch {
            // The notification collector starts only when firstFetching is set, and collect
            // suspends for as long as the flow runs, so this launch stays active alongside the
            // fetch below.
            if (firstFetching) {
                bcUseCases.aimingSettingsNotificationFlow.collect(
                    aimingSettingsCollector(
                        mobileCourtId
                    )
                )
            }
        }
        viewModelScope.launch {
            val response = bcUseCases.getNewGoMobileSettings(mobileCourtId.toLong())
            if (response is Response.Success) {
                // Only a successful response replaces latestValidSettings; a failed fetch keeps
                // the previous value.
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

    fun resetSettingsToDefault() {
        // Mode id 10 is daylight, 20 is nightlight
        when (latestValidSettings?.modeId?.toInt()) {
            10 -> setSettingsScopeMode(SettingsScopeMode.Daylight)
            20 -> setSettingsScopeMode(SettingsScopeMode.Nightlight)
        }
    }

    fun setSettingsScopeMode(settingsMode: SettingsScopeMode) {
        if (settingsMode == SettingsScopeMode.Daylight) {
            analytics.sendAnalyticEvent("admin_gomobile_aiming_session_daylight_mode_click")
        } else if (settingsMode == SettingsScopeMode.Nightlight) {
            analytics.sendAnalyticEvent("admin_gomobile_aiming_session_nightlight_mode_click")
        }
        updateSettings(settingsMode)
    }

    fun increaseExposureTimeMilliseconds() {
        // With no settings yet, 20 is assumed. Values stay within 10 to 30: 29 sends 30, and at 30
        // nothing is sent.
        val exposureTimeMilliseconds = this.latestValidSettings?.exposureTimeMilliseconds ?: 20
        if (exposureTimeMilliseconds < 30) sendCommand(
            GoMobileCameraCommand.ExposureTimeMillisecondsSetValue.command,
            numberValue = exposureTimeMilliseconds + 1,
            boolValue = null
        )
    }

    fun decreaseExposureTimeMilliseconds() {
        // Same default of 20; 11 sends 10, and at 10 or below nothing is sent.
        val exposureTimeMilliseconds = this.latestValidSettings?.exposureTimeMilliseconds ?: 20

        if (exposureTimeMilliseconds > 10) sendCommand(
            GoMobileCameraCommand.ExposureTimeMillisecondsSetValue.command,
            numberValue = exposureTimeMilliseconds - 1,
            boolValue = null
        )
    }

    fun increaseGain() {
        // Gain defaults to 150 and moves in steps of 10, so 150 sends 160; at 350 or above nothing
        // is sent.
        val gain = this.latestValidSettings?.gain ?: 150

        if (gain < 350) sendCommand(
            GoMobileCameraCommand.GainSetValue.command,
            numberValue = gain + 10,
            boolValue = null
        )
    }
}
