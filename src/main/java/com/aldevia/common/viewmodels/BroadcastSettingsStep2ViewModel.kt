/*
 * Configures a broadcast for one or more selected courts: it picks the courts to start, publishes
 * their settings as observables, writes user changes back to a settings cache, and then either
 * moves on to a summary or updates an existing schedule. On creation it reads the last emitted
 * courts list once, keeps only courts whose station id is queued to start, and records a baseline
 * copy of the settings. It also starts collecting the cached settings flow so the screen follows
 * the cache. Every setter goes through updateSettings, which applies an update object to the
 * published settings and saves the result to the cache, without touching the observables directly.
 * The action button either checks for stream-destination overlap and navigates on, or, in edit
 * mode, pushes the settings to the running schedules; analytics events come from comparing the
 * baseline with the submitted settings.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleUpdateModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.extensions.toCourtStatusInfo
import com.aldevia.common.extensions.toTitleCase
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.usecases.BCStartUseCase
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import kotlinx.coroutines.launch

/**
 * Uses the broadcast use cases for courts, the cache and schedule updates; the QR login use cases
 * for the QR court path; the sport repository for default session names; and the user repository
 * only for the user id placed in the QR activity model.
 */
class BroadcastSettingsStep2ViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    internal val sportRepository: SportRepository,
    private val analytics: PSAnalytics,
    private val useCases: QrLoginUseCases,
    private val userRepository: UserRepository
) : NavigationViewModel<BroadcastSettingsStep2ViewModel.NavigationEvents, BroadcastSettingsStep2ViewModel.Errors>() {

    /**
     * Courts chosen for this run. Init only ever publishes a non-empty list, which is why several
     * methods read index 0 or call first() without a size check.
     */
    private val actualCourtsLiveMutable = MutableObservable<List<BCActualSmartCourt>>()
    val actualCourtsLive: Observable<List<BCActualSmartCourt>> = actualCourtsLiveMutable

    /**
     * Settings the setters build on. updateSettings applies each change to this value, so a change
     * made while nothing is published runs no update and saves nothing.
     */
    internal val courtsSettingsLiveMutable = MutableObservable<BCSmartCourtSettings>()
    val courtsSettingsLive: Observable<BCSmartCourtSettings> = courtsSettingsLiveMutable

    internal val sessionTypesMutableLive = MutableObservable<List<SportSessionType>>()
    val availableSessionTypesLive: Observable<List<SportSessionType>> = sessionTypesMutableLive

    internal val sessionVodTypesMutableLive = MutableObservable<List<VODPayTypeCommon>>()
    val sessionVodTypesLive: Observable<List<VODPayTypeCommon>> = sessionVodTypesMutableLive

    internal val isVodAvailableMutableLive = MutableObservable<Boolean>()
    val isVodAvailableLive: Observable<Boolean> = isVodAvailableMutableLive

    private val isVodModeEnabledLiveMutable = MutableObservable<Boolean>()
    /**
     * Exposed with its mutable type, like several flags below, so code holding the public property
     * can also set it.
     */
    val isVodModeEnabledLive: MutableObservable<Boolean> = isVodModeEnabledLiveMutable

    internal val isSaveToCloudAvailableMutableLive = MutableObservable<Boolean>()
    val isSaveToCloudAvailableLive: Observable<Boolean> = isSaveToCloudAvailableMutableLive

    internal val isSaveToCloudEnabledMutableLive = MutableObservable<Boolean>()
    val isSaveToCloudEnabledLive: MutableObservable<Boolean> = isSaveToCloudEnabledMutableLive

    internal val isLiveCheckerEnabledLiveMutable = MutableObservable<Boolean>()
    val isLiveCheckerEnabledLive: MutableObservable<Boolean> = isLiveCheckerEnabledLiveMutable

    internal val isLiveModeSwitcherAvailableLiveMutable = MutableObservable<Boolean>()
    val isLiveModeSwitcherAvailableLive: MutableObservable<Boolean> = isLiveModeSwitcherAvailableLiveMutable

    internal val isLiveAccessLevelEnabledLiveMutable = MutableObservable<Boolean>()
    val isLiveAccessLevelEnabledLive: MutableObservable<Boolean> = isLiveAccessLevelEnabledLiveMutable

    internal val isAutoTrackingAvailableLiveMutable = MutableObservable<Boolean>()
    val isAutoTrackingAvailableLive: MutableObservable<Boolean> = isAutoTrackingAvailableLiveMutable

    internal val isAutoTrackingEnabledLiveMutable = MutableObservable<Boolean>()
    val isAutoTrackingEnabledLive: MutableObservable<Boolean> = isAutoTrackingEnabledLiveMutable

    /**
     * Starts false and is recomputed by checkIsSettingsValid, which requires live streaming or
     * save-to-cloud to be on.
     */
    private val isSettingsValidLiveMutable = MutableObservable(false)
    val isSettingsValidLive: Observable<Boolean> = isSettingsValidLiveMutable

    private val isEditSessionModeLiveMutable = MutableObservable(false)
    val isEditSessionModeLive: Observable<Boolean> = isEditSessionModeLiveMutable

    /**
     * Set in init to true only for a single court outside edit mode.
     */
    private val isChangeStreamPlatformEnabledLiveMutable = MutableObservable<Boolean>()
    val isChangeStreamPlatformEnabledLive: MutableObservable<Boolean> = isChangeStreamPlatformEnabledLiveMutable

    internal val isIntegrationAvailableLiveMutable = MutableObservable<Boolean>()
    val isIntegrationAvailableLive: MutableObservable<Boolean> = isIntegrationAvailableLiveMutable

    internal val integrationNameLiveMutable = MutableObservable<String>()
    val integrationNameLive: Observable<String> = integrationNameLiveMutable

    internal val kindOfSportMutable = MutableObservable<KindOfSport>()
    val kindOfSport: Observable<KindOfSport> = kindOfSportMutable

    /**
     * Baseline captured once in init, from the cached settings when present, else from the first
     * court's settings; handleAnalyticsEvent compares against it. It stays null when init
     * navigates away or the courts cache is empty, and then any field whose current value is
     * non-null counts as changed.
     */
    private var originalSettings: BCSmartCourtSettings? = null
    /**
     * Current settings read by validation, both action paths and setSessionMode. This class only
     * reads it, and each of those methods returns early, or reports invalid, while it is null.
     */
    internal var smartCourtSettings: BCSmartCourtSettings? = null
    /**
     * Both mode flags are fixed in init from the settings type. The streaming, cloud,
     * auto-tracking and access-level setters do nothing while isEditMode is true.
     */
    internal var isEditMode = false
    internal var isMultiSessionsMode = false

    init {
        isEditMode = (bcUseCases.getSettingsType() == QrLoginSettingsType.EditSettingsType)
        isMultiSessionsMode = (bcUseCases.getSettingsType() == QrLoginSettingsType.BatchSettingsType)
        isEditSessionModeLiveMutable.value = isEditMode
        // Reads only the latest cached emission through replayCache and never collects, so later
        // court updates do not reach this list; with no flow or an empty cache nothing is
        // published and no navigation happens.
        viewModelScope.launch {
            bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()?.let { courtsList ->
                val actualCourtsList = courtsList.filter {
                    // Keeps courts whose admin mobile station id is queued to start; for example,
                    // queued ids [3, 7] against courts with ids 3, 5 and 7 leave two courts.
                    bcUseCases.getStationsIdsToBeStarted().contains(it.adminMobileStationId)
                }
                if (actualCourtsList.isEmpty()) {
                    navigate(NavigationEvents.OpenCourtsListScreenEvent)
                } else {
                    val actualCourt = actualCourtsList.first()
                    actualCourtsLiveMutable.value = actualCourtsList
                    // Editing a court that is not running sends the user to that court's expanded
                    // screen, and no baseline is recorded.
                    if (isEditMode && actualCourtsList.first().toCourtStatusInfo() !is BCCourtStatusInfo.Running) {
                        navigate(NavigationEvents.OpenExpandedCourtScreenEvent(actualCourt.adminMobileStationId))
                    } else {
                        // Cached settings, when present, take precedence over the first court's
                        // settings as the analytics baseline.
                        originalSettings =
                            (if (bcUseCases.getCachedSettings() != null) bcUseCases.getCachedSettings() else actualCourtsList.first().settings)
                        isChangeStreamPlatformEnabledLiveMutable.value = (actualCourtsList.size == 1 && !isEditMode)
                    }
                }
            }
        }
        // Collection starts alongside the init coroutine, and neither waits for the other.
        getCachedSettings()
    }

    fun isMultiStartMode() = isMultiSessionsMode

    /**
     * True only when courts are published and every one streams to a facility destination; with no
     * published list the answer is false.
     */
    fun isMultiStartModeWithAldeviaStreaming(): Boolean =
        actualCourtsLiveMutable.value?.all { it.settings?.streamingDestination is BCFacilityStreamingDestination }
            ?: false

    fun getCachedSettings() {
        // The collector receives this view model and runs for the life of viewModelScope; each
        // further call starts another collector on the same flow.
        viewModelScope.launch {
            // Keeps the screen state in sync with the cached settings
            bcUseCases.getCachedSettingsFlow().collect(SmartCourtSettingsCollector(this@BroadcastSettingsStep2ViewModel))
        }
    }

    fun isEditSessionMode(): Boolean {
        return isEditMode
    }

    fun setSessionMode(sessionMode: SportSessionType) {
        // Does nothing until current settings exist.
        val currentSettings = smartCourtSettings ?: return
        // The trimmed name is matched, ignoring case, against the title-cased default name of
        // every available type. If it equals the default for one type, switching to another type
        // swaps in that type's default. Any other name is kept as typed, untrimmed, and with no
        // published session types the name is always kept.
        val trimmedName = currentSettings.sessionName.trim()
        // A default-generated name follows the new mode; a custom name is kept
        val session =
            if (availableSessionTypesLive.value?.any {
                    trimmedName.equals(
                        sportRepository.createSessionName(it).toTitleCase(),
                        ignoreCase = true
                    )
                } == true) {
                sportRepository.createSessionName(
                    sessionMode
                ).toTitleCase()
            } else {
                currentSettings.sessionName
            }
        // The new name and the new mode go into one update, so the cache receives both together.
        updateSettings {
            SessionModeUpdate(
                session,
                sessionMode
            )(this)
        }
    }

    fun setSessionVODType(vodType: VODPayTypeCommon){
        // Unlike the streaming and cloud setters, this one and setSessionMode also apply in edit
        // mode.
        updateSettings{SessionVodTypeUpdate(vodType)(this)}
    }

    /**
     * Recomputes validity from smartCourtSettings, then runs the update on the published settings
     * and saves the result to the cache; the observables change only later, through the cached
     * settings collector.
     */
    private fun updateSettings(proceed: BCSmartCourtSettings.()->BCSmartCourtSettings) {
        checkIsSettingsValid()
        val settings = courtsSettingsLiveMutable.value?.proceed()
        settings?.let { bcUseCases.saveSettingsToCache(it) }
    }

    /**
     * Returns the published settings, not smartCourtSettings.
     */
    fun getSettings() = courtsSettingsLiveMutable.value

    /**
     * Edit mode updates the existing schedule; otherwise the flow moves on to the summary.
     */
    fun onActionButtonClick() {
        if (isEditMode) {
            validateAndUpdateSchedule()
        } else {
            validateAndGoNext()
        }
    }

    private fun validateAndGoNext() {
        // Without current settings the click is ignored: no analytics, no loading state.
        val settings = this.smartCourtSettings ?: return

        // Analytics are sent on every attempt, before the overlap check, so an attempt rejected
        // for overlap still sends events.
        handleAnalyticsEvent(settings)

        setLoadingState(true)
        // Only a user streaming destination needs the overlap check; any other destination goes
        // straight to the summary.
        if (settings.streamingDestination is BCUserStreamingDestination) {
            viewModelScope.launch {
                val startUseCase =
                    BCStartUseCase(bcUseCases)
                // The destination id is converted to Long and may be null. No start time or
                // schedule id is passed here, unlike the edit path.
                val startResult = startUseCase.isStreamDestinationOverlapped(
                    sessionDurationMls = settings.durationTime.toMilliseconds(),
                    userStreamDestinationId = settings.streamingDestination?.id?.toLong(),
                    stationServiceTime = settings.stationServiceTime
                )
                // A result other than the two handled ones only clears the loading state, leaving
                // the user on this screen.
                if (startResult == BCStartUseCase.SessionStartTimeResult.NoErrors) {
                    navigate(NavigationEvents.OpenSettingsSummaryScreenEvent)
                } else if (startResult == BCStartUseCase.SessionStartTimeResult.StreamDestinationOverlapped) {
                    // The dialog names only the first court, even in multi-session mode, and gets
                    // null when no courts are published.
                    navigate(
                        NavigationEvents.OpenStreamDestinationOverlappedEvent(
                            actualCourtsLiveMutable.value?.get(
                                0
                            )?.courtName
                        )
                    )
                }
                setLoadingState(false)
            }
        } else {
            navigate(NavigationEvents.OpenSettingsSummaryScreenEvent)
            setLoadingState(false)
        }
    }

    /**
     * Each block compares one baseline field with the submitted settings and sends one event when
     * they differ. The event family is chosen the same way throughout: in multi-session mode a
     * gomobile event if any court has isGoCamera set, otherwise a gomobile event only if the first
     * court has it; smartcourt events cover the rest.
     */
    private fun handleAnalyticsEvent(settings: BCSmartCourtSettings) {
        // Analytics
        if (originalSettings?.sessionMode != settings.sessionMode) {
            if (isMultiSessionsMode) {
                if (isGoCameraPresent()) {
                    analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_session_mode_change_state_click")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_session_mode_change_state_click")
                }
            } else {
                if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                    analytics.sendAnalyticEvent("admin_gomobile_new_session_session_mode_change_state_click")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_new_session_session_mode_change_state_click")
                }
            }
        }
        // Both sides are compared as nullable, so with no baseline a non-null flag here always
        // counts as changed and sends the event.
        if ((originalSettings?.isSaveToCloudEnable) != settings.isSaveToCloudEnable) {
            if (isMultiSessionsMode) {
                if (isGoCameraPresent()) {
                    analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_save_to_cloud_enable_disable_switcher_click")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_save_to_cloud_enable_disable_switcher_click")
                }
            } else {
                if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                    analytics.sendAnalyticEvent("admin_gomobile_new_session_save_to_cloud_enable_disable_switcher_click")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_new_session_save_to_cloud_enable_disable_switcher_click")
                }
            }
        }
        // Only OFF, PREMIUM and FREE send an event; any other value sends nothing.
        if (originalSettings?.vodType != settings.vodType) {
            when (settings.vodType) {
                VODPayTypeCommon.OFF -> {
                    if (isMultiSessionsMode) {
                        if (isGoCameraPresent()) {
                            analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_save_to_cloud_unlisted_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_save_to_cloud_unlisted_mode_click")
                        }
                    } else {
                        if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_save_to_cloud_unlisted_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_save_to_cloud_unlisted_mode_click")
                        }
                    }
                }
                VODPayTypeCommon.PREMIUM -> {
                    if (isMultiSessionsMode) {
                        if (isGoCameraPresent()) {
                            analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_save_to_cloud_premium_vod_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_save_to_cloud_premium_vod_mode_click")
                        }
                    } else {
                        if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_save_to_cloud_premium_vod_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_save_to_cloud_premium_vod_mode_click")
                        }
                    }
                }
                VODPayTypeCommon.FREE -> {
                    if (isMultiSessionsMode) {
                        if (isGoCameraPresent()) {
                            analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_save_to_cloud_free_vod_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_save_to_cloud_free_vod_mode_click")
                        }
                    } else {
                        if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_save_to_cloud_free_vod_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_save_to_cloud_free_vod_mode_click")
                        }
                    }
                }
                else -> {}
            }
        }

        if ((originalSettings?.isLiveStreamingEnable) != settings.isLiveStreamingEnable) {
            if (isMultiSessionsMode) {
                if (isGoCameraPresent()) {
                    analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_livestreaming_enable_disable_switcher_click")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_livestreaming_enable_disable_switcher_click")
                }
            } else {
                if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                    analytics.sendAnalyticEvent("admin_gomobile_new_session_livestreaming_enable_disable_switcher_click")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_new_session_livestreaming_enable_disable_switcher_click")
                }
            }
        }
        // Only the free and premium access levels are reported.
        if (originalSettings?.livestreamAccessLevel != settings.livestreamAccessLevel) {
            when (settings.livestreamAccessLevel) {
                LivestreamAccessLevel.FREE_LIVESTREAM -> {
                    if (isMultiSessionsMode) {
                        if (isGoCameraPresent()) {
                            analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_livestreaming_free_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_livestreaming_free_mode_click")
                        }
                    } else {
                        if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_livestreaming_free_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_livestreaming_free_mode_click")
                        }
                    }
                }
                LivestreamAccessLevel.PREMIUM_LIVESTREAM -> {
                    if (isMultiSessionsMode) {
                        if (isGoCameraPresent()) {
                            analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_livestreaming_premium_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_livestreaming_premium_mode_click")
                        }
                    } else {
                        if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_livestreaming_premium_mode_click")
                        } else {
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_livestreaming_premium_mode_click")
                        }
                    }
                }
                else -> {}
            }
        }
        // This single event is sent for any change of the auto-tracking flag, in either direction,
        // whatever the mode or camera type.
        if (originalSettings?.isAutoTrackingEnable != settings.isAutoTrackingEnable) {
            analytics.sendAnalyticEvent("admin_smartcourt_new_session_change_autotracking_mode_off_click")
        }
    }

    private fun validateAndUpdateSchedule() {
        // first() relies on init never publishing an empty list. Missing settings or a missing
        // schedule end the click with no loading state and no navigation.
        val actualCourt = actualCourtsLiveMutable.value?.first() ?: return
        val currentSettings = smartCourtSettings ?: return
        val schedule = actualCourt.schedule ?: return

        viewModelScope.launch {
            // Loading stays on until the overlap check and updateSchedule, which suspends through
            // its requests, have finished.
            setLoadingState(true)
            if (currentSettings.streamingDestination !is BCUserStreamingDestination) {
                updateSchedule(actualCourt, currentSettings, schedule)
            } else {
                val startUseCase =
                    BCStartUseCase(bcUseCases)
                // Unlike the create path, the check receives the existing schedule's start time
                // and id.
                val startResult = startUseCase.isStreamDestinationOverlapped(
                    startSessionTime = schedule.startTimeMs,
                    sessionDurationMls = currentSettings.durationTime.toMilliseconds(),
                    userStreamDestinationId = currentSettings.streamingDestination?.id?.toLong(),
                    stationServiceTime = currentSettings.stationServiceTime,
                    scheduleId = schedule.id
                    )
                if (startResult == BCStartUseCase.SessionStartTimeResult.NoErrors) {
                    updateSchedule(actualCourt, currentSettings, schedule)
                } else if (startResult == BCStartUseCase.SessionStartTimeResult.StreamDestinationOverlapped) {
                    navigate(
                        NavigationEvents.OpenStreamDestinationOverlappedEvent(
                            actualCourtsLiveMutable.value?.get(
                                0
                            )?.courtName
                        )
                    )
                }
            }
            // Runs after whichever branch finished, including after updateSchedule has navigated.
            setLoadingState(false)
        }
    }

    /**
     * A chain of early returns: no court, no QR court, no settings or no admin QR settings ends
     * the call without navigating or touching loading state. Otherwise it builds an update model
     * from a QR activity model for the current user, looks up the QR court's first schedule and
     * sends the running-schedule update.
     */
    private suspend fun saveAndUpdateRunningSchedule() {
        val actualCourt = actualCourtsLiveMutable.value?.firstOrNull() ?: return
        val qrCourt = this.getQrCourt() ?: return

        val currentSettings = smartCourtSettings ?: return

        val settings = useCases.createAdminQrSettings(actualCourt.facilityQr, currentSettings)
            ?: return
        val qrModel = ActivityCreationModel.generateCreationModel(userRepository.getUserId(), settings, qrCourt)
        val updationModel = UpdateScheduleModel.fromSchedule(qrModel)

        // run is inline, so the return on a missing facility QR id exits
        // saveAndUpdateRunningSchedule itself.
        val schedule = actualCourt.run {
            useCases.loadSchedules(facilityQr?.id ?: return, qrCourt.id)
        }.let {
            when (it) {
                is Response.Success -> it.data?.firstOrNull()
                else -> {
                    // A failed schedule load still navigates to the court and clears loading; a
                    // successful load with no schedule returns without either.
                    navigate(NavigationEvents.OpenExpandedCourtScreenEvent(actualCourt.adminMobileStationId))
                    setLoadingState(false)
                    return
                }
            }
        } ?: return
        // The update runs in a new coroutine, so this function returns before the request
        // finishes; navigation follows whatever the request returned.
        viewModelScope.launch {
            updateRunningScheduleRequest(updationModel, schedule.id.toLong())
            navigate(NavigationEvents.OpenExpandedCourtScreenEvent(actualCourt.adminMobileStationId))
            setLoadingState(false)
        }
    }

    internal suspend fun updateRunningScheduleRequest(
        updationModel: UpdateScheduleModel,
        scheduleId: Long
    ): Boolean {
        // Maps the response to true only for Response.Success.
        val response = useCases.updateRunningSchedule(updationModel, scheduleId)
        return when (response) {
            is Response.Success -> true
            else -> false
        }
    }

    private suspend fun updateSchedule(
        actualSmartCourt: BCActualSmartCourt,
        currentSettings: BCSmartCourtSettings,
        schedule: BCActiveTask
    ) {
        // The court's angles and services are turned into status infos so the running ones can be
        // picked out.
        val angles =
            (actualSmartCourt.courtAngles + actualSmartCourt.courtServices).map { it.toCourtAngleInfo(
                actualSmartCourt
            ) }
        // Each running angle or service that has an active task gets the same settings applied to
        // its own task; these responses are not inspected.
        for (info in angles) {
            if (info is BCAngleStatusInfo.Running) {
                info.courtAngle.court.activeTask?.let {
                    bcUseCases.updateSchedule(
                        it.id,
                        BCScheduleUpdateModel.fromActiveTask(currentSettings, it)
                    )
                }
            }
        }
        // The main schedule update decides the outcome: on success, courts without a QR court go
        // to the expanded court screen and the rest continue to the QR schedule update. On any
        // other response nothing navigates, and the caller only clears loading.
        bcUseCases.updateSchedule(
            schedule.id,
            BCScheduleUpdateModel.fromActiveTask(currentSettings, schedule)
        ).let { response ->
            if (response is Response.Success) {
                if (getQrCourt() == null) {
                    navigate(NavigationEvents.OpenExpandedCourtScreenEvent(actualSmartCourt.adminMobileStationId))
                } else {
                    saveAndUpdateRunningSchedule()
                }
            }
        }
    }

    /**
     * Returns the facility QR's first smart court only when the first court has a service with the
     * QrInAdminService role, that service is explicitly not disabled (a null flag counts as
     * disabled), and the smart court's id equals the service court's id; other smart courts are
     * never checked.
     */
    private fun getQrCourt(): SmartCourt? {
        val actualCourt = actualCourtsLiveMutable.value?.firstOrNull() ?: return null
        val courtService =
            actualCourt.courtServices.firstOrNull { it.court.roles?.contains(BCCourtRole.QrInAdminService) == true } ?: return null

        return if (courtService.isDisabled == false) {
            @Suppress("NAME_SHADOWING") val actualCourt = actualCourt.run {
                facilityQr?.smartCourts?.firstOrNull()
            } ?: return null
            (actualCourt.run {
                if (id == courtService.court.id) {
                    actualCourt
                } else {
                    null
                }
            } ?: return null)
        } else {
            null
        }
    }

    /**
     * Ignored in edit mode. The analytics event picks gomobile or smartcourt from the first court
     * only.
     */
    fun onChangeStreamingPlatformClick() {
        if (!isEditMode) {
            if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
                analytics.sendAnalyticEvent("admin_gomobile_new_session_change_streaming_platform_button_click")
            } else {
                analytics.sendAnalyticEvent("admin_smartcourt_new_session_change_streaming_platform_button_click")
            }
            navigate(NavigationEvents.OpenStreamingDestinationScreenEvent)
        }
    }

    internal fun checkIsSettingsValid() {
        val settings = smartCourtSettings
        // For example, live streaming off with save to cloud on is valid; both off is not.
        if (settings == null) isSettingsValidLiveMutable.value = false else {
            isSettingsValidLiveMutable.value = settings.isLiveStreamingEnable ||
                    settings.isSaveToCloudEnable
        }
    }

    /**
     * This setter and the three below are no-ops in edit mode, so those flags cannot change while
     * editing.
     */
    fun setIsLiveStreamingEnabled(checked: Boolean) {
        if(!isEditMode)updateSettings{
            LiveStreamingEnabledUpdate(checked)(this)
        }
    }

    fun setIsSaveToCloud(checked: Boolean) {
        if(!isEditMode)updateSettings{SaveToCloudUpdate(checked)(this)}
    }

    fun setIsAutoTrackingEnable(checked: Boolean) {
        if(!isEditMode)updateSettings{AutoTrackingEnableUpdate(checked)(this)}
    }

    fun setLiveStreamAccessLevel(livestreamAccessLevel: LivestreamAccessLevel) {
        if(!isEditMode)updateSettings{LiveStreamAccessLevelUpdate(livestreamAccessLevel)(this)}
    }

    /**
     * Always navigates, in any mode; the event is chosen from the first court only.
     */
    fun onIntegrationActionButtonClick() {
        if (actualCourtsLiveMutable.value?.get(0)?.isGoCamera == true) {
            analytics.sendAnalyticEvent("admin_gomobile_new_session_integrations_add_button_click")
        } else {
            analytics.sendAnalyticEvent("admin_smartcourt_new_session_integrations_add_button_click")
        }
        navigate(NavigationEvents.OpenScoreboardOverlayEvent)
    }

    sealed class NavigationEvents {
        /**
         * Always built from the court's adminMobileStationId.
         */
        data class OpenExpandedCourtScreenEvent(val courtId: Int) : NavigationEvents()
        object OpenCourtsListScreenEvent : NavigationEvents()
        object OpenSettingsSummaryScreenEvent : NavigationEvents()
        /**
         * Carries the first published court's name, or null when no courts are published.
         */
        data class OpenStreamDestinationOverlappedEvent(val courtName: String?) : NavigationEvents()
        object OpenStreamingDestinationScreenEvent : NavigationEvents()
        object OpenScoreboardOverlayEvent : NavigationEvents()
    }

    sealed class Errors {
        data class GenericError(val message: String?) : Errors()
        object IOError : Errors()
        object UndefinedError : Errors()
    }

    sealed class KindOfSport() {
        object Soccer : KindOfSport()
        object Baseball : KindOfSport()
        object Other : KindOfSport()
    }

    /**
     * Used by the multi-session analytics branches: true if any published court has isGoCamera
     * set, false when none are published.
     */
    private fun isGoCameraPresent(): Boolean {
        return actualCourtsLiveMutable.value?.any { it.isGoCamera } ?: false
    }

    /**
     * Premium-only facilities get OFF and PREMIUM. Otherwise, unless the facility marks VOD as
     * toggleable, the list is OFF plus the current type, with FREE used when the current type is
     * OFF: PREMIUM gives [OFF, PREMIUM] and OFF gives [OFF, FREE]. A toggleable facility gets all
     * three.
     */
    internal fun getAvailableVodTypes(settings: BCSmartCourtSettings): List<VODPayTypeCommon>{
        return if(settings.facilitySettings?.broadcastingAndRecording?.useOnlyPremiumVideoOnDemand == true){
            listOf(VODPayTypeCommon.OFF,VODPayTypeCommon.PREMIUM)
        }else{
            if(settings.facilitySettings?.broadcastingAndRecording?.videoOnDemandToggleableType != true){
                listOf(VODPayTypeCommon.OFF, if (settings.vodType != VODPayTypeCommon.OFF) settings.vodType else VODPayTypeCommon.FREE)
            } else {
                listOf(VODPayTypeCommon.OFF,VODPayTypeCommon.FREE,VODPayTypeCommon.PREMIUM)
            }
        }
    }

}
