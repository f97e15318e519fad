package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.communication.PurchaseCommunicationUseCase
import com.aldevia.common.communication.QrLoginCommunicationUseCase
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.findByTypeId
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.AutoCoach
import com.aldevia.common.entities.qrlogin.CreationModelErrorResponse
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.QrLoginStartUseCase
import com.aldevia.common.usecases.QrLoginUseCases
import com.aldevia.common.util.Validator
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Settings of a new session (one court or a batch of courts) or of the running session of one
 * court. The settings are edited in place and sent when the user saves or starts.
 */
class QrLoginSettingsViewModel(
    internal val useCases: QrLoginUseCases,
    internal val userRepository: UserRepository,
    private val sportRepository: SportRepository,
    communicationUseCase: QrLoginCommunicationUseCase,
    purchaseUseCase: PurchaseCommunicationUseCase,
    private val analytics: PSAnalytics,
    private val utilsRepository: UtilsRepository
) : QrLoginCommunicationViewModel<QrLoginSettingsViewModel.NavigationEvents, QrLoginSettingsViewModel.Errors>(
    communicationUseCase,
    purchaseUseCase
) {

    private var facilityQr: FacilityQr? = null
    private var smartCourts: List<SmartCourt> = emptyList()
    private var settingsType: QrLoginSettingsType = QrLoginSettingsType.SessionSettingsType
    private var autoCoach: AutoCoach? = null

    // The settings being edited. Only loading, duration and session mode changes are published,
    // because the screen writes name, description and switches back while showing them.
    private var smartCourtSettings: SmartCourtSettings? = null

    private val isEditModeMutableLive = MutableObservable<Boolean>(false)
    val isEditModeLive: Observable<Boolean> = isEditModeMutableLive
    private val isReadyToStartMutableLive = MutableObservable<Boolean>(false)
    val isReadyToStartLive: Observable<Boolean> = isReadyToStartMutableLive
    private val isHighlightsAvailableMutable = MutableObservable<Boolean>(false)
    val isHighlightsAvailable: Observable<Boolean> = isHighlightsAvailableMutable
    private val isHighlightsEnabledMutable = MutableObservable<Boolean>(false)
    val isHighlightsEnabled: Observable<Boolean> = isHighlightsEnabledMutable
    private val isHighlightPurchaseEnabledMutableLive = MutableObservable<Boolean>()
    val isHighlightPurchaseEnabledLive: Observable<Boolean> = isHighlightPurchaseEnabledMutableLive
    private val isVodAvailableMutableLive = MutableObservable<Boolean>()
    val isVodAvailableLive: Observable<Boolean> = isVodAvailableMutableLive
    private val isVodModeEnabledMutableLive = MutableObservable<Boolean>()
    val isVodModeEnabledLive: Observable<Boolean> = isVodModeEnabledMutableLive
    private val isSessionModeEnabledMutableLive = MutableObservable<Boolean>()
    val isSessionModeEnabledLive: Observable<Boolean> = isSessionModeEnabledMutableLive
    private val isLiveCheckerEnabledMutableLive = MutableObservable<Boolean>()
    val isLiveCheckerEnabledLive: Observable<Boolean> = isLiveCheckerEnabledMutableLive
    private val isAutoTrackerCheckerEnabledMutableLive = MutableObservable<Boolean>()
    val isAutoTrackerCheckerEnabledLive: Observable<Boolean> = isAutoTrackerCheckerEnabledMutableLive
    private val isAutoTrackingAvailableMutableLive = MutableObservable<Boolean>()
    val isAutoTrackingAvailableLive: Observable<Boolean> = isAutoTrackingAvailableMutableLive

    private val sessionVodTypesMutableLive = MutableObservable<List<VODPayTypeCommon>>()
    val sessionVodTypesLive: Observable<List<VODPayTypeCommon>> = sessionVodTypesMutableLive
    private val availableSessionTypesMutableLive = MutableObservable<List<SportSessionType>>()
    val availableSessionTypesLive: Observable<List<SportSessionType>> = availableSessionTypesMutableLive
    private val courtSettingsMutableLive = MutableObservable<SmartCourtSettings>()
    val courtSettingsLive: Observable<SmartCourtSettings> = courtSettingsMutableLive
    private val smartCourtsMutableLive = MutableObservable<List<SmartCourt>>()
    val smartCourtsLive: Observable<List<SmartCourt>> = smartCourtsMutableLive

    override val facilityId: Int?
        get() = facilityQr?.id

    /**
     * From the minimum to the maximum session hours of the loaded settings.
     */
    val validHoursListToSelect: List<Int>
        get() = IntRange(
            smartCourtSettings?.minSessionDurationTime?.hours ?: 0,
            smartCourtSettings?.maxSessionDurationTime?.hours ?: 0
        ).toList()

    /**
     * At the maximum hour only the maximum minutes are allowed, e.g. 0..30 for a 3 h 30 min
     * maximum; otherwise 0..59.
     */
    val validMinutesListToSelect: List<Int>
        get() {
            val settings = smartCourtSettings
            val maxMinutes = if (settings != null && settings.durationTime.hours == settings.maxSessionDurationTime.hours) {
                settings.maxSessionDurationTime.minutes
            } else 59
            return IntRange(0, maxMinutes).toList()
        }

    fun loadFacilityData(facilityId: Int, smartCourtIds: IntArray, settingsType: QrLoginSettingsType) {
        this.settingsType = settingsType
        val isEditMode = settingsType == QrLoginSettingsType.EditSettingsType
        isEditModeMutableLive.value = isEditMode
        setLoadingState(true)
        viewModelScope.launch {
            useCases.getFacilityFlowById(facilityId)?.collect(
                FacilityQrCollector(this@QrLoginSettingsViewModel, facilityId, smartCourtIds, isEditMode)
            )
        }
    }

    internal suspend fun operateWithFacilityFlow(
        facilityQr: FacilityQr,
        facilityId: Int,
        smartCourtIds: IntArray,
        isEditMode: Boolean,
        autoCoach: AutoCoach?
    ) {
        if (facilityQr.id != facilityId) return
        this.facilityQr = facilityQr
        this.autoCoach = autoCoach
        smartCourts = facilityQr.smartCourts.filter { smartCourtIds.contains(it.id) }
        smartCourtsMutableLive.value = smartCourts
        val firstCourt = smartCourts.firstOrNull()
        val facilitySettings = facilityQr.settings
        // Without a court or facility settings there is nothing to show.
        if (firstCourt == null || facilitySettings == null) {
            setLoadingState(false)
            navigate(NavigationEvents.WarnSettingsFailed)
            return
        }
        val sessionTypes = sportRepository.getSessionTypes(firstCourt.sportType ?: facilityQr.facilitySportType)
        availableSessionTypesMutableLive.value = sessionTypes
        // Later facility updates keep the settings the user is editing.
        if (smartCourtSettings == null) {
            val savedMode = userRepository.getUserSessionType(facilityId.toLong())
            val sessionMode = sessionTypes.findByTypeId(savedMode?.id ?: -1)
            val isCoach = userRepository.isUserFacilityCoach(facilityId)
            val schedule = firstCourt.schedule
            val wizard = firstCourt.scheduleWizard
            smartCourtSettings = when {
                isEditMode && schedule != null -> SmartCourtSettings.generateSettingsBySchedule(
                    sessionTypes.firstOrNull { it.id == schedule.session?.type } ?: sessionMode,
                    schedule, facilitySettings, isCoach, firstCourt
                )
                wizard != null -> SmartCourtSettings.generateSettingsByScheduleWizard(
                    sportRepository.createSessionName(sessionMode), sessionMode, wizard, facilitySettings, isCoach, firstCourt
                )
                else -> useCases.getSettingsAfterPurchase() ?: SmartCourtSettings.generateDefaultSettings(
                    sportRepository.createSessionName(sessionMode), sessionMode, facilitySettings, isCoach, firstCourt
                )
            }
        }
        val settings = smartCourtSettings ?: return
        courtSettingsMutableLive.value = settings
        sessionVodTypesMutableLive.value = if (facilitySettings.useOnlyPremiumVideoOnDemand == true) {
            listOf(VODPayTypeCommon.OFF, VODPayTypeCommon.PREMIUM)
        } else VODPayTypeCommon.values().toList()
        isVodAvailableMutableLive.value = settings.isVodAvailableByStation()
        isVodModeEnabledMutableLive.value = !isEditMode && facilitySettings.videoOnDemandToggleableType != false
        isSessionModeEnabledMutableLive.value = !isEditMode
        isLiveCheckerEnabledMutableLive.value = !isEditMode && settings.isLiveStreamingAllowed
        isAutoTrackerCheckerEnabledMutableLive.value = !isEditMode && settings.isAutoTrackingAllowed
        isAutoTrackingAvailableMutableLive.value = settings.isAutoTrackingAllowed
        // Highlights are offered only when starting one court that supports them.
        isHighlightsAvailableMutable.value = settingsType == QrLoginSettingsType.SessionSettingsType &&
                smartCourts.size == 1 && settings.isHighlightsSupported
        isHighlightPurchaseEnabledMutableLive.value = !isEditMode
        checkIsReadyToStart()
        setLoadingState(false)
    }

    fun setSessionName(name: String) {
        updateSettings { it.copy(sessionName = name) }
    }

    fun setSessionDescription(description: String) {
        updateSettings { it.copy(description = description) }
    }

    fun setSessionMode(sessionMode: SportSessionType) {
        val settings = smartCourtSettings ?: return
        // A default-generated name follows the new mode; a custom name is kept.
        val isDefaultName = availableSessionTypesLive.value?.any {
            settings.sessionName.trim().equals(sportRepository.createSessionName(it), ignoreCase = true)
        } == true
        val name = if (isDefaultName) sportRepository.createSessionName(sessionMode) else settings.sessionName
        updateSettings(true, SmartCourtSessionModeUpdate(name, sessionMode))
    }

    fun setSessionVODType(vodType: VODPayTypeCommon) {
        updateSettings(proceed = SmartCourtSessionVodTypeUpdate(vodType))
    }

    fun setIsLiveStreamingEnabled(isEnabled: Boolean) {
        updateSettings { it.copy(isLiveStreamingEnable = isEnabled) }
    }

    fun setIsAutoTrackerEnabled(isEnabled: Boolean) {
        updateSettings { it.copy(isAutoTrackingEnable = isEnabled) }
    }

    /**
     * Values outside the allowed range are moved to the nearest limit.
     */
    fun setDurationTime(
        hours: Int = smartCourtSettings?.durationTime?.hours ?: 0,
        minutes: Int = smartCourtSettings?.durationTime?.minutes ?: 0
    ) {
        val settings = smartCourtSettings ?: return
        var validHours = hours
        var validMinutes = minutes
        val max = settings.maxSessionDurationTime
        val min = settings.minSessionDurationTime
        when {
            Validator.SessionSettingsValidator.isSessionTimeMoreThenMaximum(hours, minutes, max.hours, max.minutes) -> {
                validHours = max.hours
                validMinutes = max.minutes
            }
            Validator.SessionSettingsValidator.isSessionTimeLessThenMinimum(hours, minutes, min.hours, min.minutes) -> {
                validHours = min.hours
                validMinutes = min.minutes
            }
        }
        updateSettings(true, DurationTimeUpdate(validHours, validMinutes))
    }

    fun onSaveAndStartBtnClick(isHighlightsEnabled: Boolean) {
        val settings = smartCourtSettings ?: return
        if (settingsType == QrLoginSettingsType.EditSettingsType) {
            analytics.sendAnalyticEvent("smartcourt_settings_save_button_click")
            saveRunningSession(settings)
            return
        }
        if (isHighlightsEnabled) {
            openHighlights(settings)
            return
        }
        val offlineCourts = smartCourts.filter {
            it.toCourtActivity(userRepository.getUserId(), facilityQr) is CourtActivityStatus.Offline
        }
        when {
            offlineCourts.isEmpty() -> startSessions(smartCourts)
            settingsType == QrLoginSettingsType.BatchSettingsType -> postError(Errors.WarningOfBatchStartCourtOffline)
            else -> postError(Errors.WarningOfStartCourtOffline(offlineCourts.first().sportType ?: facilityQr?.facilitySportType ?: SportType.MultiSport))
        }
    }

    /**
     * Batch start with some courts offline: the online courts are started.
     */
    fun onStartAnywayClick() {
        startSessions(smartCourts.filter {
            it.toCourtActivity(userRepository.getUserId(), facilityQr) !is CourtActivityStatus.Offline
        })
    }

    fun onBatchStartRejectClick() {
        setLoadingState(false)
    }

    fun courtOfflineDialogDismiss() {
        facilityQr?.id?.let { navigate(NavigationEvents.OpenSmartCourtsEvent(it)) }
    }

    private fun updateSettings(publish: Boolean = false, proceed: (SmartCourtSettings) -> SmartCourtSettings) {
        val settings = smartCourtSettings ?: return
        smartCourtSettings = proceed(settings)
        if (publish) smartCourtSettings?.let { courtSettingsMutableLive.value = it }
        checkIsReadyToStart()
    }

    private fun checkIsReadyToStart() {
        val settings = smartCourtSettings
        isReadyToStartMutableLive.value = settings != null && smartCourts.isNotEmpty() &&
                Validator.SessionSettingsValidator.isSessionNameValid(settings.sessionName)
    }

    private fun openHighlights(settings: SmartCourtSettings) {
        val court = smartCourts.firstOrNull() ?: return
        setLoadingState(true)
        viewModelScope.launch {
            val result = useCases.getBundleState(court.mobileStationId ?: -1)
            val isBundleReady = (result as? Response.Success)?.data?.firstOrNull()?.isBundleReady == true
            if (isBundleReady) {
                useCases.saveSettingsBeforePurchase(settings)
                navigate(NavigationEvents.OpenHighlightsIntro(facilityQr?.id ?: -1, court.id))
            } else {
                navigate(NavigationEvents.ShowBundleNotReady)
            }
            setLoadingState(false)
        }
    }

    private fun startSessions(courts: List<SmartCourt>) {
        val settings = smartCourtSettings ?: return
        if (courts.isEmpty()) return
        analytics.sendAnalyticEvent("smartcourts_save_and_start_session_button_click")
        if (settings.isLiveStreamingEnable) {
            analytics.sendAnalyticEvent("smartcourts_session_started_with_livestream_on_action")
        }
        if (settings.vodType != VODPayTypeCommon.OFF) {
            analytics.sendAnalyticEvent("smartcourts_session_started_with_VOD_on_action")
        }
        viewModelScope.launch {
            setLoadingState(true)
            userRepository.saveUserSessionType(facilityQr?.id?.toLong() ?: -1L, settings.sessionMode)
            val creationModel = ActivityCreationModel.generateCreationModel(
                autoCoach?.userId ?: userRepository.getUserId(), settings, *courts.toTypedArray()
            )
            if (startSessionRequest(creationModel)) {
                useCases.clearSettings()
                val id = facilityQr?.id ?: -1
                navigate(
                    if (settingsType == QrLoginSettingsType.BatchSettingsType) NavigationEvents.OpenBatchControlFirstScreen(id)
                    else NavigationEvents.OpenPreviousScreen
                )
            }
            setLoadingState(false)
        }
    }

    private fun saveRunningSession(settings: SmartCourtSettings) {
        val court = smartCourts.firstOrNull() ?: return
        val schedule = court.schedule ?: return
        viewModelScope.launch {
            setLoadingState(true)
            val creationModel = ActivityCreationModel.generateCreationModel(userRepository.getUserId(), settings, court)
            when (val response = useCases.updateRunningSchedule(UpdateScheduleModel.fromSchedule(creationModel), schedule.id)) {
                is Response.Success -> navigate(NavigationEvents.OpenPreviousScreen)
                is Response.IOError -> postError(Errors.IOError)
                is Response.UndefinedError -> postError(Errors.UndefinedError)
                is Response.Error -> postError(Errors.GenericError(response.message))
            }
            setLoadingState(false)
        }
    }

    private suspend fun startSessionRequest(creationModel: ActivityCreationModel): Boolean {
        val startResult = QrLoginStartUseCase(useCases, userRepository).start(
            creationModel,
            facilityQr?.settings?.dailyActivityTerminationTime,
            facilityQr?.settings?.morningActivityStartUpTime,
            facilityQr?.settings?.timeZone,
            utilsRepository,
            facilityQr?.id ?: -1,
            facilityQr?.settings?.minSessionLength ?: 0,
            facilityQr?.settings?.stationServiceTime ?: 0
        )
        when (startResult) {
            is QrLoginStartUseCase.StartResult.Success -> return true
            is QrLoginStartUseCase.StartResult.FailedToStartSessionError -> {
                analytics.sendAnalyticEvent("smartcourts_session_start_failed_conflict")
                postError(Errors.FailedToStartSessionError(startResult.started, startResult.failed))
            }
            is QrLoginStartUseCase.StartResult.FacilityShutDownTimeError -> {
                analytics.sendAnalyticEvent("smartcourts_session_start_failed_facility_shut_down_night_time")
                postError(
                    Errors.FacilityShutDownTimeError(
                        startResult.terminationTime.uppercase(Locale.ROOT),
                        startResult.startUpTime.uppercase(Locale.ROOT)
                    )
                )
            }
            is QrLoginStartUseCase.StartResult.GenericError -> postError(Errors.GenericError(startResult.message))
            QrLoginStartUseCase.StartResult.IOError -> postError(Errors.IOError)
            QrLoginStartUseCase.StartResult.UndefinedError -> postError(Errors.UndefinedError)
            QrLoginStartUseCase.StartResult.DataNotDisplayingError -> postError(Errors.DataNotDisplayingError)
        }
        return false
    }

    sealed class NavigationEvents {
        data class OpenSmartCourtsEvent(val facilityId: Int) : NavigationEvents()
        data class OpenBatchControlFirstScreen(val facilityId: Int) : NavigationEvents()
        object OpenPreviousScreen : NavigationEvents()
        data class OpenHighlightsIntro(val facilityId: Int, val smartCourtId: Int) : NavigationEvents()
        object ShowBundleNotReady : NavigationEvents()
        object WarnSettingsFailed : NavigationEvents()
    }

    sealed class Errors {
        data class FailedToStartSessionError(
            val started: List<SmartCourtSchedule>,
            val failed: List<CreationModelErrorResponse>
        ) : Errors()

        data class FacilityShutDownTimeError(
            val terminationTime: String,
            val startUpTime: String
        ) : Errors()

        data class GenericError(val message: String?) : Errors()

        object IOError : Errors()

        object UndefinedError : Errors()

        object DataNotDisplayingError : Errors()

        object WarningOfBatchStartCourtOffline : Errors()

        data class WarningOfStartCourtOffline(val sportType: SportType) : Errors()
    }
}
