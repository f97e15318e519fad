package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleCreationModel
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.repositories.broadcastcenter.BroadcastCenterRepository
import com.aldevia.common.usecases.BCStartUseCase
import com.aldevia.common.usecases.BroadcastCenterUseCases
import java.util.Locale
import kotlinx.coroutines.launch

class BroadcastSmartCourtExpandedViewModel(
        private val bcUseCases: BroadcastCenterUseCases,
        private val sportRepository: SportRepository,
        private val utilsRepository: UtilsRepository,
        private val analytics: PSAnalytics
) : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>() {

    private var isAimingStarted = false
    private var selectedSmartCourt: BCActualSmartCourt? = null
    private val courtActivityStatusLiveMutable = MutableObservable<BCCourtStatusInfo>()
    private val courtActivityStatusLive: Observable<BCCourtStatusInfo> = courtActivityStatusLiveMutable

    /**
     * Falls back to the court's current schedule when no id is given, and does nothing when
     * neither is known.
     */
    private fun stopSession(scheduleId: Long?, liveCourtId: Long?) {
        val sId = scheduleId ?: courtActivityStatusLiveMutable.value?.smartCourt?.schedule?.id
        if (sId != null) {
            viewModelScope.launch {
                setLoadingState(true)
                // Read again inside the coroutine, so the comparison uses the court status at the
                // time the job runs, not the time of the call.
                val currentScheduleId = courtActivityStatusLiveMutable.value?.smartCourt?.schedule?.id
                // For the court's current schedule, first stop the sessions of its running angles and services
                if (sId == currentScheduleId) {
                    val runningCourtInfo =
                            (courtActivityStatusLiveMutable.value?.smartCourt?.courtAngles?.filter { it.court.activeTask != null } ?: emptyList())
                                .plus(courtActivityStatusLiveMutable.value?.smartCourt?.courtServices?.filter { it.court.activeTask != null }
                                        ?: emptyList())
                                .map { it.toCourtAngleInfo(courtActivityStatusLiveMutable.value?.smartCourt) }
                    // Only angles and services in the Running state are stopped; a running one
                    // without an active task id is skipped. Each uses its own live court id.
                    runningCourtInfo
                            .filterIsInstance<BCAngleStatusInfo.Running>()
                            .forEach { angleInfo ->
                                val activeTaskId = angleInfo.courtAngle.court.activeTask?.id

                                if (activeTaskId != null) {
                                    bcUseCases.stopSession(activeTaskId, angleInfo.courtAngle.liveCourtId?.toLong())
                                }
                            }
                }
                // The schedule itself is stopped after its angles and services. The live court id
                // falls back to the selected court's mobile court id.
                bcUseCases.stopSession(sId, liveCourtId ?: selectedSmartCourt?.mobileCourtId)
                setLoadingState(false)

            }
        }
    }

    fun onCourtSettingsClick() {
        // A null selected court counts as a smart court here, not a mobile camera.
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_settings_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_settings_button_click")
        }
        goToSettings()

    }

    private fun goToSettings() {
        // The settings cache is cleared even when no smart court is known and no navigation
        // follows.
        bcUseCases.clearSettingsCache()
        // A running court opens its current settings for editing; any other state opens settings
        // for a new session.
        val settingsType = if (courtActivityStatusLive.value is BCCourtStatusInfo.Running) {
            QrLoginSettingsType.EditSettingsType
        } else {
            QrLoginSettingsType.SessionSettingsType
        }
        courtActivityStatusLive.value?.smartCourt?.let {
            navigate(NavigationEvents.OpenSettingsScreenEvent(intArrayOf(it.adminMobileStationId), settingsType, BCSettingsInputScreen.SmartCourtExpandedScreen))
        }

    }

    fun onCameraAimingClick(angle: ICourtCameraExtension) {
        // No aiming starts when the court status or its settings are missing.
        courtActivityStatusLive.value?.smartCourt?.settings?.let { settings ->
            val sessionTypes = sportRepository.getSessionTypes(settings.sportType)
            // Prefer the "Practice" session type, then the first one; -1 when there is none
            val activeTaskSessionType =
                    sessionTypes.find { sessionType -> sessionType.name == "Practice" }
                            ?: sessionTypes.firstOrNull()
            startCameraAiming(angle.court.adminMobileStationId, settings, activeTaskSessionType?.id ?: -1)
        }
    }

    private fun startCameraAiming(adminMobileStationId: Int, settings: BCSmartCourtSettings, sessionTypeId: Int) {
        viewModelScope.launch {
            setLoadingState(true)
            bcUseCases.saveStationsIdsToBeStarted(listOf(adminMobileStationId))
            val sessionStartTimeCalculator = BCStartUseCase(bcUseCases as BroadcastCenterRepository)
            val timeResult = sessionStartTimeCalculator.isCorrectTimeToStart(
                    utilsRepository,
                    settings.durationTime.toMilliseconds(),
                    settings.dailyActivityTerminationTime,
                    settings.morningActivityStartUpTime,
                    settings.stationServiceTime,
                    bcUseCases.getCurrentFacilityInfo()?.cityTimeZone,
                    settings.minSessionDurationTime.toMilliseconds(),
                    settings.stationServiceTime
            )
            // Only NoErrors starts the aiming session and sets isAimingStarted. Every other result
            // just opens the matching dialog.
            when (timeResult) {
                BCStartUseCase.SessionStartTimeResult.NoErrors -> {
                    analytics.sendAnalyticEvent("admin_gomobile_card_camera_card_start_aiming_button_click")
                    val sessionStartUseCase = BCStartUseCase(bcUseCases as BroadcastCenterRepository)
                    val scheduleModel = BCScheduleCreationModel.createAimingCreationModel(adminMobileStationId,
                            settings, sessionTypeId)
                    sessionStartUseCase.start(scheduleModel)
                    isAimingStarted = true
                }
                is BCStartUseCase.SessionStartTimeResult.SessionCanBeShorter -> {
                    navigate(NavigationEvents.ShowSessionCanBeShorterDialogEvent(timeResult.shutdownTime))
                }
                is BCStartUseCase.SessionStartTimeResult.SessionCantStartBetween -> {
                    // Locale.ROOT keeps the upper-casing independent of the device language.
                    navigate(NavigationEvents.OpenSessionCantStartBetweenEvent(getCourtActivityStatusLive().value?.smartCourt?.courtName,
                            timeResult.terminationTime.toUpperCase(Locale.ROOT),
                            timeResult.startUpTime.toUpperCase(Locale.ROOT)))
                }
                BCStartUseCase.SessionStartTimeResult.SessionTimeOverlapped -> {
                    navigate(NavigationEvents.OpenSessionStartFailEvent(getCourtActivityStatusLive().value?.smartCourt?.courtName))
                }
                BCStartUseCase.SessionStartTimeResult.FacilityUnderMaintenance -> {
                    navigate(NavigationEvents.FacilityUnderMaintenanceNow(getCourtActivityStatusLive().value?.smartCourt?.courtName))
                }
            }
            // Cleared for every time-check result, after the start call has returned.
            setLoadingState(false)
        }
    }
}
