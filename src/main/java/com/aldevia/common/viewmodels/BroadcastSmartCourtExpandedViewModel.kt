/*
 * Drives the expanded card of one smart court in the broadcast center admin screen. It turns court
 * status updates into enable flags for the session controls, and turns button clicks into
 * analytics events plus NavigationEvents sent through navigate(). Server work such as starting,
 * stopping, restoring, renaming and enabling angles or services runs in viewModelScope coroutines
 * wrapped in setLoadingState(true/false). The GoMobile aiming part works in three steps:
 * loadSettings fills latestValidSettings and aimingSettingsLive, the setters write a local copy of
 * the new value, and sendCommand pushes each change using liveCourtIdForSettings. Most click
 * handlers return early while selectedSmartCourt, the court status or the facility QR are still
 * unset.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.app.AppConfig
import com.aldevia.common.communication.BroadcastCenterCommunicationUseCase
import com.aldevia.common.communication.OrchestratorCommunicationUseCase
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.PluginType
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.aimingsettings.CameraAntiFlickerMode
import com.aldevia.common.entities.aimingsettings.CameraFocusMode
import com.aldevia.common.entities.aimingsettings.CameraNoiseReductionMode
import com.aldevia.common.entities.aimingsettings.CameraWhiteBalanceMode
import com.aldevia.common.entities.aimingsettings.GoMobileCameraCommand
import com.aldevia.common.entities.aimingsettings.GoMobilePreferences
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleCreationModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.mvvm.BroadcastCenterCommunicationViewModel
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BCStartUseCase
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.util.timeToString
import com.soywiz.klock.DateTime
import com.soywiz.klock.Time
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import java.util.ConcurrentModificationException
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The generic arguments bind the base class's navigation and error channels to the nested
 * NavigationEvents and Errors types. The two communication use cases go straight to the base
 * constructor and are not kept as fields here.
 */
class BroadcastSmartCourtExpandedViewModel(
    private val userRepository: UserRepository,
    private val qrLoginUseCases: QrLoginUseCases,
    internal val bcUseCases: BroadcastCenterUseCases,
    private val appConfig: AppConfig,
    private val sportRepository: SportRepository,
    private val utilsRepository: UtilsRepository,
    private val analytics: PSAnalytics,
    communicationUseCase: BroadcastCenterCommunicationUseCase,
    orchestratorCommunicationUseCase: OrchestratorCommunicationUseCase
) : BroadcastCenterCommunicationViewModel<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors>(
    communicationUseCase,
    orchestratorCommunicationUseCase
) {

    /**
     * Names the camera adjustments that appliedSettings publishes and that
     * ShowAppliedSettingsDialog carries to the view. NotApplied is the only value that does not
     * name an adjustment.
     */
    enum class AppliedSettings {ZoomIncreased, ZoomDecreased, ExposureIncreased, ExposureDecreased, FocusApplied,
        WhiteBalanceApplied, AntiFlickerApplied, NoiseReductionApplied, DaylightModeApplied, NightlightModeApplied,
        ExposureValueApplied, ExposureTimeMillisecondsValueApplied, GainValueApplied, SoundOnValueApplied,
        ShowDebugOverlayValueApplied, NotApplied}

    /**
     * Each internal MutableObservable is paired with a public Observable over the same object.
     * Views can read and observe the value, and only this class and code in its module can write
     * it.
     */
    internal val appliedSettingsMutable = MutableObservable<AppliedSettings>()
    val appliedSettings: Observable<AppliedSettings> = appliedSettingsMutable

    /**
     * Holds the facility QR data. shouldLock, shouldDisableLiveReplay and isReplayAllowed look up
     * smart courts in it by id, so all three return false while it is unset.
     */
    internal val facilityQrLiveMutable = MutableObservable<FacilityQr>()

    val facilityQr: Observable<FacilityQr> = facilityQrLiveMutable

    /**
     * This is the settings snapshot the aiming view shows. updateSettings overwrites it with local
     * copies before the matching command is sent, so the view changes without waiting for the
     * server.
     */
    internal val aimingSettingsLiveMutable = MutableObservable<NewGoMobileCameraSettings>()

    val aimingSettingsLive: Observable<NewGoMobileCameraSettings> = aimingSettingsLiveMutable

    internal val currentServiceLiveMutable = MutableObservable<BCAngleStatusInfo>()

    /**
     * Set to true only after an aiming session has been started in startCameraAiming, and reset to
     * false in onAngleStopConfirmed. Read through isAimingStarting().
     */
    internal var isAimingStarted: Boolean = false

    /**
     * Filled from the server response in loadSettings, then replaced by the current
     * aimingSettingsLive value at the start of each updateSettings call. The increase and decrease
     * methods read their current values from it and fall back to defaults when it is null.
     */
    var latestValidSettings: NewGoMobileCameraSettings? = null

    private val selectedSmartCourtLiveMutable = MutableObservable<BCActualSmartCourt>()

    /**
     * The court status drives the action button, goToSettings, stopSession, getSessionTiming and
     * the scoreboard, camera aiming and time-error flows.
     */
    internal val courtActivityStatusLiveMutable = MutableObservable<BCCourtStatusInfo>()

    val courtActivityStatusLive: Observable<BCCourtStatusInfo> = courtActivityStatusLiveMutable

    internal val courtRenamingErrorMutable = MutableObservable<String>()

    val courtRenamingError: Observable<String> = courtRenamingErrorMutable

    /**
     * This and the following Boolean observables are written only by setSessionControlsEnabling.
     * Until the first status has been handled they hold no value.
     */
    private val isSettingsEnabledMutableLive = MutableObservable<Boolean>()

    private val isReplayEnabledMutableLive = MutableObservable<Boolean>()

    private val isScoreboardEnabledMutableLive = MutableObservable<Boolean>()

    private val isMoreEnabledMutableLive = MutableObservable<Boolean>()

    private val isShareEnabledMutableLive = MutableObservable<Boolean>()

    private val isActionButtonEnabledMutableLive = MutableObservable<Boolean>()

    /**
     * The preview and link-to-stream flags have no public Observable. They are read through
     * isPreviewButtonEnabled() and isLinkToStreamButtonEnabled(), which treat an unset value as
     * false.
     */
    private val isPreviewButtonEnabledMutableLive = MutableObservable<Boolean>()

    private val isLinkToStreamButtonEnabledMutableLive = MutableObservable<Boolean>()

    val isReplayEnabledLive: Observable<Boolean> = isReplayEnabledMutableLive

    val isSettingsEnabledLive: Observable<Boolean> = isSettingsEnabledMutableLive

    val isScoreboardEnabledLive: Observable<Boolean> = isScoreboardEnabledMutableLive

    val isMoreEnabledLive : Observable<Boolean> = isMoreEnabledMutableLive

    val isShareEnabledLive : Observable<Boolean> = isShareEnabledMutableLive

    val isActionButtonEnabledLive : Observable<Boolean> = isActionButtonEnabledMutableLive

    /**
     * Holds the one-second loop started for a Running court. handleSessionDataByStatus cancels it
     * before it might start a new one, so this path never leaves two loops running.
     */
    private var sessionTimerJob : Job? = null

    /**
     * Elapsed session time in milliseconds since the real session start. It starts at 0, is reset
     * to 0 when the court enters Starting, and keeps its last value after the timer stops.
     */
    private val sessionTimeMutableLive = MutableObservable<Long>(0L)

    val sessionTimeLive: Observable<Long> = sessionTimeMutableLive

    internal val integrationNameLiveMutable = MutableObservable<String>()

    val integrationNameLive : Observable<String> = integrationNameLiveMutable

    /**
     * Both sections start collapsed (true), and each header click flips the value.
     */
    private val isAnglesCollapsedLiveMutable = MutableObservable<Boolean>(true)

    private val isServicesCollapsedLiveMutable = MutableObservable<Boolean>(true)

    val isAnglesCollapsedLive: Observable<Boolean> = isAnglesCollapsedLiveMutable

    val isServicesCollapsedLive: Observable<Boolean> = isServicesCollapsedLiveMutable

    internal val courtAnglesListLiveMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val courtAnglesListLive: Observable<List<BCAngleStatusInfo>> = courtAnglesListLiveMutable

    internal val courtServicesListLiveMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val courtServicesListLive: Observable<List<BCAngleStatusInfo>> = courtServicesListLiveMutable

    /**
     * goHasNotification and handleNotification match a notification's liveCourtId against the
     * angles in this list.
     */
    internal val goCameraAnglesLiveMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val goCameraAnglesLive: Observable<List<BCAngleStatusInfo>> = goCameraAnglesLiveMutable

    /**
     * Although this is a list, isReplayAllowed, onQrViewClick, setLiveReplayEnable and
     * isLiveReplayCanBeSwitched read only its first element.
     */
    internal val liveReplayServiceMutable = MutableObservable<List<BCAngleStatusInfo>>()

    val liveReplayService: Observable<List<BCAngleStatusInfo>> = liveReplayServiceMutable

    internal var mobileCourtId: Long? = null

    /**
     * sendCommand drops every camera command while this is null, so it must be set before any
     * aiming control is used.
     */
    internal var liveCourtIdForSettings: Long? = null

    /**
     * Set by goHasNotification when a notification matches a GoCamera angle.
     * currentNotificationGotIt removes that notification through the use case.
     */
    internal var currentNotification: CommonNotification? = null

    private val timeWhenReplayAvailableMs = 30000

    private var liveStreamHashCode: String = ""

    private var liveStreamDeepLink: String = ""

    /**
     * loadSettings subscribes to the aiming settings notification flow only while this is true.
     */
    internal var firstFetching: Boolean = true

    /**
     * The selected court picks the gomobile or smartcourt analytics event name through isGoCamera.
     * It also supplies the share hash, the CDN used for preview and replay URLs, and the session
     * and login ids for replay.
     */
    internal var selectedSmartCourt: BCActualSmartCourt? = null

    /**
     * Each flow is collected in its own coroutine, because collect suspends until its flow ends.
     * If the three were collected in one coroutine, the later flows would never be collected while
     * the earlier one stays open.
     */
    fun loadFacilityData(smartCourtId: Int) {
        viewModelScope.launch {
            // The collector receives this view model. Each value from the go-to-courts flow is
            // handed to it.
            bcUseCases.getGoToCourtsListFlow().collect(LoadFacilityOpenPreviousCollector(this@BroadcastSmartCourtExpandedViewModel))
        }

        viewModelScope.launch {
            setLoadingState(true)
            // Loading is switched on before the courts flow is collected and is not cleared in
            // this method. If getActualSmartCourtsFlow() returns null, nothing is collected and
            // loading stays on until another call such as setLoadingComplete clears it.
            bcUseCases.getActualSmartCourtsFlow()?.collect(LoadFacilityCourtsCollector(this@BroadcastSmartCourtExpandedViewModel, smartCourtId))
        }

        // Notifications are collected for as long as viewModelScope is alive.
        viewModelScope.launch {
            bcUseCases.getNotificationsFlow().collect(LoadFacilityNotificationsCollector(this@BroadcastSmartCourtExpandedViewModel))
        }
    }

    /**
     * Wraps the QR refresh in the loading state. The refreshed court returned by the use case is
     * not used here.
     */
    fun refreshIosQr(smartCourtId: Int) {
        viewModelScope.launch {
            setLoadingState(true)
            bcUseCases.getRefreshedCourtWithQr(smartCourtId.toLong())
            setLoadingState(false)
        }
    }

    /**
     * Walks the GoCamera angles in list order and stops at the first one whose liveCourtId equals
     * the notification's. Example: angles with liveCourtIds 7 and 9 and a notification for 9 store
     * and show that notification and return true. A null notification, an unset list or no match
     * returns false.
     */
    internal fun goHasNotification(notification: CommonNotification?): Boolean {
        goCameraAnglesLiveMutable.value?.forEach { cameraStatusInfo ->
            cameraStatusInfo.courtAngle.liveCourtId?.toLong()?.let {
                // liveCourtId is converted to Long before comparing, because the notification
                // carries a Long id.
                if (notification != null && notification.liveCourtId == it) {
                    currentNotification = notification
                    handleNotification(notification)
                    // Returns from goHasNotification itself, not just from the lambda, so the loop
                    // stops after the first match.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Locks the card when the matching smart court in the facility QR explicitly forbids mobile
     * login.
     */
    fun shouldLock(court: BCAngleStatusInfo): Boolean {
        court.courtAngle.court.id?.let {
            // isMobileLoginAllowed false gives true, while true or null gives false. No matching
            // court, or no QR, also gives false.
            return facilityQrLiveMutable.value?.smartCourts?.find { smartCourt -> smartCourt.id == it }?.isMobileLoginAllowed?.not() ?: false
        }

        return false
    }

    /**
     * Differs from shouldLock only in that an Offline court activity disables live replay even
     * when mobile login is allowed.
     */
    fun shouldDisableLiveReplay(court: BCAngleStatusInfo): Boolean {
        court.courtAngle.court.id?.let {
            facilityQrLiveMutable.value?.smartCourts?.find { smartCourt -> smartCourt.id == it }?.let { court ->
                if (court.toCourtActivity(userRepository.getUserId(), facilityQrLiveMutable.value) is CourtActivityStatus.Offline) {
                    return true
                }
                // Same result as shouldLock for courts that are not offline.
                return court.isMobileLoginAllowed?.not() ?: false
            }
        }

        return false
    }

    /**
     * Builds the notification event for the view. The court name comes from the GoCamera angle
     * with the same liveCourtId, and an empty name is used when no angle matches.
     */
    internal fun handleNotification(currentNotification: CommonNotification) {
        val cameraStatusInfo = goCameraAnglesLiveMutable.value?.find { it.courtAngle.liveCourtId?.toLong() == currentNotification.liveCourtId }
        navigate(
            NavigationEvents.ShowNotificationEvent(
                currentNotification.type,
                cameraStatusInfo?.courtAngle?.court?.displayName ?: "",
                currentNotification.message
            )
        )
    }

    /**
     * Only the schedule of the first smart court in the QR is ended. Nothing happens when there is
     * no QR, no court or no schedule.
     */
    fun stopQrSessionForAdmin() {
        facilityQrLiveMutable.value?.smartCourts?.firstOrNull()?.schedule?.let { schedule ->
            endSessions(schedule)
        }
    }

    /**
     * Returns before touching the loading state when no schedule is given, so the spinner does not
     * flicker.
     */
    private fun endSessions(vararg schedules: SmartCourtSchedule) {
        if (schedules.isEmpty()) return
        viewModelScope.launch {
            setLoadingState(true)
            // Removals run one after another in the same coroutine, each using the schedule id and
            // its hosted live court id.
            schedules.forEach { schedule -> qrLoginUseCases.removeGoingActivity(schedule.id, schedule.hostedLiveCourtId.toLong()) }
            setLoadingState(false)
        }
    }

    /**
     * Removes the stored notification on the server side. Nothing happens when no notification is
     * stored.
     */
    fun currentNotificationGotIt() {
        currentNotification?.let {
            viewModelScope.launch {
                bcUseCases.removeNotification(it)
            }
        }
    }

    /**
     * The action button depends on the court status. ReadyToStart opens the settings screen to
     * start a session, Running asks for stop confirmation, and any other status does nothing.
     */
    fun onActionButtonClick() {
        if (courtActivityStatusLive.value is BCCourtStatusInfo.ReadyToStart) {
            if (selectedSmartCourt?.isGoCamera == true) {
                analytics.sendAnalyticEvent("admin_gomobile_card_start_session_button_click")
            } else {
                analytics.sendAnalyticEvent("admin_smartcourt_card_start_session_button_click")
            }
            // Analytics is sent before navigating. goToSettings navigates only when the status
            // carries a smart court.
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
            // The flag tells the dialog whether stopping will also end child angle or service
            // sessions.
            navigate(NavigationEvents.ShowStopSessionDialog(shouldShowStopSessionDialog))
        }
    }

    /**
     * Runs after the stop dialog is confirmed. It stops the court session and then extends the
     * facility QR and ends the first court's QR schedule.
     */
    fun onStopSessionConfirmed() {
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_stop_session_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_stop_session_button_click")
        }
        // stopSession launches its own coroutine, so the QR extension below starts without waiting
        // for the stop requests to finish.
        stopSession()
        viewModelScope.launch {
            this@BroadcastSmartCourtExpandedViewModel.selectedSmartCourt?.facilityQr?.let {
                // The extended QR replaces facilityQr before stopQrSessionForAdmin reads its first
                // court's schedule.
                val qr = qrLoginUseCases.extendSchedulesAndWizards(it)
                facilityQrLiveMutable.value = qr
                stopQrSessionForAdmin()
            }
        }
    }

    /**
     * With no arguments, the court's current schedule is stopped together with every running child
     * task. If neither scheduleId nor the court's schedule id is known, nothing happens.
     */
    private fun stopSession(scheduleId: Long? = null, liveCourtId: Long? = null) {
        val sId = scheduleId ?: courtActivityStatusLiveMutable.value?.smartCourt?.schedule?.id
        if (sId != null) {
            viewModelScope.launch {
                setLoadingState(true)
                // Read again inside the coroutine, so the comparison uses the status at the time
                // the coroutine runs.
                val currentScheduleId = courtActivityStatusLiveMutable.value?.smartCourt?.schedule?.id
                // For the court's current schedule, first stop the sessions of its running angles and services
                if (sId == currentScheduleId) {
                    // Only angles and services that have an active task are converted to status
                    // info. Others cannot have a task to stop.
                    val runningCourtInfo =
                            (courtActivityStatusLiveMutable.value?.smartCourt?.courtAngles?.filter { it.court.activeTask != null } ?: emptyList())
                                .plus(courtActivityStatusLiveMutable.value?.smartCourt?.courtServices?.filter { it.court.activeTask != null }
                                        ?: emptyList())
                                .map { it.toCourtAngleInfo(courtActivityStatusLiveMutable.value?.smartCourt) }
                    // Each Running child is stopped by its own active task id and live court id.
                    // Children whose conversion is not Running are left alone.
                    runningCourtInfo
                            .filterIsInstance<BCAngleStatusInfo.Running>()
                            .forEach { angleInfo ->
                                val activeTaskId = angleInfo.courtAngle.court.activeTask?.id

                                if (activeTaskId != null) {
                                    bcUseCases.stopSession(activeTaskId, angleInfo.courtAngle.liveCourtId?.toLong())
                                }
                            }
                }
                // The parent stop always runs last. Its live court id is the argument when given,
                // otherwise the selected court's mobileCourtId.
                bcUseCases.stopSession(sId, liveCourtId ?: selectedSmartCourt?.mobileCourtId?.toLong())
                setLoadingState(false)

            }
        }
    }

    /**
     * Opens the same settings screen as the start path. Only the analytics event differs.
     */
    fun onCourtSettingsClick() {
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_settings_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_settings_button_click")
        }
        goToSettings()

    }

    /**
     * The settings cache is cleared first so the settings screen does not reuse values from a
     * previous court.
     */
    private fun goToSettings() {
        bcUseCases.clearSettingsCache()
        // A Running court is opened for editing; every other status opens the settings for a new
        // session.
        val settingsType = if (courtActivityStatusLive.value is BCCourtStatusInfo.Running) {
            QrLoginSettingsType.EditSettingsType
        } else {
            QrLoginSettingsType.SessionSettingsType
        }
        courtActivityStatusLive.value?.smartCourt?.let {
            // The screen receives a one-element array holding the court's admin mobile station id.
            navigate(NavigationEvents.OpenSettingsScreenEvent(intArrayOf(it.adminMobileStationId), settingsType, BCSettingsInputScreen.SmartCourtExpandedScreen))
        }

    }

    /**
     * Nothing happens until the status has a smart court with settings. The session type is looked
     * up by the sport in those settings.
     */
    fun onCameraAimingClick(angle: ICourtCameraExtension) {
        courtActivityStatusLive.value?.smartCourt?.settings?.let { settings ->
            val sessionTypes = sportRepository.getSessionTypes(settings.sportType)
            // Prefer the "Practice" session type, then the first one; -1 when there is none
            val activeTaskSessionType =
                    sessionTypes.find { sessionType -> sessionType.name == "Practice" }
                            ?: sessionTypes.firstOrNull()
            // When no session type exists, -1 is passed as the session type id.
            startCameraAiming(angle.court.adminMobileStationId, settings, activeTaskSessionType?.id ?: -1)
        }
    }

    /**
     * Checks the time window before starting, and only NoErrors creates the aiming schedule. Every
     * other result opens a dialog, and unknown results are ignored. Loading is cleared after every
     * branch.
     */
    private fun startCameraAiming(adminMobileStationId: Int, settings: BCSmartCourtSettings, sessionTypeId: Int) {
        viewModelScope.launch {
            setLoadingState(true)
            // The station id is saved before the start check, whatever the check's result.
            bcUseCases.saveStationsIdsToBeStarted(listOf(adminMobileStationId))
            val sessionStartTimeCalculator = BCStartUseCase(bcUseCases)
            // The check receives the session duration and minimum duration in milliseconds, the
            // daily termination and morning start-up times, the station service time and the
            // facility's city time zone.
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
            when (timeResult) {
                BCStartUseCase.SessionStartTimeResult.NoErrors -> {
                    analytics.sendAnalyticEvent("admin_gomobile_card_camera_card_start_aiming_button_click")
                    val sessionStartUseCase = BCStartUseCase(bcUseCases)
                    // The creation model is built from the station id, the court settings and the
                    // session type id chosen in onCameraAimingClick.
                    val scheduleModel = BCScheduleCreationModel.createAimingCreationModel(adminMobileStationId,
                            settings, sessionTypeId)
                    sessionStartUseCase.start(scheduleModel)
                    // Set once start() returns; only onAngleStopConfirmed sets it back to false.
                    isAimingStarted = true
                }
                is BCStartUseCase.SessionStartTimeResult.SessionCanBeShorter -> {
                    // Only the shutdown time is forwarded; the dialog decides what to show.
                    navigate(NavigationEvents.ShowSessionCanBeShorterDialogEvent(timeResult.shutdownTime))
                }
                is BCStartUseCase.SessionStartTimeResult.SessionCantStartBetween -> {
                    // Times are upper-cased with Locale.ROOT, so the result does not depend on the
                    // device language.
                    navigate(NavigationEvents.OpenSessionCantStartBetweenEvent(courtActivityStatusLive.value?.smartCourt?.courtName,
                            timeResult.terminationTime.uppercase(Locale.ROOT),
                            timeResult.startUpTime.uppercase(Locale.ROOT)))
                }
                BCStartUseCase.SessionStartTimeResult.SessionTimeOverlapped -> {
                    navigate(NavigationEvents.OpenSessionStartFailEvent(courtActivityStatusLive.value?.smartCourt?.courtName))
                }
                BCStartUseCase.SessionStartTimeResult.FacilityUnderMaintenance -> {
                    navigate(NavigationEvents.FacilityUnderMaintenanceNow(courtActivityStatusLive.value?.smartCourt?.courtName))
                }
                else -> {}
            }
            // Runs after every branch, including the ignored ones.
            setLoadingState(false)
        }
    }

    /**
     * Does nothing, not even analytics, when the angle has no live court id or no CDN on its
     * active task.
     */
    fun onViewAimingClick(angle: ICourtCameraExtension, isIos: Boolean) {
        val courtId = angle.liveCourtId?.toLong() ?: return
        val cdn = angle.court.activeTask?.activeTaskStreamingDestination
            ?.facilityStreamingDestination?.cdn?.cdn ?: return
        analytics.sendAnalyticEvent("admin_gomobile_card_camera_card_view_button_click")
        // On iOS the URL is the destination's server URL followed directly by its stream key.
        // Other platforms get the base URL, then "webrtc/", then the encoded CDN.
        val url = if (isIos)
            angle.court.activeTask?.activeTaskStreamingDestination?.facilityStreamingDestination?.serverURL + angle.court.activeTask?.activeTaskStreamingDestination?.facilityStreamingDestination?.streamKey
        else
            utilsRepository.getBaseUrl() + "webrtc/" + utilsRepository.encodeCdn(cdn)

        navigate(NavigationEvents.OpenCameraAimingEvent(url, courtId))
    }

    /**
     * Missing values fall back to empty strings, zeros, false and the MultiSport sport. Only a
     * missing CDN stops the method, before any event is sent.
     */
    fun onLiveReplayClick(isIPad: Boolean = false) {
        val facilityInfo = bcUseCases.getCurrentFacilityInfo()
        val courtName = selectedSmartCourt?.settings?.sessionName ?: ""
        val facilityId = facilityInfo?.id ?: 0L
        val sessionId = selectedSmartCourt?.schedule?.session?.id ?: 0
        val smartCourtId = selectedSmartCourt?.adminMobileStationId ?: 0
        val loginId = selectedSmartCourt?.schedule?.login?.id ?: 0
        val cloudQrStation = facilityInfo?.isCloudQrStation ?: false
        val wifiName = facilityInfo?.wifiName ?: ""
        val wifiPassword = facilityInfo?.wifiPassword ?: ""
        val sport = facilityInfo?.sport ?: SportType.MultiSport
        // The scheme "https:" is prepended to the CDN value as it is, with no slashes added.
        val cdn = selectedSmartCourt?.settings?.streamingDestination?.cdn?.cdn ?: return
        // On iPad a VarLight court opens the VarLight screen with an empty RTMP URL, and no live
        // replay analytics event is sent.
        if (isIPad && selectedSmartCourt?.isVarLight == true) {
            navigate(
                NavigationEvents.OpenVarLight(
                    courtName,
                    facilityId.toInt(),
                    sessionId.toLong(),
                    smartCourtId,
                    loginId.toLong(),
                    cloudQrStation,
                    wifiName,
                    wifiPassword,
                    sport,
                    "https:${cdn}",
                    ""
                )
            )
            // Stops here so the instant replay screen is not opened as well.
            return
        }
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_live_replay_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_live_replay_button_click")
        }
        navigate(
            NavigationEvents.OpenInstantReplayEvent(
                courtName,
                facilityId.toInt(),
                sessionId.toLong(),
                smartCourtId,
                loginId.toLong(),
                cloudQrStation,
                wifiName,
                wifiPassword,
                sport,
                videoUrl = "https:${cdn}",
            )
        )
    }

    /**
     * Uses the station id from the current status, not from selectedSmartCourt, and does nothing
     * while there is no status.
     */
    fun onScoreboardClick() {
        val status = courtActivityStatusLive.value
        val station = status?.smartCourt ?: return
        val smartCourtId = station.adminMobileStationId

        // The cache is emptied and then refilled with the selected court's settings. The order
        // matters: clearing afterwards would drop the saved settings.
        bcUseCases.clearSettingsCache()
        bcUseCases.saveSettingsToCache(selectedSmartCourt?.settings)
        if (selectedSmartCourt?.isGoCamera == true) {

            analytics.sendAnalyticEvent("admin_gomobile_card_scoreboard_button_click")
        } else {

            analytics.sendAnalyticEvent("admin_smartcourt_card_scoreboard_button_click")
        }
        // The scoreboard screen is opened with the status court's admin mobile station id.
        navigate(
            NavigationEvents.OpenScoreBoardScreenEvent(
                smartCourtId
            )
        )
    }

    /**
     * Session info always opens in edit mode, after the settings cache has been cleared.
     */
    fun onMenuInfoClick() {
        val smartCourtId = selectedSmartCourt?.adminMobileStationId ?: return
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_info_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_info_button_click")
        }
        bcUseCases.clearSettingsCache()
        navigate(
            NavigationEvents.OpenSessionInfoScreen(
                smartCourtId,
                QrLoginSettingsType.EditSettingsType
            )
        )
    }

    /**
     * Needs both a CDN and a selected court; otherwise nothing is sent or opened.
     */
    fun onMenuPreviewClick() {
        val cdn = selectedSmartCourt?.settings?.streamingDestination?.cdn?.cdn ?: return
        val smartCourtId = selectedSmartCourt?.adminMobileStationId ?: return
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_preview_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_preview_button_click")
        }
        // The preview URL is "https:" followed by the CDN value, and the court id is the admin
        // mobile station id.
        navigate(
            NavigationEvents.OpenPreviewScreenEvent(
                url = "https:${cdn}",
                courtId = smartCourtId,
            )
        )
    }

    /**
     * No event or navigation happens when the court has no share hash.
     */
    fun onMenuLinkToStreamClick() {
        val shareUrl = getStreamShareUrl()
        if (shareUrl == null) {
            return
        }
        if (selectedSmartCourt?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_card_link_to_stream_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_link_to_stream_button_click")
        }
        navigate(
            NavigationEvents.RedirectToWebStreamingPageEvent(url = shareUrl)
        )
    }

    /**
     * The court id comes from the first live replay service. With no service, loading is switched
     * on and straight back off.
     */
    fun onQrViewClick() {
        // Loading is set before the court id check, so every path below must clear it.
        setLoadingState(true)
        val courtId = liveReplayServiceMutable.value?.firstOrNull()
            ?.courtAngle?.court?.id
        if (courtId != null) {
            viewModelScope.launch {
                val qr = selectedSmartCourt?.facilityQr
                if (qr == null) {
                    setLoadingState(false)
                    return@launch
                }

                qrLoginUseCases.loadSchedulesAndWizards(qr)

                // The QR object is published after its schedules and wizards have been loaded, so
                // facilityQr observers see the loaded data.
                facilityQrLiveMutable.value = qr
                setLoadingState(false)
                // Loading is cleared before navigating. A missing court number is sent as an empty
                // string.
                navigate(
                    NavigationEvents.OpenQrViewScreen(
                        facilityId = qr.id,
                        courtId = courtId,
                        courtNumber = selectedSmartCourt?.courtNumber ?: "",
                        sportType = selectedSmartCourt?.sportType
                    )
                )
            }
        } else setLoadingState(false)

    }

    /**
     * Restores the court using the selected court's admin mobile station id widened to Long.
     */
    fun onRestoreCourtClick() {
        selectedSmartCourt?.let {
            restoreCourt(it.adminMobileStationId.toLong())
        }
    }

    /**
     * The restore request is wrapped in the loading state; its result is not used here.
     */
    private fun restoreCourt(
        courtId: Long,
    ) {
        viewModelScope.launch {
            setLoadingState(true)
            bcUseCases.restoreAdminCourt(courtId)
            setLoadingState(false)
        }
    }

    /**
     * Sharing needs a share URL from getStreamShareUrl; without one nothing happens.
     */
    fun onShareSessionClick() {
        val url = getStreamShareUrl() ?: return
        if (selectedSmartCourt?.isGoCamera == true) {

            analytics.sendAnalyticEvent("admin_gomobile_card_share_session_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_card_share_session_click")
        }
        navigate(
            NavigationEvents.ShowSharingLinkEvent(shareLink = url)
        )
    }

    /**
     * Builds the public stream page link from the court's hash code. Shared by the share and
     * link-to-stream actions.
     */
    private fun getStreamShareUrl(): String? {
        val hashCode = selectedSmartCourt?.settings?.courtHashCode
        // Example: hash "abc" gives aldeViaHomeUrl followed by "livestreaming/abc". A null or
        // empty hash gives null.
        return if (hashCode.isNullOrEmpty()) null else appConfig.aldeViaHomeUrl + "livestreaming/$hashCode"
    }

    /**
     * Maps one court status to the eight control flags. For Running it also starts the timer, and
     * for Offline it leaves the screen.
     */
    internal fun handleSessionDataByStatus(courtStatus: BCCourtStatusInfo) {
        // The previous timer is always cancelled first. A new Running status then restarts the
        // timer with the new start time instead of adding a second loop.
        stopSessionTimer()
        // The scoreboard needs the overlay flag and at least one SbOverlay or IOnCourt
        // integration. Missing settings or integrations give false.
        val isScoreboardEnabled =
            courtStatus.smartCourt.settings?.isScoreboardOverlayAvailable == true && courtStatus.smartCourt.settings?.integrations?.any {
                it.pluginType == PluginType.SbOverlay || it.pluginType == PluginType.IOnCourt
            } == true
        // Counts every service that converts to a GoCamera angle, whatever its state. It is the
        // total used in the offline comparison below.
        val goCameraServices =
            courtStatus.smartCourt.courtServices.filter { it.toCourtAngleInfo(courtStatus.smartCourt).angleType == BCAngleType.GoCamera }
        // Example: two GoCameras, both offline, give false. Two GoCameras with one offline and
        // none previewing give true. A court with no GoCameras has empty lists, which gives true.
        val goCameraOfflineServices =
            courtStatus.smartCourt.courtServices.filter {
                val angleInfo = it.toCourtAngleInfo(courtStatus.smartCourt)
                angleInfo.angleType == BCAngleType.GoCamera && angleInfo is BCAngleStatusInfo.Offline
            }
        // A GoCamera counts as previewing when it is neither ReadyToStart nor Offline and its
        // active task is a preview activity.
        val goCameraPreviewServices = courtStatus.smartCourt.courtServices.filter {
            val angleInfo = it.toCourtAngleInfo(courtStatus.smartCourt)
            angleInfo.angleType == BCAngleType.GoCamera &&
                    angleInfo !is BCAngleStatusInfo.ReadyToStart &&
                    angleInfo !is BCAngleStatusInfo.Offline &&
                    angleInfo.courtAngle.court.activeTask?.isPreviewActivity == true
        }
        // Preview is off when all GoCameras are offline or one of them is already previewing
        val isPreviewAvailable = !(goCameraOfflineServices.isNotEmpty() && goCameraOfflineServices.size >= goCameraServices.size || goCameraPreviewServices.isNotEmpty())
        when (courtStatus) {
            is BCCourtStatusInfo.ReadyToStart -> {
                // While ready to start, settings, more, share, preview and link are off. The
                // action button follows preview availability, and the scoreboard follows its own
                // check.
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
                // The timer is started before the flags are set. Only a Running status produces a
                // ticking session time.
                startSessionTimer(courtStatus)
                val isSharePrivateStreamAvailable = isSharePrivateStreamAvailable(courtStatus)
                val isInternalLiveStream = isInternalLiveStream(courtStatus)
                val isReplayAllowed = isReplayAllowed()
                // Sharing needs live streaming enabled, an internal stream and a stream that is
                // ready.
                val shareEnabled =
                    isSharePrivateStreamAvailable && isInternalLiveStream && courtStatus.isLiveStreamReady
                // The preview flag and the link-to-stream flag below use the same condition:
                // streaming enabled, an internal stream, and a stream that is ready.
                val previewEnabled =
                    courtStatus.smartCourt.settings?.isLiveStreamingEnable == true && isInternalLiveStream && courtStatus.isLiveStreamReady
                setSessionControlsEnabling(
                    true,
                    isReplayAllowed,
                    isScoreboardEnabled,
                    true,
                    shareEnabled,
                    true,
                    previewEnabled,
                    courtStatus.smartCourt.settings?.isLiveStreamingEnable == true && isInternalLiveStream && courtStatus.isLiveStreamReady
                )
            }

            is BCCourtStatusInfo.Starting,
            is BCCourtStatusInfo.Stopping,
                -> {
                // Starting resets the displayed time to zero. Stopping keeps the last value,
                // because the timer was already cancelled above.
                if (courtStatus is BCCourtStatusInfo.Starting) {
                    sessionTimeMutableLive.value = 0L
                }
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
                // An Offline court closes this screen. The control flags keep their previous
                // values.
                navigate(NavigationEvents.OpenPreviousScreenEvent)
            }
        }
    }

    /**
     * Any facility destination counts as internal. A user destination counts only when it has a
     * CDN, and a missing or other destination does not.
     */
    private fun isInternalLiveStream(courtStatus: BCCourtStatusInfo.Running) =
        when (val destination = courtStatus.smartCourt.settings?.streamingDestination) {
            is BCFacilityStreamingDestination -> true
            is BCUserStreamingDestination -> destination.cdn != null
            else -> false
        }

    /**
     * Loops until the job is cancelled. delay is the cancellation point, so stopSessionTimer stops
     * the loop within one second. The status is captured, so the start time stays fixed until the
     * next status.
     */
    private fun startSessionTimer(courtStatus: BCCourtStatusInfo.Running) {
        sessionTimerJob = viewModelScope.launch {
            while (true) {
                updateSessionTime(courtStatus)
                // Waits one second between updates, after an immediate first update.
                delay(1000L)
            }
        }
    }

    private fun stopSessionTimer() {
        sessionTimerJob?.cancel()
    }

    /**
     * Example: a real start of 1,000,000 ms and a current time of 1,065,000 ms publish 65,000 ms.
     */
    private fun updateSessionTime(courtStatus: BCCourtStatusInfo.Running) {
        val realSessionStartTime: Long = courtStatus.realSessionStartTime
        val currentTime = DateTime.now().unixMillis
        // unixMillis is a Double in klock, so the difference is truncated to whole milliseconds.
        val sessionTime = (currentTime - realSessionStartTime).toLong()
        sessionTimeMutableLive.value = sessionTime
    }

    /**
     * Returns "elapsed / planned" as text. A Running court with a schedule shows real elapsed time
     * against the schedule length. Any other case shows zero against the duration from the court
     * settings.
     */
    fun getSessionTiming(): String {
        val courtStatus = courtActivityStatusLiveMutable.value
        // Returns null inside let when the court is not Running, so the run block below supplies
        // the fallback text.
        return courtStatus?.smartCourt?.schedule?.let { schedule ->
            if (courtActivityStatusLive.value is BCCourtStatusInfo.Running) {
                val scheduleStartTimeMs = schedule.startTimeMs
                val scheduleEndTimeMs = schedule.endTimeMs
                val realSessionStartTime = if (courtStatus is BCCourtStatusInfo.Running) {
                    courtStatus.realSessionStartTime
                } else {
                    scheduleStartTimeMs
                }
                // Example: a schedule from 36,000,000 ms to 41,400,000 ms plans 5,400,000 ms,
                // which is 90 minutes.
                val plannedSessionLengthMs = scheduleEndTimeMs - scheduleStartTimeMs
                val sessionTimeMs = DateTime.currentTimeMillis() - realSessionStartTime
                "${Time(TimeSpan(sessionTimeMs.toDouble())).format(TimeFormat.FORMAT_TIME)} / ${Time(TimeSpan(plannedSessionLengthMs.toDouble())).format(TimeFormat.FORMAT_TIME)}"
            } else null
        } ?: run {
            // Missing duration parts count as zero, so with no settings the planned part is built
            // from 0, 0, 0.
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
     * An unset flag counts as disabled.
     */
    fun isPreviewButtonEnabled() = isPreviewButtonEnabledMutableLive.value == true
    fun isLinkToStreamButtonEnabled() = isLinkToStreamButtonEnabledMutableLive.value == true

    /**
     * Each call overwrites all eight flags, so callers must pass every value. The replay flag is
     * taken from isReplayAllowed instead of its parameter.
     */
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
     * Uses the first live replay service and the matching smart court in the facility QR. Replay
     * is allowed when the rig is online with mobile login allowed, or when its parent court is
     * running and the rig is orchestratable.
     */
    private fun isReplayAllowed(): Boolean {
        // No service list, an empty list, or no court match in the QR gives false.
        if (liveReplayServiceMutable.value == null) return false
        val liveReplayServiceMutableToCheck = liveReplayServiceMutable.value?.firstOrNull() ?: return false
        // Example: an online rig whose QR court has isMobileLoginAllowed false, with its parent
        // running and the rig orchestratable, gives true. The same rig with its parent not running
        // gives false.
        liveReplayServiceMutableToCheck.courtAngle?.court?.id?.let { currentSmartCourtId ->
            facilityQrLiveMutable.value?.smartCourts?.find { it.id == currentSmartCourtId }
                ?.let { smartCourtRigPermission ->
                    if (!(liveReplayServiceMutable.value?.firstOrNull()?.courtAngle?.court?.connectivityState == ConnectivityState.Online &&
                                smartCourtRigPermission.isMobileLoginAllowed == true) &&
                        !(liveReplayServiceMutable.value?.firstOrNull()?.isParentCourtRunning == true &&
                                liveReplayServiceMutable.value?.firstOrNull()?.courtAngle?.court?.isOrchestratable == true)
                    )
                        return false
                    return true
                }
        }
        return false
    }

    /**
     * Only a Running court with live streaming enabled can share a private stream.
     */
    private fun isSharePrivateStreamAvailable(courtStatus: BCCourtStatusInfo): Boolean {
        if (courtStatus is BCCourtStatusInfo.Running) {
            return courtStatus.smartCourt.settings?.isLiveStreamingEnable == true
        }
        return false
    }

    /**
     * Both Wi-Fi getters return null when no facility info is loaded.
     */
    fun getFacilityWifiName() = bcUseCases.getCurrentFacilityInfo()?.wifiName

    fun getFacilityWifiPass() = bcUseCases.getCurrentFacilityInfo()?.wifiPassword

    /**
     * Flips the current value; an unset value would stay unset, but it starts as true.
     */
    fun onAnglesHeaderClick() {
        isAnglesCollapsedLiveMutable.value?.not()?.let { isAnglesCollapsedLiveMutable.value = it }
    }

    fun onServicesHeaderClick() {
        isServicesCollapsedLiveMutable.value?.not()?.let { isServicesCollapsedLiveMutable.value = it }
    }

    /**
     * The UI's enabled flag is inverted, because the use case takes a disabled flag. Without a
     * live court id nothing happens, not even analytics.
     */
    fun setAngleEnable(isEnabled: Boolean, angle: ICourtCameraExtension) {
        angle.liveCourtId?.let { liveCourtId ->
            analytics.sendAnalyticEvent("admin_smartcourt_card_angle_court_card_enable_disable_change_state_action")
            viewModelScope.launch {
                setLoadingState(true)
                // The angle must be a BCAngle; the cast throws for any other
                // ICourtCameraExtension.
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
     * Same flow as setAngleEnable for services. The argument must be a BCService, or the cast
     * throws.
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

    /**
     * Works on the first live replay service. Loading is cleared here only when no coroutine is
     * launched, which happens when there is no service or no live court id.
     */
    fun setLiveReplayEnable(isEnabled: Boolean) {
        setLoadingState(true)
        liveReplayServiceMutable.value?.firstOrNull()?.let { angleEntity ->
            angleEntity.courtAngle?.liveCourtId?.let { liveCourtId ->
                analytics.sendAnalyticEvent("admin_smartcourt_card_service_court_card_enable_disable_change_state_action")
                viewModelScope.launch {
                    // The helper receives this view model together with the service, the new state
                    // and the live court id.
                    setLiveReplayEnableAndReport(angleEntity, this@BroadcastSmartCourtExpandedViewModel, isEnabled, liveCourtId)
                }

            }
        }
            ?: setLoadingState(false)
    }

    /**
     * The analytics event depends on whether the item is an angle or a service; other
     * implementations send none. The preview opens with the selected court's station id, not the
     * angle's.
     */
    fun onAnglePreviewClick(angle: ICourtCameraExtension) {
        // The scheme is prepended to this value when navigating; the preview opens only when
        // this value and selectedSmartCourt are set.
        val srtUrl = angle.court.activeTask?.activeTaskStreamingDestination?.facilityStreamingDestination?.cdn?.cdn ?: return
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

    /**
     * Only asks for confirmation; the stop itself happens in onAngleStopConfirmed.
     */
    fun onAngleStopClick(angle: ICourtCameraExtension) {
        navigate(NavigationEvents.ShowStopAngleSessionDialog(angle))
    }

    /**
     * Sends the angle or service analytics event, then stops that item's session.
     */
    fun onAngleStopConfirmed(angle: ICourtCameraExtension) {
        when (angle) {
            is BCAngle -> {
                analytics.sendAnalyticEvent("admin_smartcourt_card_angle_court_card_stop_button_click")
            }
            is BCService -> {
                analytics.sendAnalyticEvent("admin_smartcourt_card_service_court_card_stop_button_click")
            }
        }
        // If the angle has no active task, stopSession falls back to the court's current schedule
        // id. That schedule is then stopped together with all its running children.
        stopSession(angle.court.activeTask?.id, angle.liveCourtId?.toLong())
        // Reset whatever the stop request's outcome.
        isAimingStarted = false
    }

    /**
     * True only for a user streaming destination without a CDN while live streaming is enabled.
     * These are the user destinations that isInternalLiveStream treats as not internal.
     */
    fun isExternalLiveStreaming() =
        selectedSmartCourt?.settings?.streamingDestination is BCUserStreamingDestination &&
                (selectedSmartCourt?.settings?.streamingDestination as? BCUserStreamingDestination)?.cdn == null
                &&
                selectedSmartCourt?.settings?.isLiveStreamingEnable == true

    /**
     * Returns the status info of the angle or service within the given court.
     */
    fun convertServiceToAngle(angle: ICourtCameraExtension, court: BCActualSmartCourt) =
        angle.toCourtAngleInfo(court)

    /**
     * renameCourtOnServer takes the new name first and the court id second.
     */
    fun renameCurrentCourt(courtId: Long, newName: String) {
        viewModelScope.launch {
            renameCourtOnServer(newName, courtId)
        }
    }

    /**
     * A null id does nothing.
     */
    fun getAimingSettings(id: Int?) {
        id?.let {
            loadSettings(it)
        }
    }

    fun isAimingStarting() = isAimingStarted

    /**
     * One coroutine follows the settings notification flow through a collector that receives
     * mobileCourtId. The other fetches the current settings once, so the view gets values without
     * waiting for a notification.
     */
    private fun loadSettings(mobileCourtId: Int) {
        viewModelScope.launch {
            // Checked once when the coroutine starts; later changes to firstFetching do not stop a
            // collection already running.
            if (firstFetching) {
                bcUseCases.getAimingSettingsNotificationFlow().collect(
                    LoadSettingsCollector(
                        mobileCourtId, this@BroadcastSmartCourtExpandedViewModel
                    )
                )
            }
        }
        // Only a success response replaces latestValidSettings and the shown settings. Any other
        // response keeps the previous values.
        viewModelScope.launch {
            val response = bcUseCases.getNewGoMobileSettings(mobileCourtId.toLong())
            if (response is Response.Success) {
                latestValidSettings = response.data
                latestValidSettings?.let {
                    try {
                        latestValidSettings?.let { aimingSettingsLiveMutable.value = it }
                    } catch (e: ConcurrentModificationException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Re-applies the mode of the last loaded settings. Any other mode id, or no settings, does
     * nothing.
     */
    fun resetSettingsToDefault() {
        // Mode id 10 is daylight, 20 is nightlight
        when (latestValidSettings?.modeId?.toInt()) {
            10 -> setSettingsScopeMode(SettingsScopeMode.Daylight)
            20 -> setSettingsScopeMode(SettingsScopeMode.Nightlight)
        }
    }

    /**
     * The analytics event is sent only for Daylight and Nightlight, but updateSettings runs for
     * every mode.
     */
    fun setSettingsScopeMode(settingsMode: SettingsScopeMode) {
        if (settingsMode == SettingsScopeMode.Daylight) {
            analytics.sendAnalyticEvent("admin_gomobile_aiming_session_daylight_mode_click")
        } else if (settingsMode == SettingsScopeMode.Nightlight) {
            analytics.sendAnalyticEvent("admin_gomobile_aiming_session_nightlight_mode_click")
        }
        updateSettings(settingsMode)
    }

    /**
     * Raises exposure time by 1 up to 30, with 20 assumed when nothing is loaded. Example: 29
     * sends 30, while 30 sends nothing. The local snapshot is not changed here.
     */
    fun increaseExposureTimeMilliseconds() {
        val exposureTimeMilliseconds = this.latestValidSettings?.exposureTimeMilliseconds ?: 20
        if (exposureTimeMilliseconds < 30) sendCommand(
            GoMobileCameraCommand.ExposureTimeMillisecondsSetValue.command,
            numberValue = exposureTimeMilliseconds + 1,
            boolValue = null
        )
    }

    /**
     * Lowers exposure time by 1 down to 10, with 20 assumed when nothing is loaded. Example: 11
     * sends 10, while 10 sends nothing.
     */
    fun decreaseExposureTimeMilliseconds() {
        val exposureTimeMilliseconds = this.latestValidSettings?.exposureTimeMilliseconds ?: 20

        if (exposureTimeMilliseconds > 10) sendCommand(
            GoMobileCameraCommand.ExposureTimeMillisecondsSetValue.command,
            numberValue = exposureTimeMilliseconds - 1,
            boolValue = null
        )
    }

    /**
     * Raises gain by GAIN_STEP while it is below 350, starting from GAIN_MED when unknown.
     * Example: nothing loaded sends 160, and 340 sends 350.
     */
    fun increaseGain() {
        val gain = this.latestValidSettings?.gain ?: GAIN_MED

        if (gain < 350) sendCommand(
            GoMobileCameraCommand.GainSetValue.command,
            numberValue = gain + GAIN_STEP,
            boolValue = null
        )
    }

    /**
     * Lowers gain by GAIN_STEP while it is above GAIN_MIN, starting from GAIN_MED when unknown.
     * Example: 60 sends 50, while 50 sends nothing.
     */
    fun decreaseGain() {
        val currentValue: Int = (latestValidSettings?.gain ?: GAIN_MED)
        if(currentValue > GAIN_MIN) {
            val newValue: Int = (currentValue - GAIN_STEP)
            sendCommand(GoMobileCameraCommand.GainSetValue.command, newValue, null)
        }
    }

    /**
     * Compares with the shown settings. An unset preference never equals the Boolean, so a command
     * is sent.
     */
    fun setSoundOn(isOn: Boolean) {
        if (isOn != aimingSettingsLiveMutable.value?.preferences?.soundOn) {
            updateSettings(soundOn = isOn)
        }
    }

    /**
     * Like setSoundOn, a command is sent only when the value differs from the shown preference.
     */
    fun setShowDebugOverlay(showDebug: Boolean) {
        if (showDebug != aimingSettingsLiveMutable.value?.preferences?.showDebugOverlay) {
            updateSettings(overlayOn = showDebug )
        }
    }

    /**
     * Zoom and exposure steps are relative commands with no local bounds. They do not touch the
     * local snapshot.
     */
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

    /**
     * No analytics event is sent for exposure steps.
     */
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

    /**
     * This and the three mode setters below send nothing when the shown settings already have that
     * mode.
     */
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

    /**
     * Public way to clear the loading state switched on elsewhere, such as by loadFacilityData.
     */
    fun setLoadingComplete(){
        setLoadingState(false)
    }

    /**
     * Checks the state of the first replay angle status.
     * @return Boolean - true if it is ready to start or offline.
     */
    fun isLiveReplayCanBeSwitched(): Boolean {
        // False when the service list is unset or empty.
        return liveReplayServiceMutable.value?.firstOrNull() is BCAngleStatusInfo.ReadyToStart
                    || liveReplayServiceMutable.value?.firstOrNull() is BCAngleStatusInfo.Offline
    }

    /**
     * Each non-null argument is applied in turn. The new value is first written into
     * aimingSettingsLive as a copy, then sent as a command. The callers here pass one argument per
     * call.
     */
    private fun updateSettings(
        settingsMode: SettingsScopeMode? = null,
        soundOn: Boolean? = null,
        overlayOn: Boolean? = null,
        focusMode: CameraFocusMode? = null,
        whiteBalanceMode: CameraWhiteBalanceMode? = null,
        noiseReductionMode: CameraNoiseReductionMode? = null,
        antiFlickerMode: CameraAntiFlickerMode? = null,
    ) {
        // Refreshes the base from what the view shows. If that is unset, no local copy is written,
        // but the commands below are still sent.
        latestValidSettings = aimingSettingsLiveMutable.value
        // When the snapshot has no preferences, a new GoMobilePreferences is built around the new
        // sound value.
        if (soundOn != null) {
            try {
                (latestValidSettings?.copy(
                    preferences = latestValidSettings?.preferences?.let {
                        it.copy(
                            soundOn = soundOn
                        )
                    } ?: GoMobilePreferences(soundOn, latestValidSettings?.preferences?.soundOn ?: false)))?.let { aimingSettingsLiveMutable.value = it }
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
            sendCommand(GoMobileCameraCommand.SoundOnSetValue.command, null, soundOn)
        }

        // The debug overlay follows the same pattern as sound. Without preferences, sound defaults
        // to true in the new object.
        if (overlayOn != null) {
            try {
                (latestValidSettings?.copy(
                    preferences = latestValidSettings?.preferences?.let {
                        it.copy(
                            showDebugOverlay = overlayOn
                        )
                    } ?: GoMobilePreferences(latestValidSettings?.preferences?.soundOn ?: true, overlayOn)))?.let { aimingSettingsLiveMutable.value = it }
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
            sendCommand(GoMobileCameraCommand.ShowDebugOverlaySetValue.command, null, overlayOn)
        }

        // Locally only the mode name is changed; the command sent is the mode's action type.
        if (settingsMode != null) {
            try {
                (latestValidSettings?.copy(modeName = settingsMode.actionName))?.let { aimingSettingsLiveMutable.value = it }
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
            // Sent even when no snapshot exists to update.
            sendCommand(settingsMode.actionType, null, null)
        }

        // The local copy is made only when the snapshot has a focus block, but the command is
        // always sent. White balance, noise reduction and anti-flicker below work the same way.
        if (focusMode != null) {
            latestValidSettings?.focus?.let {
                try {
                    (latestValidSettings?.copy(
                        focus = it.copy(
                            actionType = focusMode
                        )
                    ))?.let { aimingSettingsLiveMutable.value = it }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            // The command string is the focus mode's action type.
            sendCommand(focusMode.actionType, null, null)
        }

        // Same pattern as focus, for white balance.
        if (whiteBalanceMode != null) {
            latestValidSettings?.whiteBalance?.let {
                try {
                    (latestValidSettings?.copy(
                        whiteBalance = it.copy(
                            actionType = whiteBalanceMode
                        )
                    ))?.let { aimingSettingsLiveMutable.value = it }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(whiteBalanceMode.actionType, null, null)
        }

        if (noiseReductionMode != null) {
            latestValidSettings?.noiseReduction?.let {
                try {
                    (latestValidSettings?.copy(
                        noiseReduction = it.copy(
                            actionType = noiseReductionMode
                        )
                    ))?.let { aimingSettingsLiveMutable.value = it }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(noiseReductionMode.actionType, null, null)
        }

        if (antiFlickerMode != null) {
            latestValidSettings?.antiFlicker?.let {
                try {
                    (latestValidSettings?.copy(
                        antiFlicker = it.copy(
                            actionType = antiFlickerMode
                        )
                    ))?.let { aimingSettingsLiveMutable.value = it }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
            sendCommand(antiFlickerMode.actionType, null, null)
        }
    }

    /**
     * Does nothing while liveCourtIdForSettings is null. Each command runs in its own coroutine,
     * and the caller does not wait for it.
     */
    private fun sendCommand(command: String, numberValue: Int?, boolValue: Boolean?) {
        liveCourtIdForSettings?.let { courtId ->
            viewModelScope.launch {
                // The helper receives this view model along with the command, the number or
                // boolean value and the court id.
                sendCommandAndReport(command, numberValue, boolValue, courtId, this@BroadcastSmartCourtExpandedViewModel)
            }
        }
    }

    /**
     * Each event is a one-shot instruction to the view, passed through navigate() from the base
     * class.
     */
    sealed class NavigationEvents {
        data class OpenCameraAimingEvent(val url: String, val liveCourtId: Long) : NavigationEvents()
        data class FacilityUnderMaintenanceNow(val courtName: String?) : NavigationEvents()

        /**
         * Uses the same fields as OpenVarLight except for the RTMP stream URL.
         */
        data class OpenInstantReplayEvent(
            val sessionName: String,
            val facilityId: Int,
            val sessionId: Long,
            val stationId: Int,
            val loginId: Long,
            val isCloudStation: Boolean,
            val wifiName: String?,
            val wifiPass: String?,
            val sportType: SportType,
            val videoUrl: String?
        ) : NavigationEvents()

        /**
         * Sent when the court goes Offline.
         */
        object OpenPreviousScreenEvent : NavigationEvents()

        data class OpenPreviewScreenEvent(
            val url: String,
            val courtId: Int
        ) : NavigationEvents()

        /**
         * As for any array property in a Kotlin data class, equals and hashCode compare
         * smartCourtIds by reference, not by content.
         */
        data class OpenSettingsScreenEvent(
            val smartCourtIds: IntArray,
            val settingsType: QrLoginSettingsType,
            val inputScreen: BCSettingsInputScreen
        ) : NavigationEvents()

        data class OpenSessionStartFailEvent(val courtName: String?) :
            NavigationEvents()

        data class OpenSessionCantStartBetweenEvent(
            val courtName: String?,
            val terminationTime: String,
            val startUpTime: String
        ) : NavigationEvents()

        data class OpenScoreBoardScreenEvent(val smartCourtId: Int) : NavigationEvents()

        data class OpenSessionInfoScreen(val smartCourtId: Int, val settingsType: QrLoginSettingsType) : NavigationEvents()

        data class OpenQrViewScreen(
            val facilityId: Int,
            val courtId: Int,
            val courtNumber: String,
            val sportType: SportType?
        ) : NavigationEvents()

        /**
         * onLiveReplayClick sends this for VarLight courts on iPad, with an empty RTMP stream URL.
         */
        data class OpenVarLight(val sessionName: String,
                                val facilityId: Int,
                                val sessionId: Long,
                                val stationId: Int,
                                val loginId: Long,
                                val isCloudStation: Boolean,
                                val wifiName: String?,
                                val wifiPass: String?,
                                val sportType: SportType,
                                val videoUrl: String?,
                                val rtmpStreamUrl: String?) : NavigationEvents()

        /**
         * hasChildren is true when any angle or service of the running court is itself Running.
         */
        data class ShowStopSessionDialog(val hasChildren: Boolean) : NavigationEvents()
        data class ShowStopAngleSessionDialog(val angle: ICourtCameraExtension) : NavigationEvents()
        data class RedirectToWebStreamingPageEvent(val url: String) : NavigationEvents()

        data class ShowSessionCanBeShorterDialogEvent(val shutdownTime: String) : NavigationEvents()
        data class ShowSharingLinkEvent(val shareLink: String) : NavigationEvents()
        /**
         * Carries one AppliedSettings value to the view.
         */
        data class ShowAppliedSettingsDialog(val settingType: AppliedSettings) : NavigationEvents()
        /**
         * courtName is empty when no GoCamera angle matches the notification.
         */
        data class ShowNotificationEvent(val notificationType: CommonNotification.CommonType, val courtName: String, val message: String?) : NavigationEvents()
    }

    // Error types
    sealed class Errors {
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
        object UndefinedError : Errors()
    }
}

/**
 * Gain is changed in steps of GAIN_STEP, with GAIN_MIN as the lowest value decreaseGain goes to
 * and GAIN_MED as the value assumed when none is loaded.
 */
private val GAIN_STEP = 10
private val GAIN_MIN = 50
private val GAIN_MED = 150
