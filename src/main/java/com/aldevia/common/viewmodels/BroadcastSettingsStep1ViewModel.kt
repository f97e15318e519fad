/*
 * Drives the first step of the session settings flow for one or more selected courts.
 * loadFacilityData filters the cached court list, picks or merges the starting settings and writes
 * them to the use-case cache. A collector then mirrors every cache emission into
 * smartCourtSettings and re-runs validation. Setters edit that working copy or write a clamped
 * copy back to the cache, and the duration pickers derive their ranges from the min/max limits
 * and, for a running court, its elapsed time. onNextButtonClick checks the start time before
 * goToSettingsStep2 reports changed fields to analytics, saves the edits and navigates on.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.TimeHolder
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.extensions.toCourtStatusInfo
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BCStartUseCase
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.util.Validator
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.launch

/**
 * Reads and writes all settings through bcUseCases' cache, uses utilsRepository only for the
 * start-time check, and sends analytics only from goToSettingsStep2.
 */
class BroadcastSettingsStep1ViewModel(
    private val bcUseCases: BroadcastCenterUseCases,
    private val utilsRepository: UtilsRepository,
    private val analytics: PSAnalytics,
) : NavigationViewModel<BroadcastSettingsStep1ViewModel.NavigationEvents, BroadcastSettingsStep1ViewModel.Errors>() {

    /**
     * Emitted through navigate: the first three by loadFacilityData or goToSettingsStep2, the rest
     * by onNextButtonClick according to the start-time check result.
     */
    sealed class NavigationEvents {
        object OpenSettingsStep2Event : NavigationEvents()
        object OpenCourtsListScreenEvent : NavigationEvents()
        data class OpenExpandedCourtScreenEvent(val courtId: Int) : NavigationEvents()
        /**
         * The shutdown time is passed on as the string carried by the SessionCanBeShorter result.
         */
        data class ShowSessionCanBeShorterDialogEvent(val shutdownTime: String) : NavigationEvents()
        data class OpenSessionStartFailEvent(val courtName: String?) : NavigationEvents()
        data class FacilityUnderMaintenanceNow(val courtName: String?) : NavigationEvents()
        data class  OpenSessionCantStartBetweenEvent(val courtName: String?, val terminationTime: String, val startUpTime: String) : NavigationEvents()
    }

    sealed class Errors {
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
        object UndefinedError : Errors()
    }

    /**
     * Set when loadFacilityData resolves more than one court with non-null settings; it selects
     * the multi_sessions analytics event names.
     */
    private var isMultiSessionsMode = false
    /**
     * Snapshot taken at load time, including the running-court duration; goToSettingsStep2
     * compares the edited settings against it to decide which fields changed.
     */
    private var originalSettings : BCSmartCourtSettings? = null
    /**
     * Working copy, replaced by a fresh copy on every cache emission, so name or description edits
     * not yet saved are lost when the cache emits again.
     */
    internal var smartCourtSettings: BCSmartCourtSettings? = null

    private val actualCourtsLiveMutable = MutableObservable<List<BCActualSmartCourt>>()
    val actualCourtsLive: Observable<List<BCActualSmartCourt>> = actualCourtsLiveMutable

    /**
     * Receives only non-null cache emissions, so observers never see a null settings value.
     */
    internal val courtsSettingsLiveMutable = MutableObservable<BCSmartCourtSettings>()
    val courtsSettingsLive: Observable<BCSmartCourtSettings> = courtsSettingsLiveMutable

    /**
     * Starts false and stays false until a non-null settings value has been validated.
     */
    private val isSettingsValidLiveMutable = MutableObservable<Boolean>(false)
    val isSettingsValidLive: Observable<Boolean> = isSettingsValidLiveMutable

    private val isEditSessionModeLiveMutable = MutableObservable<Boolean>(false)
    val isEditSessionModeLive: Observable<Boolean> = isEditSessionModeLiveMutable


    /**
     * Order matters: the settings type is saved first and read back to decide edit mode before
     * either coroutine starts. The first coroutine resolves the courts and seeds the cache, and
     * the second keeps smartCourtSettings in sync with that cache.
     */
    fun loadFacilityData(
        smartCourtIds: IntArray,
        settingsType: QrLoginSettingsType,
        inputScreen: BCSettingsInputScreen
    ) {
        bcUseCases.saveSettingsType(settingsType)
        bcUseCases.saveInputScreen(inputScreen)
        val isEditMode = bcUseCases.getSettingsType() == QrLoginSettingsType.EditSettingsType
        isEditSessionModeLiveMutable.value = isEditMode

        viewModelScope.launch {
            // keep only the requested courts
            val actualCourtsFlow = bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()
                ?: return@launch
            // Only the value already held in the flow's replay cache is used; with no replayed
            // list, the coroutine returns without navigating or caching anything. Ids with no
            // matching adminMobileStationId are simply dropped.
            val courts = actualCourtsFlow.filter { smartCourtIds.contains(it.adminMobileStationId) }

            // None of the ids matched a known court, so the user is sent back to the courts list.
            if (courts.isEmpty()) {
                navigate(NavigationEvents.OpenCourtsListScreenEvent)
                return@launch
            }
            // trying to edit the non running court?
            if (isEditMode && courts.first().toCourtStatusInfo() !is BCCourtStatusInfo.Running) {
                navigate(NavigationEvents.OpenExpandedCourtScreenEvent(courts.first().adminMobileStationId))
                return@launch
            }
            // Stores every resolved id, not just the first, so that all matched courts are
            // started.
            bcUseCases.saveStationsIdsToBeStarted(courts.map { it.adminMobileStationId })
            // Cached settings take priority over the first court's own settings, so returning to
            // this step keeps earlier edits.
            var settings = if (bcUseCases.getCachedSettings() != null) bcUseCases.getCachedSettings() else courts.first().settings

            // In multi-court mode, every feature flag becomes true when at least one court allows
            // it; all other fields stay as in the chosen settings.
            if (courts.size > 1 && settings != null) {
                isMultiSessionsMode = true
                settings = getSettingsForMultipleCourts(courts, settings)
            }

            settings?.let {
                if (courts.first().toCourtStatusInfo() is BCCourtStatusInfo.Running) {
                    val schedule = courts.first().schedule
                    // The duration is end minus start of the schedule in milliseconds, with a
                    // missing value read as 0. For example, 5,400,000 ms gives 1 hour, 90 % 60 =
                    // 30 minutes and 0 seconds.
                    val duration = TimeSpan(((schedule?.endTimeMs ?: 0L) - (schedule?.startTimeMs ?: 0L)).toDouble())
                    val timeHolder = TimeHolder(
                        hours = duration.hours.toInt(),
                        minutes = duration.minutes.toInt() % 60,
                        seconds = duration.seconds.toInt() % 60,
                    )
                    // The also block points settings at the copy with the running duration, so
                    // originalSettings matches what was cached.
                    bcUseCases.saveSettingsToCache(it.copy(durationTime = timeHolder).also { copy -> settings = copy })
                } else {
                    bcUseCases.saveSettingsToCache(it)
                }
            }

            // Assigned even when settings is null, in which case every edited field later counts
            // as changed.
            originalSettings = settings
            actualCourtsLiveMutable.value = courts
        }

        // Runs alongside the loader, and every later saveSettingsToCache call comes back through
        // this collector.
        viewModelScope.launch {
            bcUseCases.getCachedSettingsFlow().collect {
                // Copying means that in-place edits by setSessionName and setSessionDescription
                // act on a separate instance until goToSettingsStep2 saves it.
                smartCourtSettings = it?.copy()
                it?.let { courtsSettingsLiveMutable.value = it }
                checkIsSettingsValid()
            }
        }
    }

    /**
     * A court whose settings are null counts as false for every flag.
     */
    private fun getSettingsForMultipleCourts(courts: List<BCActualSmartCourt>, settingsToSave : BCSmartCourtSettings) : BCSmartCourtSettings {
        // for multi courts selection we should show features that allowed in at least one court
        val isLiveStreamingAllowed = courts.any { it.settings?.isLiveStreamingAllowed == true }
        val hasPremiumLiveStreaming = courts.any { it.settings?.hasPremiumLiveStreaming == true }
        val isLiveStreamingEnable = courts.any { it.settings?.isLiveStreamingEnable == true }
        val isOnlyExternalLivestreaming = courts.any { it.settings?.isOnlyExternalLivestreaming == true }
        val useOnlyPremiumBroadcasting = courts.any { it.settings?.useOnlyPremiumBroadcasting == true }
        val isAllowedSaveToCloud = courts.any { it.settings?.isAllowedSaveToCloud == true }
        val isSaveToCloudEnable = courts.any { it.settings?.isSaveToCloudEnable == true }
        val isAutoTrackingAllowed = courts.any { it.settings?.isAutoTrackingAllowed == true }
        val isScoreboardOverlayAvailable = courts.any { it.settings?.isScoreboardOverlayAvailable == true }

        return settingsToSave.copy(
            isLiveStreamingEnable = isLiveStreamingEnable,
            isSaveToCloudEnable = isSaveToCloudEnable,
            isLiveStreamingAllowed = isLiveStreamingAllowed,
            isAutoTrackingAllowed = isAutoTrackingAllowed,
            isAllowedSaveToCloud = isAllowedSaveToCloud,
            hasPremiumLiveStreaming = hasPremiumLiveStreaming,
            isScoreboardOverlayAvailable = isScoreboardOverlayAvailable,
            isOnlyExternalLivestreaming = isOnlyExternalLivestreaming,
            useOnlyPremiumBroadcasting = useOnlyPremiumBroadcasting
        )
    }

    /**
     * The name is trimmed before storing, so a name of only spaces becomes empty, which
     * checkIsSettingsValid accepts.
     */
    fun setSessionName(sessionName: String) {
        smartCourtSettings?.sessionName = sessionName.trim()
        checkIsSettingsValid()
    }

    /**
     * The description does not affect validity and reaches the cache only when goToSettingsStep2
     * saves the working copy.
     */
    fun setSessionDescription(description: String) {
        smartCourtSettings?.description = description
    }

    /**
     * Runs in a coroutine. New sessions go through the start-time check unless startAnyway is set
     * (for example after the shorter-session dialog), while edit mode always skips it.
     */
    fun onNextButtonClick(startAnyway: Boolean = false) {
        viewModelScope.launch {
            if (isEditSessionModeLive.value == false && !startAnyway) {
                setLoadingState(true)

                // Without loaded settings, the loading state is cleared and nothing navigates.
                val settings = smartCourtSettings ?: run {
                    setLoadingState(false)
                    return@launch
                }
                val durationForDelete = settings.durationTime.toMilliseconds()

                val additionalDelayBeforeTermination = settings.dailyActivityTerminationTime
                val additionalDelayBeforeMorningStartup = settings.morningActivityStartUpTime
                val additionalDelayBetweenSessions = settings.stationServiceTime

                val timezone = bcUseCases.getCurrentFacilityInfo()?.cityTimeZone
                val minSessionDuration = settings.minSessionDurationTime.toMilliseconds()
                val stationServiceTime = settings.stationServiceTime
                // The planned duration, the termination, startup and service delays, the minimum
                // duration and the facility time zone all come from the current settings and
                // facility. Any of these can be null or zero, and the use case decides how to
                // handle that.
                val isCorrectTimeToStart = BCStartUseCase(bcUseCases).isCorrectTimeToStart(
                    utilsRepository = utilsRepository,
                    sessionDurationMls = durationForDelete,
                    stationTerminationTime = additionalDelayBeforeTermination,
                    stationStartUpTime = additionalDelayBeforeMorningStartup,
                    stationServiceTime = additionalDelayBetweenSessions,
                    facilityTimezone = timezone,
                    minimumDuration = minSessionDuration,
                    serviceTime = stationServiceTime
                )

                // Only NoErrors proceeds to step 2. Each problem result opens its own screen, and
                // any other result does nothing besides clearing the loading state.
                when (isCorrectTimeToStart) {
                    BCStartUseCase.SessionStartTimeResult.NoErrors -> {
                        goToSettingsStep2()
                    }
                    is BCStartUseCase.SessionStartTimeResult.SessionCanBeShorter -> {
                        navigate(NavigationEvents.ShowSessionCanBeShorterDialogEvent(shutdownTime = isCorrectTimeToStart.shutdownTime))
                    }
                    is BCStartUseCase.SessionStartTimeResult.SessionCantStartBetween -> {
                        // The court name comes from the first loaded court, and is null if the
                        // courts have not been loaded yet.
                        navigate(NavigationEvents.OpenSessionCantStartBetweenEvent(courtName = actualCourtsLiveMutable.value?.get(0)?.courtName, terminationTime = isCorrectTimeToStart.terminationTime,  startUpTime = isCorrectTimeToStart.startUpTime))
                    }
                    BCStartUseCase.SessionStartTimeResult.SessionTimeOverlapped -> {
                        navigate(NavigationEvents.OpenSessionStartFailEvent(courtName = actualCourtsLiveMutable.value?.get(0)?.courtName))
                    }
                    BCStartUseCase.SessionStartTimeResult.FacilityUnderMaintenance -> {
                        navigate(NavigationEvents.FacilityUnderMaintenanceNow(courtName = actualCourtsLiveMutable.value?.get(0)?.courtName))
                    }
                    else -> {}
                }
                // Cleared after every outcome, including a successful navigation to step 2.
                setLoadingState(false)
            } else {
                 goToSettingsStep2()
            }
        }
    }

    /**
     * Each of the three fields is reported only if it differs from originalSettings. The edited
     * settings are then saved, and navigation happens even when there is no working copy.
     */
    private fun goToSettingsStep2() {
        // report the edited fields and save the edited settings to cache
        smartCourtSettings?.let { editedSettings ->

            if(originalSettings?.sessionName != editedSettings.sessionName) {
                // Multi mode uses the gomobile name when any court is a go camera. Single mode
                // checks only the first court.
                if(isMultiSessionsMode){
                    if(isGoCameraPresent())
                        analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_edit_session_name_action")
                    else
                        analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_edit_session_name_action")
                } else {
                    // When no courts have been loaded yet, the smartcourt event name is used.
                    actualCourtsLiveMutable.value?.let { courts ->
                        if(courts[0].isGoCamera)
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_edit_session_name_action")
                        else
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_edit_session_name_action")
                    }?: analytics.sendAnalyticEvent("admin_smartcourt_new_session_edit_session_name_action")
                }
            }
            if(originalSettings?.durationTime != editedSettings.durationTime) {
                if(isMultiSessionsMode){
                    if(isGoCameraPresent())
                        analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_edit_session_duration_action")
                    else
                        analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_edit_session_duration_action")
                } else {
                    actualCourtsLiveMutable.value?.let{ courts ->
                        if(courts[0].isGoCamera)
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_edit_session_duration_action")
                        else
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_edit_session_duration_action")
                    } ?: analytics.sendAnalyticEvent("admin_smartcourt_new_session_edit_session_duration_action")
                }
            }
            if(originalSettings?.description != editedSettings.description) {
                if(isMultiSessionsMode){
                    if(isGoCameraPresent())
                        analytics.sendAnalyticEvent("admin_gomobile_multi_sessions_edit_session_description_action")
                    else
                        analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_edit_session_description_action")
                } else {
                    actualCourtsLiveMutable.value?.let{ courts ->
                        if(courts[0].isGoCamera)
                            analytics.sendAnalyticEvent("admin_gomobile_new_session_edit_session_description_action")
                        else
                            analytics.sendAnalyticEvent("admin_smartcourt_new_session_edit_session_description_action")
                    } ?: analytics.sendAnalyticEvent("admin_smartcourt_new_session_edit_session_description_action")
                }

            }

            // This is the point where pending name and description edits reach the cache, which
            // triggers the collector again.
            bcUseCases.saveSettingsToCache(editedSettings)
        }

        // Runs even when smartCourtSettings is null, in which case no analytics are sent and
        // nothing is saved.
        navigate(NavigationEvents.OpenSettingsStep2Event)
    }

    /**
     * Defaults keep the currently selected part, so the picker can update hours or minutes alone.
     * A value the validator reports beyond a limit is snapped to that limit's hour and that hour's
     * minute bound.
     */
    fun setDurationTime(
        hours : Int = smartCourtSettings?.durationTime?.hours ?: 0,
        minutes : Int = smartCourtSettings?.durationTime?.minutes ?: 0
    ) {
        var validHours = hours
        var validMinutes = minutes

        when {
            // Example: with a maximum of 3:30, a request the validator rejects such as 4:10
            // becomes 3 hours and getMaxDurationMinutes(3) = 30 minutes, that is 3:30.
            Validator.SessionSettingsValidator.isSessionTimeMoreThenMaximum(validHours, validMinutes,
                getMaxDurationHours(), getMaxDurationMinutes(validHours)) -> {
                validHours = getMaxDurationHours()
                validMinutes = getMaxDurationMinutes(validHours)
            }

            Validator.SessionSettingsValidator.isSessionTimeLessThenMinimum(validHours, validMinutes,
                getMinDurationHours(), getMinDurationMinutes(validHours)) -> {
                validHours = getMinDurationHours()
                validMinutes = getMinDurationMinutes(validHours)
            }
        }

        // Saved to the cache rather than the field, and the collector then refreshes
        // smartCourtSettings and revalidates.
        updateSettings {
            it.copy (
                durationTime = TimeHolder(
                    validHours,
                    validMinutes
                )
            )
        }
    }

    /**
     * Does nothing when no settings are loaded. The result goes only to the cache, never straight
     * to smartCourtSettings.
     */
    private fun updateSettings(proceed: (BCSmartCourtSettings) -> BCSmartCourtSettings) {
        // This validates the settings before the change is applied; the value after the change is
        // validated when the cache emission reaches the collector.
        checkIsSettingsValid()

        val updatedSettings = smartCourtSettings ?: return
        val settings = proceed(updatedSettings)

        bcUseCases.saveSettingsToCache(settings)
    }

    /**
     * With no working copy, validity is false. Otherwise the name and the duration limits are
     * checked.
     */
    internal fun checkIsSettingsValid() {
        smartCourtSettings?.let {
            // A missing maximum or minimum is passed to the validator as 0 milliseconds.
            val maxDurationTime = smartCourtSettings?.maxSessionDurationTime?.toMilliseconds() ?: 0
            val minDurationTime = smartCourtSettings?.minSessionDurationTime?.toMilliseconds() ?: 0

            val isSessionNameValid = Validator.SessionSettingsValidator.isSessionNameValid(it.sessionName)
            val isSessionDurationTimeMoreThenMaximum = Validator.SessionSettingsValidator.isSessionTimeMoreThenMaximum(it.durationTime.hours,
                it.durationTime.minutes, maxDurationTime.toInt())
            val isSessionDurationTimeLessThenMinimum = Validator.SessionSettingsValidator.isSessionTimeLessThenMinimum(it.durationTime.hours,
                it.durationTime.minutes, minDurationTime.toInt())

            // An empty name counts as valid even if the name validator rejects it.
            isSettingsValidLiveMutable.value = (isSessionNameValid || it.sessionName.isEmpty())
                    && !isSessionDurationTimeMoreThenMaximum && !isSessionDurationTimeLessThenMinimum
        } ?: run {
            isSettingsValidLiveMutable.value = false
        }
    }

    /**
     * The range is inclusive and is empty when the minimum hour is above the maximum hour.
     */
    fun getValidHoursListToSelect() : List<Int> {
        return IntRange(getMinDurationHours(), getMaxDurationHours()).toList()
    }

    /**
     * Both bounds depend on the currently selected hour. For example, a minimum of 0:30 with hour
     * 0 selected gives 30..59, and a maximum of 2:15 with hour 2 selected gives 0..15.
     */
    fun getValidMinutesListToSelect() : List<Int> {
        val minMinutes = getMinDurationMinutes()
        val maxMinutes = getMaxDurationMinutes()
        return IntRange(minMinutes, maxMinutes).toList()
    }

    private fun getMaxDurationHours() : Int {
        return smartCourtSettings?.maxSessionDurationTime?.hours ?: 0
    }

    /**
     * Minutes are capped by the maximum only when the selected hour equals the maximum's hour; for
     * any other hour, all minutes up to 59 are allowed.
     */
    private fun getMaxDurationMinutes(
        currentSelectedHours: Int = smartCourtSettings?.durationTime?.hours ?: 0
    ) : Int {

        return if (smartCourtSettings?.maxSessionDurationTime != null
            && currentSelectedHours == smartCourtSettings!!.maxSessionDurationTime?.hours) {
            smartCourtSettings!!.maxSessionDurationTime!!.minutes
        } else {
            59 //maximum
        }
    }

    /**
     * Only for a running court whose elapsed time (plus five minutes, capped) exceeds the minimum
     * duration does the minimum hour rise to the elapsed hour. In every other case it is the
     * minimum duration's hour, or 0.
     */
    private fun getMinDurationHours() : Int {
        val smartCourt = actualCourtsLive.value?.get(0)
        val minTime = smartCourtSettings?.minSessionDurationTime
        val currentTime = smartCourt?.let {
            getCurrentSessionTime(it)
        }

        val isSessionRunning = smartCourt?.toCourtStatusInfo() is BCCourtStatusInfo.Running

        // The elapsed time is a DateTime whose epoch millis hold the duration, so unixMillisLong
        // compares directly with the minimum duration's milliseconds.
        return if (smartCourt == null || !isSessionRunning || (minTime?.toMilliseconds() ?: 0L) >= (currentTime?.unixMillisLong ?: 0L)) {
            minTime?.hours ?: 0
        } else {
            return getCurrentSessionTime(smartCourt).hours
        }
    }

    /**
     * Uses the same elapsed-time rule as getMinDurationHours, but applies it only when the
     * selected hour is the elapsed hour. Otherwise the minimum duration's minutes apply when the
     * selected hour matches its hour, and 0 applies for any other hour.
     */
    private fun getMinDurationMinutes(
        currentSelectedHours: Int = smartCourtSettings?.durationTime?.hours ?: 0
    ) : Int {
        val smartCourt = actualCourtsLive.value?.get(0)
        val minTime = smartCourtSettings?.minSessionDurationTime
        val currentTime = smartCourt?.let {
            getCurrentSessionTime(it)
        }

        val isSessionRunning = smartCourt?.toCourtStatusInfo() is BCCourtStatusInfo.Running

        // Example: a court running for 47 minutes gives an elapsed time of 52 minutes. With a
        // 30-minute minimum and hour 0 selected, the lowest selectable minute is 55.
        return if (smartCourt != null && isSessionRunning && (minTime?.toMilliseconds() ?: 0L) < (currentTime?.unixMillisLong ?: 0L)
            && currentSelectedHours == getCurrentSessionTime(smartCourt).hours
        ) {
            // Rounds the minute up to the next multiple of five, e.g. 17 becomes 20, while 20
            // stays 20. The result is kept at 59 when the elapsed minute is above 55.
            var nextMultipleOfFive = getCurrentSessionTime(smartCourt).minutes
            while (nextMultipleOfFive % 5 != 0) {
                nextMultipleOfFive++
            }

            minOf(nextMultipleOfFive, 59)
        } else if(minTime != null && currentSelectedHours == minTime.hours) {
            minTime.minutes
        } else {
            0
        }
    }

    /**
     * Returns a duration packed into a DateTime. Its hours and minutes are UTC fields of that
     * instant, which equal the elapsed hours and minutes while the duration is under 24 hours.
     */
    private fun getCurrentSessionTime(smartCourt: BCActualSmartCourt?) : DateTime {
        // A null court yields a zero duration.
        if(smartCourt == null) return DateTime(0L)

        val startTime = when (val courtStatusInfo = smartCourt.toCourtStatusInfo()) {
            is BCCourtStatusInfo.Running -> {
                courtStatusInfo.realSessionStartTime
            }
            else -> {
                // A court that is not running counts from its scheduled start, or from now when
                // there is no schedule, which gives just the five-minute margin.
                smartCourt.schedule?.startTimeMs ?: DateTime.nowUnixLong()
            }
        }

        // elapsed session time plus five minutes, capped by the maximum session duration
        val currentTime = DateTime.nowUnixLong() - startTime + 5 * 60 * 1000
        val maxSessionTime = smartCourtSettings?.maxSessionDurationTime?.toMilliseconds() ?: 0L

        // When the maximum session duration is missing it is read as 0, so the cap gives
        // DateTime(0) and the elapsed time is 0.
        return if (currentTime < maxSessionTime) {
            DateTime(currentTime)
        } else {
            DateTime(maxSessionTime)
        }
    }

    /**
     * Returns false while no courts are loaded.
     */
    private fun isGoCameraPresent(): Boolean {
        actualCourtsLiveMutable.value?.let { courts ->
            if(courts.any { it.isGoCamera }) return true
        }
        return false
    }

}
