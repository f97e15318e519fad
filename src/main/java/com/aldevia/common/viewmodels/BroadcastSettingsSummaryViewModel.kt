/*
 * Builds the summary screen shown before broadcast sessions start. It reads the cached court
 * settings and the latest cached list of smart courts from the broadcast-center use cases, splits
 * the selected courts into startable and non-startable ones, and publishes each setting as an
 * observable for the view. On start, it looks up streaming destinations and builds a schedule
 * creation model, which it passes to the start use case. It then records analytics, saves
 * scoreboard overlays and default values, and either starts QR sessions or navigates away. The
 * courtSettings field is shared state, set by getAllCourtInfo or initCourtSettings, and every
 * later action reads it.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.isCourtCanBeStarted
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleCreationModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.entities.broadcastcenter.serverdata.BCUserStreamingDestination
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.SportRepository
import com.aldevia.common.repositories.UserRepository
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.usecases.BCStartUseCase
import com.aldevia.common.usecases.BroadcastCenterUseCases
import com.aldevia.common.usecases.QrLoginUseCases
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.launch

/**
 * Every MutableObservable below is written only from inside this class; each public Observable is
 * the same object, exposed through the read-only type.
 */
class BroadcastSettingsSummaryViewModel(
    internal val bcUseCases: BroadcastCenterUseCases,
    private val sportRepository: SportRepository,
    internal val userRepository: UserRepository,
    private val analytics: PSAnalytics,
    internal val qrLoginUseCases: QrLoginUseCases,
    internal val utilsRepository: UtilsRepository
) : NavigationViewModel<BroadcastSettingsSummaryViewModel.NavigationEvents, BroadcastSettingsSummaryViewModel.Errors>() {
    /**
     * Stays null until a cached value is read or a court is picked. While it is null, start does
     * nothing, isExternalLiveStreaming returns false and getVodType returns null.
     */
    internal var courtSettings: BCSmartCourtSettings? = null

    /**
     * Takes the facilityQr of the first selected court that has one; it keeps its previous value
     * when no selected court has one.
     */
    internal val facilityQrLiveMutable = MutableObservable<FacilityQr>()

    /**
     * Holds the selected courts that have at least one service whose court roles include
     * QrInAdminService. This list is built from all selected courts, startable or not, and is read
     * after a successful start.
     */
    private val courtWithQrService = MutableObservable<List<BCActualSmartCourt>>()

    private val actualCourtsLiveMutable = MutableObservable<List<BCActualSmartCourt>>()
    val actualCourtsLive: Observable<List<BCActualSmartCourt>> = actualCourtsLiveMutable

    /**
     * Holds the selected courts that isCourtCanBeStarted rejects, so the view can list them apart
     * from actualCourtsLive.
     */
    private val courtsCannotBeStartedLiveMutable = MutableObservable<List<BCActualSmartCourt>?>()
    val courtsCannotBeStartedLive: Observable<List<BCActualSmartCourt>?> =
        courtsCannotBeStartedLiveMutable

    private val sessionDurationLiveMutable = MutableObservable<String>()
    val sessionDurationLive: Observable<String> = sessionDurationLiveMutable

    private val sessionNameLiveMutable = MutableObservable<String>()
    val sessionNameLive: Observable<String> = sessionNameLiveMutable

    private val sessionDescriptionLiveMutable = MutableObservable<String?>()
    val sessionDescriptionLive: Observable<String?> = sessionDescriptionLiveMutable

    private val sessionModeLiveMutable = MutableObservable<SportSessionType>()
    val sessionModeLive: Observable<SportSessionType> = sessionModeLiveMutable

    private val liveStreamModeLiveMutable = MutableObservable<LivestreamAccessLevel?>()
    val liveStreamModeLive: Observable<LivestreamAccessLevel?> = liveStreamModeLiveMutable

    private val isSaveToCloudLiveMutable = MutableObservable<Boolean>()
    val isSaveToCloudLive: Observable<Boolean> = isSaveToCloudLiveMutable

    private val isSmartTrackerEnableLiveMutable = MutableObservable<Boolean>()
    val isSmartTrackerEnableLive: Observable<Boolean> = isSmartTrackerEnableLiveMutable

    private val isIntegrationAvailableLiveMutable = MutableObservable<Boolean?>()
    val isIntegrationAvailableLive: Observable<Boolean?> = isIntegrationAvailableLiveMutable

    private val integrationNameLiveMutable = MutableObservable<String?>()
    val integrationNameLive: Observable<String?> = integrationNameLiveMutable

    private val streamingPlatformLiveMutable = MutableObservable<String?>()
    val streamingPlatformLive: Observable<String?> = streamingPlatformLiveMutable

    private val videoSettingsLiveMutable = MutableObservable<String?>()
    val videoSettingsLive: Observable<String?> = videoSettingsLiveMutable

    private val rtmpLinkLiveMutable = MutableObservable<String?>()
    val rtmpLinkLive: Observable<String?> = rtmpLinkLiveMutable

    private val m3u8LinkLiveMutable = MutableObservable<String?>()
    val m3u8LinkLive: Observable<String?> = m3u8LinkLiveMutable

    /**
     * Starts as true; initCourtSettings sets it to false for EditSettingsType.
     */
    private val isActionButtonAvailableLiveMutable = MutableObservable<Boolean?>(true)
    val isActionButtonAvailableLive: Observable<Boolean?> = isActionButtonAvailableLiveMutable

    /**
     * Starts as false; setupSessionSettings sets it to true only when the settings allow auto
     * tracking.
     */
    private val isSmartTrackerAvailableMutable = MutableObservable<Boolean?>(false)
    val isSmartTrackerAvailable: Observable<Boolean?> = isSmartTrackerAvailableMutable

    /**
     * Written only by checkItemsVisibility.
     */
    private val itemsVisibilityMutable = MutableObservable<SummaryItemsVisibility?>()
    val itemsVisibility: Observable<SummaryItemsVisibility?> = itemsVisibilityMutable


    private val isMultiStartModeLiveMutable = MutableObservable<Boolean>()
    val isMultiStartModeLive: Observable<Boolean> = isMultiStartModeLiveMutable

    /**
     * Stays unset until checkAreAllCourtSameStreaming finishes one of its branches.
     */
    private val allCourtsSameStreamingMutable = MutableObservable<Boolean?>()
    val allCourtsSameStreaming: Observable<Boolean?> = allCourtsSameStreamingMutable

    /**
     * True for BatchSettingsType. onStartButtonClick uses it to pick between the multi-session and
     * single-session analytics event names.
     */
    private var isMultiSessionsMode = false

    init {
        // getAllCourtInfo does not read isMultiSessionsMode, so assigning that field after this
        // call changes nothing in loading.
        getAllCourtInfo()
        isMultiSessionsMode =
            bcUseCases.getSettingsType() == QrLoginSettingsType.BatchSettingsType
        isMultiStartModeLiveMutable.value = isMultiSessionsMode
    }
    /**
     * Reads the cached settings synchronously, then uses the first value in the courts flow's
     * replay cache. Reading replayCache does not suspend, so only courts that are already cached
     * are used. If there is no flow or no cached value, nothing is published and only the loading
     * state is cleared.
     */
    fun getAllCourtInfo() {
        setLoadingState(true)
        courtSettings = bcUseCases.getCachedSettings()
        viewModelScope.launch {
            bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()?.let {
                val selectedCourts =
                    it.filter { court -> bcUseCases.getStationsIdsToBeStarted().contains(court.adminMobileStationId) }
                // Proceeds when no station ids are selected, in which case selectedCourts is empty
                // and both published lists become empty, or when at least one selected id matches
                // a court. Example: selected ids {5} with courts 3 and 4 gives an empty selection
                // and a non-empty id set, so it navigates to the courts list.
                if (bcUseCases.getStationsIdsToBeStarted().isEmpty() || selectedCourts.isNotEmpty()) {

                    // isCourtCanBeStarted receives the courtSettings read above, so which court
                    // lands in which list depends on that cached value.
                    actualCourtsLiveMutable.value =
                        selectedCourts.filter { court -> court.isCourtCanBeStarted(courtSettings) }
                    courtsCannotBeStartedLiveMutable.value =
                        selectedCourts.filterNot { court -> court.isCourtCanBeStarted(courtSettings) }
                    courtWithQrService.value = selectedCourts.filter {
                        it.courtServices.filter { service ->
                            service.court.roles?.contains(
                                BCCourtRole.QrInAdminService
                            ) == true
                        }.isNotEmpty()
                    }
                    (selectedCourts.firstOrNull { it.facilityQr != null }?.facilityQr)?.let { facilityQrLiveMutable.value = it }
                    setLoadingState(false)
                    // The screen fields are filled only when settings were cached; otherwise they
                    // keep their earlier values.
                    courtSettings?.let { settings -> setupSessionSettings(settings) }
                } else {
                    navigate(NavigationEvents.OpenCourtsListScreenEvent)
                }
            }
            // Runs on every path, including the navigation and empty-cache paths, so loading never
            // stays on.
            setLoadingState(false)
        }
    }

    /**
     * Narrows the screen to the one court whose adminMobileStationId equals courtId and replaces
     * courtSettings with that court's own settings. If no court matches, only the action-button
     * flag changes.
     */
    fun initCourtSettings(courtId: Int, settingsType: QrLoginSettingsType) {
        isActionButtonAvailableLiveMutable.value = settingsType != QrLoginSettingsType.EditSettingsType
        viewModelScope.launch {
            bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()?.let {
                it.find { court -> court.adminMobileStationId == courtId }?.let {
                    actualCourtsLiveMutable.value = listOf(it)
                    courtSettings = it.settings
                    courtSettings?.let { settings -> setupSessionSettings(settings) }
                }
            }
        }
    }

    /**
     * Copies each displayed field of settings into its observable. Both getAllCourtInfo and
     * initCourtSettings call it after setting courtSettings.
     */
    private fun setupSessionSettings(settings: BCSmartCourtSettings) {
        // An empty name falls back to one generated from session mode and sport type.
        // saveAndStartSessions applies the same fallback when it starts the session.
        val sessionName = settings.sessionName.ifEmpty {
            sportRepository.createBCSessionName(
                settings.sessionMode,
                settings.sportType
            )
        }

        sessionDurationLiveMutable.value =
            settings.durationTime.hours.toString() + " hr " + settings.durationTime.minutes + " min"
        sessionNameLiveMutable.value = sessionName
        sessionDescriptionLiveMutable.value = settings.description
        sessionModeLiveMutable.value = settings.sessionMode
        // When live streaming is disabled, the view shows LIVESTREAM_OFF whatever access level is
        // stored.
        liveStreamModeLiveMutable.value = if (settings.isLiveStreamingEnable) {
            settings.livestreamAccessLevel
        } else {
            LivestreamAccessLevel.LIVESTREAM_OFF
        }
        isSaveToCloudLiveMutable.value = settings.isSaveToCloudEnable

        // When auto tracking is not allowed, isSmartTrackerEnableLive is left untouched and keeps
        // any earlier value.
        if (settings.isAutoTrackingAllowed) {
            isSmartTrackerAvailableMutable.value = true
            isSmartTrackerEnableLiveMutable.value = settings.isAutoTrackingEnable
        } else {
            isSmartTrackerAvailableMutable.value = false
        }

        // Facility destinations show a fixed label, other destinations show their own name, and a
        // null destination gives null.
        streamingPlatformLiveMutable.value =
            if (settings.streamingDestination is BCFacilityStreamingDestination) {
                "Courtcast"
            } else {
                settings.streamingDestination?.destinationName
            }
        videoSettingsLiveMutable.value = settings.streamingDestination?.streamingProfile?.friendlyName

        // Joins server URL and stream key, with a missing part counted as an empty string; for
        // example, server "S/" and key "K" give "S/K". A null destination gives null.
        rtmpLinkLiveMutable.value =
            settings.streamingDestination?.let { (it.serverURL ?: "") + (it.streamKey ?: "") }
        // Unlike the RTMP link, this becomes an empty string rather than null when there is no
        // destination or no cdn.
        m3u8LinkLiveMutable.value = settings.streamingDestination?.cdn?.cdn ?: ""

        // Null integrations make both observables null. An empty list gives false and "". Two
        // plugins named A and B give "A, B", the default joinToString separator.
        settings.integrations.let {
            isIntegrationAvailableLiveMutable.value = it?.any { scoreboard ->
                    !scoreboard.url.isNullOrEmpty()
                }

            integrationNameLiveMutable.value = it?.joinToString { scoreboard ->
                    scoreboard.pluginType.typeName
            }
        }
    }

    /**
     * Returns true only when the destination is a user destination with no cdn and live streaming
     * is enabled; null settings give false.
     */
    fun isExternalLiveStreaming(): Boolean {
        return (courtSettings?.streamingDestination is BCUserStreamingDestination &&
                (courtSettings?.streamingDestination as BCUserStreamingDestination).cdn == null
                ) &&
                courtSettings?.isLiveStreamingEnable == true
    }

    /**
     * Filters the current courts cache by the selected station ids rather than using
     * actualCourtsLive. The courts passed on are therefore every selected court present in the
     * cache.
     */
    fun onStartButtonClick() {
        val actualCourts =
            bcUseCases.getActualSmartCourtsFlow()?.replayCache?.firstOrNull()?.filter { court ->
                bcUseCases.getStationsIdsToBeStarted().contains(
                    court.adminMobileStationId
                )
            }
        // Does nothing when settings are missing or no selected court is cached.
        if (courtSettings != null && actualCourts?.isNotEmpty() == true) {
            // In multi-session mode, the GoCamera event is chosen if any court is a GoCamera; in
            // single mode, only the first court is checked.
            if (isMultiSessionsMode) {
                if (actualCourts.find { it.isGoCamera } != null) {
                    analytics.sendAnalyticEvent("admin_gomobile_smartcourt_multi_sessions_summary_start_button_click_ALL_STARTS")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_summary_start_button_click_ALL_STARTS")
                }
            } else {
                if (actualCourts[0].isGoCamera) {
                    analytics.sendAnalyticEvent("admin_gomobile_new_session_summary_start_button_click_ALL_STARTS")
                } else {
                    analytics.sendAnalyticEvent("admin_smartcourt_new_session_summary_start_button_click_ALL_STARTS")
                }
            }
            saveAndStartSessions(courtSettings!!, actualCourts)
        }
    }

    /**
     * Returns the stored VOD type only when isVodAvailableByStation is true, and null otherwise or
     * without settings.
     */
    fun getVodType(): VODPayTypeCommon? {
        return if (courtSettings?.isVodAvailableByStation() == true) {
            courtSettings?.vodType
        } else {
            null
        }
    }

    /**
     * The smart-tracker row counts as visible when auto tracking is allowed, and the integration
     * row when any integration has a non-empty url. Null settings make both false, which gives
     * NoOne.
     */
    fun checkItemsVisibility() {
        val smartTrackerVisible = courtSettings?.isAutoTrackingAllowed ?: false
        val integrationVisible =
            courtSettings?.integrations?.any { !it.url.isNullOrEmpty() } ?: false

        when {
            smartTrackerVisible && integrationVisible -> itemsVisibilityMutable.value =
                SummaryItemsVisibility.BothVisible
            // This branch is an exclusive-or: exactly one of the two rows is visible.
            smartTrackerVisible && !integrationVisible || !smartTrackerVisible && integrationVisible -> itemsVisibilityMutable.value =
                SummaryItemsVisibility.JustOne
            else -> itemsVisibilityMutable.value = SummaryItemsVisibility.NoOne
        }
    }

    /**
     * Loads the destination id of each published court by mobileCourtId and compares it with the
     * first court's id. It publishes false on the first mismatch or failed lookup, and true when
     * all match. Example: "12", "12", "7" give false at the third court. The first court is loaded
     * twice, once here and again in the loop.
     */
    fun checkAreAllCourtSameStreaming() {
        viewModelScope.launch {
            val courts = actualCourtsLiveMutable.value
            // A list that was never posted, or an empty one, counts as "not all the same".
            if (courts.isNullOrEmpty()) {
                allCourtsSameStreamingMutable.value = false
                return@launch
            }

            val firstCourtStreamingIdResponse = bcUseCases.loadClubAdminCourtStreamingDestination(courts[0].mobileCourtId.toLong())
            val firstCourtStreamingId = if (firstCourtStreamingIdResponse is Response.Success) {
                // Data that is not numeric parses to null, so courts whose data all fails to parse
                // compare equal to each other.
                firstCourtStreamingIdResponse.data?.toIntOrNull()
            } else {
                -1
            }

            courts.forEach { court ->
                val destinationIdResponse = bcUseCases.loadClubAdminCourtStreamingDestination(court.mobileCourtId.toLong())
                if (destinationIdResponse is Response.Success) {
                    val destinationIdStr = destinationIdResponse.data
                    if (destinationIdStr?.toIntOrNull() != firstCourtStreamingId) {
                        allCourtsSameStreamingMutable.value = false
                        return@launch
                    }
                } else {
                    allCourtsSameStreamingMutable.value = false
                    return@launch
                }
            }
            allCourtsSameStreamingMutable.value = true
        }
    }

    /**
     * Runs the full start sequence in one coroutine with loading shown: look up destinations,
     * build the model, start, then run the success or failure handling.
     */
    private fun saveAndStartSessions(
        settings: BCSmartCourtSettings,
        actualCourts: List<BCActualSmartCourt>,
        settingsType: QrLoginSettingsType? = QrLoginSettingsType.SessionSettingsType
    ) {
        viewModelScope.launch {
            setLoadingState(true)

            val sessionName = settings.sessionName.ifEmpty {
                sportRepository.createBCSessionName(
                    settings.sessionMode,
                    settings.sportType
                )
            }

            // Maps live court id to destination id. A failed lookup stores null, while a
            // successful lookup with non-numeric data adds no entry. A live court id that appears
            // twice keeps the last lookup's result.
            val streamingIds: MutableMap<Int, Int?> = mutableMapOf()
            actualCourts!!.forEach { actualCourt ->
                actualCourt.courtServices.forEach {
                    it.liveCourtId?.let { liveAppCourtId ->
                        val response = bcUseCases.loadClubAdminCourtStreamingDestination(liveAppCourtId.toLong())

                        if (response is Response.Success) {
                            val streamingDestinationId = response.data?.toIntOrNull()
                            streamingDestinationId ?.let { destId ->
                                streamingIds[liveAppCourtId] = destId
                            }
                        } else {
                            streamingIds[liveAppCourtId] = null
                        }
                    }
                }
                // Court angles are looked up the same way as court services and share the same
                // map.
                actualCourt.courtAngles.forEach {
                    it.liveCourtId?.let { liveAppCourtId ->

                        val response = bcUseCases.loadClubAdminCourtStreamingDestination(liveAppCourtId.toLong())

                        if (response is Response.Success) {
                            val streamingDestinationId = response.data?.toIntOrNull()
                            streamingDestinationId ?.let { destId ->
                                streamingIds[liveAppCourtId] = destId
                            }
                        } else {
                            streamingIds[liveAppCourtId] = null
                        }
                    }
                }
            }

            // Null destinations are dropped first, so courts without a known destination pass no
            // id to the model.
            val scheduleServerData = BCScheduleCreationModel.generateCreationModel(
                settings,
                actualCourts,
                sessionName,
                streamingIds.filterValues { it != null }.mapValues { it.value!! }
            )

            // A new start use case is built for each start, wrapping the same bcUseCases.
            val startUseCase = BCStartUseCase(bcUseCases)

            val result: BCStartUseCase.StartResult = startUseCase.start(scheduleServerData)

            when (result) {
                is BCStartUseCase.StartResult.Success -> {

                    //analytics
                    val scheduleIds = result.data?.contentObject?.succeededSchedules?.map {
                        it.scheduleId
                    }

                    // Exactly one succeeded schedule sends the single-session event, chosen by the
                    // first court's GoCamera flag. More than one sends the multi-session event.
                    // Zero or null sends nothing.
                    if (scheduleIds != null) {
                        if (scheduleIds.size == 1) {
                            if (actualCourts!![0].isGoCamera) {
                                analytics.sendAnalyticEvent("admin_gomobile_new_session_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS")
                            } else {
                                analytics.sendAnalyticEvent("admin_smartcourt_new_session_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS")
                            }
                        } else if (scheduleIds.size > 1) {
                            if (actualCourts!!.find { it.isGoCamera } != null) {
                                analytics.sendAnalyticEvent("admin_gomobile_smartcourt_multi_sessions_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS")
                            } else {
                                analytics.sendAnalyticEvent("admin_smartcourt_multi_sessions_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS")
                            }
                        }
                    }

                    // Saves every integration for every non-null schedule id; for example, 2
                    // integrations and 3 schedules make 6 calls.
                    settings.integrations?.forEach { scoreboard ->
                        scheduleIds?.forEach { scheduleId ->
                            if (scheduleId != null) {
                                bcUseCases.saveScheduleScoreboardOverlay(scheduleId, scoreboard)
                            }
                        }
                    }

                    //updating default session settings
                    val contextSession = scheduleServerData.sessions.first()
                    // Converts durationSec to milliseconds for TimeSpan.
                    val contextDuration = TimeSpan(scheduleServerData.durationSec * 1000.0)
                    // Quick start means a whole number of minutes whose minute-of-hour is a
                    // multiple of 5. For 5400 s: 5400 % 60 = 0 and 90 % 60 % 5 = 0, so it is true.
                    // For 5430 s the seconds check fails.
                    val isSecondsZero = contextDuration.seconds.toInt() % 60 == 0
                    val isMinutesDivisibleByFive = contextDuration.minutes.toInt() % 60 % 5 == 0
                    val isQuickStart: Boolean = isSecondsZero && isMinutesDivisibleByFive
                    // Defaults are taken from the first session only. The court id falls back to 0
                    // when no court has that station id.
                    val contextStationId = contextSession.stationId
                    val contextActualCourt =
                        actualCourts.find { it.adminMobileStationId == contextStationId }
                    val contextCourtId = contextActualCourt?.mobileCourtId ?: 0
                    val contextVOD = contextSession.vodType
                    val contextLivestreamAccessLevel = contextSession.livestreamAccessLevel
                    val contextDurationSec = scheduleServerData.durationSec
                    val contextStreamingDestinationId =
                        contextSession.userStreamingDestinationId?.toLong()
                    bcUseCases.saveClubAdminDefaultValues(
                        vodType = contextVOD,
                        liveMode = contextLivestreamAccessLevel,
                        sessionDurationInSeconds = contextDurationSec,
                        userStreamingDestinationId = contextStreamingDestinationId,
                        liveCourtId = contextCourtId.toLong(),
                        needToSaveDuration = isQuickStart
                    )

                    // The session type is saved per facility only when the settings carry a
                    // facility id.
                    val facilityId = settings.facilitySettings?.facilityId

                    facilityId?.let {
                        userRepository.saveUserSessionType(facilityId.toLong(), settings.sessionMode)
                    }

                    //start qr
                    val qrToBeStarted = mutableListOf<BCService>()

                    // Uses the QR court list from getAllCourtInfo. A service qualifies only when
                    // isDisabled is exactly false, so a null value does not count.
                    courtWithQrService.value?.forEach { court ->
                        court.courtServices.find {
                            it.court.roles?.contains(BCCourtRole.QrInAdminService) == true
                        }?.let {
                            if (it.isDisabled == false) {
                                qrToBeStarted.add(it)
                            }
                        }
                    }

                    if (qrToBeStarted.isNotEmpty()) {
                        // Pairs each QR service with the first smart court of a court's facilityQr
                        // by court id. It keeps only courts that allow mobile login and that are
                        // either not Offline or whose matching actual court is orchestratable.
                        val qrCourts = actualCourtsLive.value?.mapNotNull { it.facilityQr?.smartCourts?.first() }
                        startQrSessionFromAdmin(
                            actualCourts,
                            qrToBeStarted.mapNotNull { service ->
                                qrCourts?.find { it.id == service.court.id }
                            }.filter {
                                it.isMobileLoginAllowed == true &&
                                        (it.state?.connectivityState != ConnectivityState.Offline || qrParentOrchestratable(actualCourts, it))
                            }
                        )
                    } else {
                        // Without QR services to start, it navigates by input screen. The expanded
                        // screen receives the first court's station id.
                        when(bcUseCases.getInputScreen()) {
                            BCSettingsInputScreen.SmartCourtExpandedScreen -> navigate(
                                NavigationEvents.OpenExpandedCourtScreenEvent(
                                    actualCourts[0].adminMobileStationId
                                )
                            )
                            else -> navigate(NavigationEvents.OpenCourtsListScreenEvent)
                        }
                    }

                }
                else -> {
                    // On any non-success result, it navigates to the failure screen with the first
                    // published court's name, or null.
                    navigate(NavigationEvents.OpenSessionStartsFailEvent(actualCourtsLiveMutable.value?.firstOrNull()?.courtName))
                }
            }

            // Loading is cleared after either branch. QR starting runs in its own coroutine and is
            // not awaited.
            setLoadingState(false)
        }
    }

    /**
     * Matches the SmartCourt id against mobileCourtId and returns false when no court matches.
     */
    private fun qrParentOrchestratable(
        actualCourts: List<BCActualSmartCourt>, smartCourt: SmartCourt
    ): Boolean {
        return actualCourts.find { it.mobileCourtId == smartCourt.id }?.isOrchestratable ?: false
    }

    /**
     * Launches a separate coroutine that calls the three-argument startQrSessionFromAdmin, passing
     * this view model first.
     */
    private fun startQrSessionFromAdmin(
        actualCourts: List<BCActualSmartCourt>, qrToBeStarted: List<SmartCourt>
    ) {
        viewModelScope.launch {
            startQrSessionFromAdmin(this@BroadcastSettingsSummaryViewModel, qrToBeStarted, actualCourts)
        }
    }

    sealed class NavigationEvents {
        /**
         * The court name is nullable because it comes from the first published court, which may
         * not exist.
         */
        data class OpenSessionStartsFailEvent(val courtName: String?) : NavigationEvents()
        /**
         * Carries the adminMobileStationId of the first started court.
         */
        data class OpenExpandedCourtScreenEvent(val courtId: Int) : NavigationEvents()
        object OpenCourtsListScreenEvent : NavigationEvents()
    }

    /**
     * Supplies the error type parameter of NavigationViewModel.
     */
    sealed class Errors {
        object UndefinedError : Errors()
        object IOError : Errors()
        data class GenericError(val message: String?) : Errors()
    }

    /**
     * Holds the result of checkItemsVisibility: how many of the two optional summary rows are
     * shown.
     */
    sealed class SummaryItemsVisibility {
        object BothVisible : SummaryItemsVisibility()
        object JustOne : SummaryItemsVisibility()
        object NoOne : SummaryItemsVisibility()
    }

}
