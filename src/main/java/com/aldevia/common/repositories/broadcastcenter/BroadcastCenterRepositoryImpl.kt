/*
 * Loads the broadcast-center state of the club admin (managed facilities, admin courts with QR
 * data, virtual machines, overlays, settings and club defaults) through the network API and
 * sibling repositories, and writes it into the broadcast-center and settings caches that the
 * getters and flows read back. collectBCFacilitiesData fills facilities, courts and machines;
 * collectBCFacilitiesAttributes reads those cached courts, so it builds no overlays or wizards
 * before they exist. Two job fields make repeated collection calls wait for a running one, and two
 * replaying shared flows carry return-to-list and activity-lock signals. Session warnings and
 * notification history reach the notifications service only for stations in the latest replayed
 * smart-court list.
 */
package com.aldevia.common.repositories.broadcastcenter

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.BCGoMobileNotification
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.aimingsettings.GoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.entities.broadcastcenter.BCCourtRole
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSettingsWizard
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.SessionStartWarningType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCClubStreamingDestinations
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourt
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtNewName
import com.aldevia.common.entities.broadcastcenter.serverdata.BCEvent
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCOverlayIntegration
import com.aldevia.common.entities.broadcastcenter.serverdata.BCPriority
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleCreationModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleUpdateModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScoreboardOverlay
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtData
import com.aldevia.common.entities.broadcastcenter.serverdata.IntegrationType
import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCScheduleCreationResponseModel
import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.entities.orchestrator.VMStates
import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.api.dto.broadcastcenter.ScheduleNotification
import com.aldevia.common.repositories.UtilsRepository
import com.aldevia.common.repositories.broadcastcenter.cache.BroadcastCenterRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.cache.settings.BCSettingsRepositoryCache
import com.aldevia.common.repositories.broadcastcenter.network.BroadcastCenterRepositoryApi
import com.aldevia.common.repositories.broadcastcenter.notifications.BCNotificationsService
import com.aldevia.common.repositories.orchestrator.VirtualMachinesRepository
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.common.repositories.webutils.WebUtilsRepository
import com.aldevia.common.util.replace
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.format
import com.soywiz.klock.parse
import com.soywiz.klock.parseUtc
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.job
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlin.coroutines.coroutineContext

/**
 * Most overrides forward straight to one collaborator. The ones with logic combine several: the
 * two collection methods and refreshCurrentAdminCourts fill the caches from the API, the QR
 * methods rebuild single cached courts, and the warn and history methods turn server events into
 * notifications.
 */
internal class BroadcastCenterRepositoryImpl(
    private val repositoryApi: BroadcastCenterRepositoryApi,
    private val repositoryBCCache: BroadcastCenterRepositoryCache,
    private val repositoryBCSettingsCache: BCSettingsRepositoryCache,
    private val webUtilsRepository: WebUtilsRepository,
    private val utilsRepository: UtilsRepository,
    private val notificationService: BCNotificationsService,
    private val virtualMachinesRepository: VirtualMachinesRepository,
    private val qrLoginRepository: QrLoginRepository
) : BroadcastCenterRepository {

    /**
     * Replay of one gives a collector that subscribes later the last emitted lock state at once;
     * before the first emit, a collector receives nothing. setActivityLocked is the only writer
     * shown.
     */
    private val activityLocked = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 0)

    /**
     * Holds the job of the coroutine running collectBCFacilitiesData. Each return path of that
     * method sets it back to null, so a later call that finds it null starts at once.
     */
    private var courtCollectingJob: Job? = null
    /**
     * Holds the job of the coroutine running collectBCFacilitiesAttributes. It is reset to null at
     * that method's single return.
     */
    private var facilityAttributesJob: Job? = null

    /**
     * Replays one value. goToCourtsList emits true and then clears the replay cache, so current
     * collectors see the signal but one that subscribes afterwards does not get it again.
     */
    var returnToListFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 0)

    override suspend fun collectBCFacilitiesData(): Response<Long> {
        // A new collection waits for any run still in progress, so two runs never write the
        // facility, court and VM caches at the same time.
        courtCollectingJob?.join()
        // Holding the caller's job lets a later call wait for this one. Joining it waits for the
        // whole coroutine that made the earlier call, not only this function.
        courtCollectingJob = coroutineContext.job

        // First step. A success with null data leaves the cached facility list as it was and the
        // method goes on; any other response ends the run with an error.
        when (val result = loadManagementFacilities()) {
            is Response.Success -> {
                // The list stored here is what the id lookup below searches, so the order of these
                // two steps matters.
                result.data?.let {
                    repositoryBCCache.setUsersManagedFacilities(it)
                }
            }

            else -> {
                courtCollectingJob = null
                return Response.Error("loadManagementFacilities error")
            }
        }

        // Set from the id request. If that request fails, the method returns an error.
        var currentManagedFacilityId: Long = 0
        // Second step. The server returns the id as a string.
        when (val result = loadCurrentManagedFacilityId()) {
            is Response.Success -> {
                // A null body becomes id 1. A body that isn't a number makes toLong throw, and the
                // exception leaves this method. When no cached facility has the id, the current
                // facility info keeps its earlier value.
                currentManagedFacilityId = result.data?.toLong() ?: 1
                repositoryBCCache.getUsersManagedFacilities().let {
                    it.firstOrNull { it.id == currentManagedFacilityId }
                        ?.let { managedFacility ->
                            repositoryBCCache.setCurrentFacilityInfo(managedFacility)
                        }
                }
            }
            else -> {
                courtCollectingJob = null
                return Response.Error("loadCurrentManagedFacilityId error")
            }
        }

        // Third step. A failure here returns an error, although the facility caches above have
        // already been written.
        when (val result = repositoryApi.loadCurrentAdminCourts()) {
            is Response.Success -> {
                result.data?.let {
                    // Only courts whose roles include the QrInAdminService value get a facility QR
                    // attached. For each such court the QR is fetched, then the auto-coach id, one
                    // request after the other. A failed or empty QR response leaves the court
                    // unchanged. A failed auto-coach request still attaches the QR with its own
                    // userId. Example: three QR courts cause six sequential requests.
                    val courtsWithRoleResolution = it.map { court ->
                        return@map if (court.roles?.contains(BCCourtRole.QrInAdminService.value) == true) {
                            val qrResponse = qrLoginRepository.loadFacilityQrFromAdmin(court.id)
                            if (qrResponse is Response.Success) {
                                val facilityQr = qrResponse.data
                                if (facilityQr != null) {
                                    val autoCoachIdResponse =
                                        qrLoginRepository.getAutoCoachId()
                                    if (autoCoachIdResponse is Response.Success) {
                                        val enrichedFacilityQr = facilityQr.copy(
                                            userId = autoCoachIdResponse.data?.userId
                                        )
                                        court.copy(facilityQr = enrichedFacilityQr)
                                    } else {
                                        court.copy(facilityQr = facilityQr)
                                    }
                                } else {
                                    court
                                }
                            } else {
                                court
                            }
                        } else {
                            court
                        }
                    }
                    // The cache takes the enriched list. The orchestratable scan below reads the
                    // raw list, which has the same flags, since enrichment only changes
                    // facilityQr.
                    repositoryBCCache.setCurrentAdminCourts(courtsWithRoleResolution)

                    // Collects the court ids whose virtual machines are checked. Each
                    // orchestratable court adds its own id, then the ids of its orchestratable
                    // angle and service courts, with a null id written as -1. Example: court 5
                    // with an orchestratable angle court 7 and an orchestratable service court
                    // with no id gives [5, 7, -1]. Duplicates stay in the list. Angles and
                    // services of courts that aren't orchestratable are never looked at.
                    val toCheckViews: List<Int> =
                        if (it.any { court -> court.isOrchestratable == true }) {
                            val tmpListOrchestratable = it.filter { court ->
                                court.isOrchestratable == true
                            }
                            val toCheckRange = tmpListOrchestratable.map { court ->
                                court.id
                            }.toMutableList()
                            tmpListOrchestratable.forEach { court ->
                                court.angles.forEach { angle ->
                                    if (angle.court.isOrchestratable == true) {
                                        toCheckRange.add(angle.court.id ?: -1)
                                    }
                                }
                                court.services.forEach { service ->
                                    if (service.court.isOrchestratable == true) {
                                        toCheckRange.add(service.court.id ?: -1)
                                    }
                                }
                            }
                            toCheckRange.toList()
                        } else {
                            listOf()
                        }
                    // The machine request is made only when at least one id was found, and asks
                    // for machines in the Scheduled, Allocating or Allocated state.
                    if (toCheckViews.any()) {
                        val response = virtualMachinesRepository.loadVirtualMachinesList(
                            toCheckViews,
                            listOf(
                                VMStates.Scheduled.value,
                                VMStates.Allocating.value,
                                VMStates.Allocated.value
                            )
                        )
                        // A failed or empty machine response leaves the cached machines as they
                        // were and does not change this method's result.
                        if (response is Response.Success) {
                            response.data?.let { result ->
                                repositoryBCCache.setVirtualMachines(result)
                            }
                        }
                    }
                }
            }
            else -> {
                courtCollectingJob = null
                return Response.Error("loadCurrentAdminCourts error")
            }
        }
        // Clearing the job before returning lets the next caller skip the join.
        courtCollectingJob = null
        // Callers receive the facility id resolved in the second step.
        return Response.Success(currentManagedFacilityId)
    }

    /**
     * The settings and streaming destinations cached here, and the admin courts cached by
     * collectBCFacilitiesData, are inputs to the wizard building at the end, so the steps keep
     * this order.
     */
    override suspend fun collectBCFacilitiesAttributes(facilityId: Long): Response<Boolean> {
        // Same pattern as the court collection: a new call waits for the coroutine that made a
        // still-running earlier call.
        facilityAttributesJob?.join()
        facilityAttributesJob = coroutineContext.job

        // The overlay list is built from the courts already in the cache. With no cached courts it
        // is empty, and the empty list still replaces the cached overlays.
        val result = loadOverlayIntegrations(getCurrentAdminCourts())
        repositoryBCCache.setOverlayIntegrations(result)

        // A failed settings or destinations request leaves that cache entry unchanged and does not
        // stop the method, which reports success in every case.
        when (val response = repositoryApi.loadFacilitySettingsById(facilityId)) {
            is Response.Success -> {
                response.data?.let {
                    repositoryBCCache.setCurrentFacilitySettings(it)
                }
            }
            else -> Response.Error("loadFacilitySettingsById error")
        }

        when (val response = repositoryApi.loadStreamingDestinations()) {
            is Response.Success -> {
                response.data?.let {
                    repositoryBCCache.setStreamingDestinations(it)
                }
            }
            else -> Response.Error("loadStreamingDestinations error")
        }

        // The three club defaults come back as strings. A failed request, a null body or text that
        // isn't a number gives null. For example a body of "3" gives 3 and "abc" gives null.
        val vodTypeResponse = repositoryApi.loadClubAdminCurrentVodType()
        val vodType: Int? =
            if (vodTypeResponse is Response.Success) {
                vodTypeResponse.data?.toIntOrNull()
            } else {
                null
            }

        val liveModeResponse = repositoryApi.loadClubAdminCurrentLiveMode()
        val accessType: Int? =
            if (liveModeResponse is Response.Success) {
                liveModeResponse.data?.toIntOrNull()
            } else {
                null
            }

        val sessionDurationResponse = repositoryApi.loadClubAdminCurrentSessionDuration()
        val courtSessionDuration: Long? = if (sessionDurationResponse is Response.Success) {
            sessionDurationResponse.data?.toLongOrNull()
        } else {
            null
        }

        // The courts are read from the cache again; the API is not asked for them here.
        val smartCourts = getCurrentAdminCourts()
        val courtIds: List<Int>? = smartCourts?.map { it.id }

        val courtDestinations: MutableList<Pair<Int, Int>> = mutableListOf()

        // One destination request per court, made in order. Only courts with a numeric answer get
        // a pair. Example: court 4 answering "12" adds (4, 12), while a failed court adds nothing.
        courtIds?.forEach { id ->
            val destinationsId = loadClubAdminCourtStreamingDestination(id.toLong())
            if (destinationsId is Response.Success) {
                destinationsId.data?.let {
                    val destinationID = it.toIntOrNull()
                    destinationID?.let { destination ->
                        courtDestinations.add(Pair(id, destination))
                    }
                }
            }
        }

        // Builds one wizard per cached court. The vod type, access level and session duration are
        // the same in every wizard; only the destination and court id differ. The destination id
        // from the pairs is looked up among the cached user streaming destinations, so an id that
        // isn't in that list gives a null destination. Example: pair (4, 12) and a destination
        // with id 12 give court 4 that destination.
        val wizards: List<BCSettingsWizard>? = smartCourts?.map { court ->
            val destinationID = courtDestinations.firstOrNull { it.first == court.id }?.second
            val destination = getStreamingDestinations()?.userStreamingDestinations?.firstOrNull {
                it.id == destinationID
            }
            val wizard = BCSettingsWizard(
                vodType = vodType?.let { VODPayTypeCommon.toVodType(it) },
                livestreamAccessLevel = LivestreamAccessLevel.toAccessLevel(accessType),
                sessionDurationInSeconds = courtSessionDuration,
                streamingDestination = destination,
                courtId = court.id
            )
            return@map wizard
        }

        // With no cached courts this stores null as the wizard list.
        repositoryBCCache.setCourtsSettingsWizards(wizards)
        facilityAttributesJob = null
        return Response.Success(true)
    }

    override suspend fun loadManagementFacilities(): Response<List<BCFacilityInfo>?> {
        return repositoryApi.loadManagementFacilities()
    }

    override suspend fun loadCurrentManagedFacilityId(): Response<String> {
        return repositoryApi.loadCurrentManagedFacilityId()
    }

    /**
     * Emit, then clear the replay cache: the reset keeps a later subscriber from acting on an old
     * request.
     */
    override suspend fun goToCourtsList() {
        returnToListFlow.emit(true)
        returnToListFlow.resetReplayCache()
    }

    override suspend fun getGoToCourtsListFlow(): SharedFlow<Boolean> {
        return returnToListFlow
    }

    /**
     * Makes one overlay request per plugin of every court, in order, and adds one entry per plugin
     * whether or not the request worked. A failed or empty response gives a null url. Courts
     * without an active task produce court integrations, the others schedule integrations. A null
     * court list gives an empty result.
     */
    private suspend fun loadOverlayIntegrations(smartCourts: List<BCSmartCourt>?): List<BCOverlayIntegration> {
        val overlays = mutableListOf<BCOverlayIntegration>()
        smartCourts?.forEach { smartCourt ->
            smartCourt.plugins?.forEach { plugin ->
                val overlayResponse = loadCourtScoreboardOverlay(plugin.id)

                val overlay = if (overlayResponse is Response.Success) {
                    overlayResponse.data?.url
                } else {
                    null
                }
                val integrationType = if (smartCourt.activeTask == null) {
                    IntegrationType.COURT_INTEGRATION
                } else {
                    IntegrationType.SCHEDULE_INTEGRATION
                }
                overlays += BCOverlayIntegration(
                    pluginId = plugin.id,
                    url = overlay,
                    mobileCourtId = smartCourt.id,
                    pluginType = plugin.pluginType,
                    integrationType = integrationType
                )
            }
        }
        return overlays
    }

    override suspend fun loadCourtScoreboardOverlay(pluginId: Long): Response<BCScoreboardOverlay?> {
        return repositoryApi.loadCourtScoreboardOverlay(pluginId = pluginId)
    }

    override suspend fun loadScheduleScoreboardOverlay(
        scheduleId: Long,
        pluginId: Long
    ): Response<BCScoreboardOverlay?> {
        return repositoryApi.loadScheduleScoreboardOverlay(scheduleId, pluginId)
    }

    /**
     * A null url is sent as an empty string.
     */
    override suspend fun saveCourtScoreboardOverlay(overlay: BCOverlayIntegration): Response<BCScoreboardOverlay?> {
        return repositoryApi.saveCourtScoreboardOverlay(
            pluginId = overlay.pluginId,
            overlay = BCScoreboardOverlay(
                pluginId = overlay.pluginId,
                url = overlay.url ?: ""
            )
        )
    }

    override suspend fun saveScheduleScoreboardOverlay(
        scheduleId: Long,
        overlay: BCOverlayIntegration
    ): Response<BCScoreboardOverlay?> {
        // Same as the court overlay save, but scoped to a schedule; a null url again becomes an
        // empty string.
        return repositoryApi.saveScheduleScoreboardOverlay(
            scheduleId = scheduleId,
            pluginId = overlay.pluginId,
            overlay = BCScoreboardOverlay(overlay.pluginId, overlay.url ?: "")
        )
    }

    override suspend fun deleteCourtScoreboardOverlay(overlay: BCOverlayIntegration): Response<String> {
        return repositoryApi.deleteCourtScoreboardOverlay(pluginId = overlay.pluginId)
    }

    override suspend fun setBroadcastCenterAnglesDisabled(
        isDisabled: Boolean,
        angleLiveCourtId: Long,
        angle: BCAngle
    ): Response<String> {
        return repositoryApi.setBroadcastCenterAnglesDisabled(isDisabled, angleLiveCourtId)
    }

    override suspend fun setBroadcastCenterServicesDisabled(
        isDisabled: Boolean,
        serviceCourtId: Long,
        service: BCService
    ): Response<String> {
        return repositoryApi.setBroadcastCenterServicesDisabled(isDisabled, serviceCourtId)
    }

    override suspend fun getOverlappedSchedules(
        mobileStationIds: List<Long>,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?> {
        return repositoryApi.getOverlappedSchedules(mobileStationIds, startTime, endTime)
    }

    override suspend fun getOverlappedStreamDestination(
        destinationId: Long,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?> {
        return repositoryApi.getOverlappedStreamDestination(destinationId, startTime, endTime)
    }

    override suspend fun restoreAdminCourt(courtId: Long): Response<BCCourt?> {
        return repositoryApi.restoreAdminCourt(courtId)
    }

    override suspend fun renameAdminCourt(
        courtId: Long,
        courtNewName: BCCourtNewName
    ): Response<String> {
        return repositoryApi.renameAdminCourt(courtId, courtNewName)
    }

    override suspend fun loadClubAdminCourtStreamingDestination(liveCourtId: Long): Response<String> {
        return repositoryApi.loadClubAdminCourtStreamingDestination(liveCourtId)
    }

    override suspend fun sendGoMobileCommand(
        command: String,
        liveCourtId: Long
    ): Response<GoMobileCameraSettings?> {
        return repositoryApi.sendGoMobileCommand(command, liveCourtId)
    }

    override suspend fun getGoMobileDefaultSettings(): Response<List<GoMobileCameraSettings>?> {
        return repositoryApi.getGoMobileDefaultSettings()
    }

    override suspend fun getGoMobileSettings(liveCourtId: Long): Response<GoMobileCameraSettings?> {
        return repositoryApi.getGoMobileSettings(liveCourtId)
    }

    override suspend fun getGoMobileCameraNotifications(liveCourtId: Long): Response<List<BCGoMobileNotification>?> {
        return repositoryApi.getGoMobileCameraNotifications(liveCourtId)
    }

    override suspend fun dismissGoMobileCameraNotifications(eventId: Long) {
        repositoryApi.dismissGoMobileCameraNotifications(eventId)
    }

    override suspend fun sendNewGoMobileCommand(
        command: String,
        numberValue: Int?,
        boolValue: Boolean?,
        liveCourtId: Long
    ): Response<NewGoMobileCameraSettings?> {
        return repositoryApi.sendNewGoMobileCommand(command, numberValue, boolValue, liveCourtId)
    }

    override suspend fun getNewGoMobileDefaultSettings(): Response<List<NewGoMobileCameraSettings>?> {
        return repositoryApi.getNewGoMobileDefaultSettings()
    }

    override suspend fun getNewGoMobileSettings(liveCourtId: Long): Response<NewGoMobileCameraSettings?> {
        return repositoryApi.getNewGoMobileSettings(liveCourtId)
    }

    /**
     * Each non-null value is saved with its own request, in the order vod type, live mode,
     * duration. The duration is saved only when needToSaveDuration is true, so a duration with
     * that flag false is dropped. Null values cause no request.
     */
    override suspend fun saveClubAdminDefaultValues(
        vodType: Int?,
        liveMode: Int?,
        sessionDurationInSeconds: Int?,
        userStreamingDestinationId: Long?,
        liveCourtId: Long,
        needToSaveDuration: Boolean
    ) {
        vodType?.run {
            repositoryApi.saveClubAdminCurrentVodType(this)
        }

        liveMode?.run {
            repositoryApi.saveClubAdminCurrentLiveMode(this)
        }

        sessionDurationInSeconds?.run {
            if (needToSaveDuration) {
                repositoryApi.saveClubAdminCurrentSessionDuration(sessionDurationInSeconds)
            }
        }
    }

    override suspend fun saveClubAdminDefaultStreamingDestination(
        userStreamingDestinationId: Long?,
        liveCourtId: Long
    ) {
        // A null destination id removes the court's default destination on the server instead of
        // saving one.
        if (userStreamingDestinationId != null) {
            repositoryApi.saveClubAdminCourtStreamingDestination(
                liveCourtId = liveCourtId,
                userStreamingDestinationId = userStreamingDestinationId
            )
        } else {
            repositoryApi.deleteClubAdminCourtStreamingDestination(liveCourtId = liveCourtId)
        }
    }

    override suspend fun setCurrentManagedFacilityId(facilityId: Long): Response<String> {
        return repositoryApi.setCurrentManagedFacilityId(facilityId)
    }

    override suspend fun createNewSchedule(
        scheduleCreationModel: BCScheduleCreationModel
    ): Response<BCScheduleCreationResponseModel?> {
        return repositoryApi.createNewSchedule(scheduleCreationModel)
    }

    /**
     * Ends a session by deleting its schedule on the server; the cache is not updated here.
     */
    override suspend fun stopSession(scheduleId: Long, courtId: Long?): Response<String> {
        return repositoryApi.deleteSchedule(scheduleId)
    }

    override suspend fun updateSchedule(scheduleId: Long, scheduleUpdateModel: BCScheduleUpdateModel): Response<String> {
        return repositoryApi.updateSchedule(scheduleId, scheduleUpdateModel)
    }

    /**
     * The fetched task is stored in the cache under the given court. A failed or empty response
     * leaves the cache unchanged, and the caller gets no sign of it.
     */
    override suspend fun getSchedule(liveCourtId: Long, scheduleId: Long) {
        val scheduleResponse = repositoryApi.getSchedule(scheduleId)
        if (scheduleResponse is Response.Success) {
            scheduleResponse.data?.let {
                repositoryBCCache.addActiveTask(liveCourtId, it)
            }
        }
    }

    /**
     * Only the cached active task of the court is removed; no request is made.
     */
    override suspend fun deleteSchedule(liveCourtId: Long) {
        repositoryBCCache.deleteActiveTask(liveCourtId)
    }

    /**
     * Re-reads the QR data of one cached court. It returns without change when the court isn't
     * cached, or the QR request fails or is empty. Unlike getRefreshedCourtWithQr it does not
     * check the court's roles, and it writes only the QR through updateFacilityQr.
     */
    override suspend fun refreshQrCourt(courtId: Long) {
        val smartCourt = repositoryBCCache.getCurrentAdminCourts()?.firstOrNull {
            it.id.toLong() == courtId
        } ?: return

        val qrResponse = qrLoginRepository.loadFacilityQrFromAdmin(smartCourt.id)

        val facilityQr: FacilityQr = if (qrResponse is Response.Success) {
            qrResponse.data ?: return
        } else {
            return
        }

        val autoCoachIdResponse = qrLoginRepository.getAutoCoachId()
        val updatedFacilityQr: FacilityQr = if (autoCoachIdResponse is Response.Success) {
            facilityQr.copy(userId = autoCoachIdResponse.data?.userId)
        } else {
            facilityQr
        }
        repositoryBCCache.updateFacilityQr(courtId, updatedFacilityQr)
    }


    /**
     * Reloads the admin courts with the same QR enrichment as collectBCFacilitiesData, and also
     * rebuilds the cached overlay integrations from the new list. The response handed back is the
     * API's own, so its courts lack the QR data stored in the cache.
     */
    override suspend fun refreshCurrentAdminCourts(courtId: Long): Response<List<BCSmartCourt>?> {
        val result = repositoryApi.loadCurrentAdminCourts()
        when (result) {
            is Response.Success -> {
                result.data?.let {
                    val courtsWithRoleResolution = it.map { court ->
                        return@map if (court.roles?.contains(BCCourtRole.QrInAdminService.value) == true) {
                            val qrResponse = qrLoginRepository.loadFacilityQrFromAdmin(court.id)
                            if (qrResponse is Response.Success) {
                                val facilityQr = qrResponse.data
                                if (facilityQr != null) {
                                    val autoCoachIdResponse =
                                        qrLoginRepository.getAutoCoachId()
                                    if (autoCoachIdResponse is Response.Success) {
                                        val enrichedFacilityQr = facilityQr.copy(
                                            userId = autoCoachIdResponse.data?.userId
                                        )
                                        court.copy(facilityQr = enrichedFacilityQr)
                                    } else {
                                        court.copy(facilityQr = facilityQr)
                                    }
                                } else {
                                    court
                                }
                            } else {
                                court
                            }
                        } else {
                            court
                        }
                    }
                    // Stored before overlays and machines are loaded, so getters see the new
                    // courts even if a later step returns early.
                    repositoryBCCache.setCurrentAdminCourts(courtsWithRoleResolution)

                    val overlayIntegrations = loadOverlayIntegrations(it)
                    repositoryBCCache.setOverlayIntegrations(overlayIntegrations)

                    // Unlike collectBCFacilitiesData, only top-level orchestratable courts are
                    // checked here, not their angle and service courts. With none, the method
                    // returns at once and the cached machines stay as they were.
                    val toCheckViews: List<Int> =
                        it.filter { court ->
                            court.isOrchestratable == true
                        }
                            .takeIf { courts -> courts.isNotEmpty() }
                            ?.map { court -> court.id } ?: return result

                    val response = virtualMachinesRepository.loadVirtualMachinesList(
                        toCheckViews,
                        listOf(
                            VMStates.Scheduled.value,
                            VMStates.Allocating.value,
                            VMStates.Allocated.value
                        )
                    )
                    if (response is Response.Success) {
                        // Here an empty success clears the cached machines by storing an empty
                        // list; a failed response leaves them unchanged.
                        repositoryBCCache.setVirtualMachines(response.data ?: listOf())
                    }
                }
            }

            else -> Response.Error("loadCurrentAdminCourts error")
        }

        // A failed load returns the error response as received, and no cache is touched.
        return result
    }

    override fun clearBCCache() {
        return repositoryBCCache.clearBCCache()
    }

    override fun getUsersManagedFacilities(): List<BCFacilityInfo> {
        return repositoryBCCache.getUsersManagedFacilities()
    }

    override fun getCurrentFacilityInfo(): BCFacilityInfo? {
        return repositoryBCCache.getCurrentFacilityInfo()
    }

    override fun getCurrentFacilityInfoFlow(): SharedFlow<BCFacilityInfo?> {
        return repositoryBCCache.getCurrentFacilityInfoFlow()
    }

    override fun getActualSmartCourtsFlow(): SharedFlow<List<BCActualSmartCourt>> {
        return repositoryBCCache.getActualSmartCourtsFlow()
    }

    override fun getStreamingDestinations(): BCClubStreamingDestinations? {
        return repositoryBCCache.getStreamingDestinations()
    }

    override fun updateCourtConnectivityState(liveCourtId: Long, state: ConnectivityState) {
        repositoryBCCache.updateCourtConnectivityState(liveCourtId, state)
    }

    override fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState) {
        repositoryBCCache.updateCourtOperationalState(liveCourtId, state)
    }

    override fun clearSettingsCache() {
        repositoryBCSettingsCache.clearSettingsCache()
    }

    /**
     * A null value clears the whole settings cache instead of storing null.
     */
    override fun saveSettingsToCache(settings: BCSmartCourtSettings?) {
        if (settings == null) {
            clearSettingsCache()
        } else {
            repositoryBCSettingsCache.saveSettingsToCache(settings)
        }
    }

    override fun saveSettingsType(settingsType: QrLoginSettingsType) {
        repositoryBCSettingsCache.saveSettingsType(settingsType)
    }

    override fun getSettingsType(): QrLoginSettingsType? = repositoryBCSettingsCache.getSettingsType()

    override fun saveInputScreen(inputScreen: BCSettingsInputScreen) {
        repositoryBCSettingsCache.saveInputScreen(inputScreen)
    }

    override fun getInputScreen(): BCSettingsInputScreen? =
        repositoryBCSettingsCache.getInputScreen()

    override fun getCachedSettings(): BCSmartCourtSettings? =
        repositoryBCSettingsCache.getCachedSettings()

    override fun getCachedSettingsFlow(): StateFlow<BCSmartCourtSettings?> =
        repositoryBCSettingsCache.getCachedSettingsFlow()

    override fun saveStationsIdsToBeStarted(ids: List<Int>) {
        // The cache receives a new mutable copy, so later changes to the caller's list don't reach
        // it.
        repositoryBCSettingsCache.saveStationsIdsToBeStarted(ids.toMutableList())
    }

    override fun getStationsIdsToBeStarted(): List<Int> =
        repositoryBCSettingsCache.getStationsIdsToBeStarted()

    override fun getCachedVirtualMachines(): List<VirtualMachine>? =
        repositoryBCCache.getVirtualMachines()

    /**
     * Only loads the machine; the result isn't cached here, and addVirtualMachinesToCache stores
     * machines. toInt keeps the low 32 bits of the id, so an id above Int.MAX_VALUE turns into a
     * different number.
     */
    override suspend fun addVirtualMachine(machineId: Long): Response<out List<VirtualMachine>?> =
        virtualMachinesRepository.loadVirtualMachinesByIds(listOf(machineId.toInt()))

    override fun addVirtualMachinesToCache(machines: List<VirtualMachine>) {
        repositoryBCCache.setVirtualMachines(machines)
    }

    override fun cancelVirtualMachine(machineId: Long) {
        repositoryBCCache.cancelVirtualMachine(machineId)
    }

    override suspend fun addNotifications(notification: CommonNotification) {
        return notificationService.addNotifications(notification)
    }

    override suspend fun cleanNotifications() {
        return notificationService.cleanNotifications()
    }

    override fun getNotificationsFlow(): SharedFlow<List<CommonNotification>> =
        notificationService.notificationsFlow
    override suspend fun removeNotification(notification: CommonNotification) {
        // Dismisses the GoCamera event on the server first, then drops the notification locally.
        // removeNotificationFromList below does only the local part.
        dismissGoMobileCameraNotifications(notification.eventId)
        return notificationService.removeNotification(notification)
    }

    override suspend fun removeNotificationFromList(notification: CommonNotification) {
        return notificationService.removeNotification(notification)
    }

    override fun setAimingSettingsNotification(aimingSettings: NewGoMobileCameraSettings) {
        notificationService.setAimingSettingsNotification(aimingSettings)
    }

    override fun getAimingSettingsNotificationFlow(): StateFlow<NewGoMobileCameraSettings?> =
        notificationService.aimingSettingsNotificationFlow

    override fun addTaskEventType(liveCourtId: Long, taskEvent: BCEvent) {
        repositoryBCCache.addTaskEventType(liveCourtId, taskEvent)
    }

    override fun updateActiveTask(liveCourtId: Long, task: BCActiveTask?) {
        repositoryBCCache.updateActiveTask(liveCourtId, task)
    }

    override fun addStartingSessionFlag(courtId: Long, isStarting: Boolean) {
        repositoryBCCache.addStartingSessionFlag(courtId, isStarting)
    }

    /**
     * Writes the integration to both caches. In the cached settings, only entries with the same
     * plugin id are replaced; when no settings are cached, the settings cache is not touched, and
     * null integrations stay null.
     */
    override fun updateOverlayIntegration(integration: BCOverlayIntegration) {
        repositoryBCCache.updateOverlayIntegration(integration)
        repositoryBCSettingsCache.getCachedSettings()?.let {
            val updatedIntegrations = it.integrations?.map { pluginIntegration ->
                if (pluginIntegration.pluginId == integration.pluginId) {
                    integration
                } else {
                    pluginIntegration
                }
            }
            repositoryBCSettingsCache.saveSettingsToCache(
                settings = it.copy(integrations = updatedIntegrations)
            )
        }
    }

    override fun removeOverlayIntegration(courtId: Long) {
        repositoryBCCache.removeOverlayIntegration(courtId)
    }

    override fun updateCourtAngle(angle: BCAngle) {
        repositoryBCCache.updateCourtAngle(angle)
    }

    override fun updateCourtService(service: BCService) {
        repositoryBCCache.updateCourtService(service)
    }

    override suspend fun identityUser(): Response<UserIdentity?> {
        return webUtilsRepository.identityUser()
    }

    override fun getCurrentAdminCourts(): List<BCSmartCourt>? {
        return repositoryBCCache.getCurrentAdminCourts()
    }

    override fun getCachedWizard(): List<BCSettingsWizard>? {
        return repositoryBCCache.getCachedWizard()
    }

    override suspend fun loadIOnCourtData(alias: String): Response<IOnCourtData?> {
        return repositoryApi.getIOnCourtData(alias)
    }

    /**
     * The four warn methods share one shape. They read the first replayed value of the actual
     * smart-courts flow, and with nothing replayed yet they return without a notification. They
     * need a station whose admin id matches, fill the placeholders of the message, and add one
     * notification of their warning type.
     */
    override suspend fun warnImmediateSessionSucceed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    ) {
        val mobileStations =
            getActualSmartCourtsFlow().replayCache?.firstOrNull() ?: return

        mobileStations.firstOrNull {
            it.adminMobileStationId == mobileStationId.toInt()
        } ?: return

        val mobileStation = mobileStations.firstOrNull {
            it.adminMobileStationId == mobileStationId.toInt()
        } ?: return

        // Only orchestratable stations get the immediate-success warning; the history filter
        // applies an orchestratable check to this type too.
        if (mobileStation.isOrchestratable != true) return

        // Example: "[Session name] on [Court name] at [date, time]" with name Final, court Court 2
        // and start S becomes "Final on Court 2 at S". Immediate warnings insert the start time as
        // given, without getFormattedDate.
        val messageFixed: String = message.replace("[Session name]", scheduleName)
            .replace("[Court name]", liveCourtName ?: "Your Court")
        val scheduleMessage = messageFixed.replace("[date, time]", scheduleStartTime)
        notificationService.addNotifications(
            CommonNotification(
                eventId = id,
                type = CommonNotification.CommonType.commonTypeByOther(
                    SessionStartWarningType.IMMEDIATE_SUCCEED
                ),
                liveCourtId = liveCourtId,
                priorityLevel = priorityLevel.toLong(),
                message = scheduleMessage
            )
        )
    }

    override suspend fun warnImmediateSessionFailed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    ) {
        // The failure warning needs only a matching station; whether it is orchestratable does not
        // matter.
        val mobileStation = getActualSmartCourtsFlow().replayCache?.firstOrNull()?.firstOrNull {
            it.adminMobileStationId == mobileStationId.toInt()
        } ?: return

        val messageFixed: String = message.replace("[Session name]", scheduleName)
            .replace("[Court name]", liveCourtName ?: "Your Court")
        val scheduleMessage = messageFixed.replace("[date, time]", scheduleStartTime)

        notificationService.addNotifications(
            CommonNotification(
                eventId = id,
                type = CommonNotification.CommonType.commonTypeByOther(
                    SessionStartWarningType.IMMEDIATE_FAILED
                ),
                liveCourtId = liveCourtId,
                priorityLevel = priorityLevel.toLong(),
                message = scheduleMessage
            )
        )
    }

    override suspend fun warnScheduledSessionFailed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    ) {
        val mobileStation = getActualSmartCourtsFlow().replayCache?.firstOrNull()?.firstOrNull {
            it.adminMobileStationId == mobileStationId.toInt()
        } ?: return

        // Scheduled warnings show the start time converted to the facility's local time through
        // getFormattedDate.
        val scheduleStart = getFormattedDate(scheduleStartTime)
        val messageFixed: String = message.replace("[Session name]", scheduleName)
            .replace("[Court name]", liveCourtName ?: "Your Court")
        val scheduleMessage = messageFixed.replace("[date, time]", scheduleStart)

        notificationService.addNotifications(
            CommonNotification(
                eventId = id,
                type = CommonNotification.CommonType.commonTypeByOther(
                    SessionStartWarningType.SCHEDULED_FAILED
                ),
                liveCourtId = liveCourtId,
                priorityLevel = priorityLevel.toLong(),
                message = scheduleMessage
            )
        )
    }

    override suspend fun warnScheduledSessionSucceed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    ) {
        // Same as the scheduled failure warning except for the notification type.
        val mobileStation = getActualSmartCourtsFlow().replayCache?.firstOrNull()?.firstOrNull {
            it.adminMobileStationId == mobileStationId.toInt()
        } ?: return

        val scheduleStart = getFormattedDate(scheduleStartTime)
        val messageFixed: String = message.replace("[Session name]", scheduleName)
            .replace("[Court name]", liveCourtName ?: "Your Court")
        val scheduleMessage = messageFixed.replace("[date, time]", scheduleStart)

        notificationService.addNotifications(
            CommonNotification(
                eventId = id,
                type = CommonNotification.CommonType.commonTypeByOther(
                    SessionStartWarningType.SCHEDULED_SUCCEED
                ),
                liveCourtId = liveCourtId,
                priorityLevel = priorityLevel.toLong(),
                message = scheduleMessage
            )
        )
    }

    override suspend fun getScheduleNotificationsHistory(courtId: Long): Response<List<ScheduleNotification>?> {
        return repositoryApi.getScheduleNotificationsHistory(courtId)
    }

    /** Adds the displayable schedule notifications and undismissed GoCamera notifications to the notification list */
    override suspend fun setScheduleNotificationsHistory(events: List<ScheduleNotification>) {
        // With nothing replayed yet this is null, and the station filter below then drops every
        // schedule event, so only GoCamera notifications can remain.
        val mobileStations = getActualSmartCourtsFlow().replayCache?.firstOrNull()
        val commonNotifications = events
            .filter {
                // Drops events missing any field the mapping below needs; the non-null assertions
                // there rely on this filter.
                it.scheduleStartTime != null &&
                        it.scheduleName != null &&
                        it.liveCourtId != null &&
                        it.message != null &&
                        it.priorityLevel != null &&
                        it.liveCourtName != null &&
                        it.mobileStationId != null
            }
            .filter { scheduleNotification ->
                hasScheduleType(
                    getEventType(
                        scheduleNotification.type?.id
                    )
                )
            }
            .filterNot { scheduleNotification ->
                mobileStations?.any { mobileStation ->
                    mobileStation.adminMobileStationId == scheduleNotification.mobileStationId?.toInt()
                } != true
            }
            .filter { scheduleNotification ->
                when (getEventType(scheduleNotification.type?.id)) {
                    // Failure warnings and scheduled successes pass as they are.
                    SessionStartWarningType.IMMEDIATE_FAILED,
                    SessionStartWarningType.SCHEDULED_FAILED,
                    SessionStartWarningType.SCHEDULED_SUCCEED -> true

                    // An immediate success passes only when the station whose court id equals the
                    // event's court id is orchestratable. This lookup matches by court id, while
                    // the filter above matched by station id.
                    SessionStartWarningType.IMMEDIATE_SUCCEED -> mobileStations?.firstOrNull { mobileStation ->
                        mobileStation.mobileCourtId.toLong() == scheduleNotification.liveCourtId
                    }?.isOrchestratable == true

                    else -> false
                }
            }
            .filter { scheduleNotification ->
                CommonNotification.CommonType.commonTypeByOther(
                    getEventType(scheduleNotification.type?.id)
                ) != CommonNotification.CommonType.NONE
            }
            .map { scheduleNotification ->
                CommonNotification(
                    eventId = scheduleNotification.id,
                    type = CommonNotification.CommonType.commonTypeByOther(
                        getEventType(scheduleNotification.type?.id)
                    ),
                    liveCourtId = scheduleNotification.liveCourtId!!,
                    priorityLevel = scheduleNotification.priorityLevel!!.toLong(),
                    message = scheduleNotification.message!!
                        .replace("[Session name]", scheduleNotification.scheduleName!!)
                        .replace("[Court name]", scheduleNotification.liveCourtName!!)
                        .replace("[date, time]", getFormattedDate(scheduleNotification.scheduleStartTime!!))
                )
            }.toMutableList()


        // Undismissed notifications of the GoCamera services of the admin courts
        getCurrentAdminCourts()?.forEach { court ->
            court.services.forEach { service ->
                if (service.toCourtAngleInfo()?.angleType == BCAngleType.GoCamera) {
                    // Services with no live court id are skipped. Each remaining GoCamera service
                    // costs one request, made in order, and a failed request adds nothing.
                    service.serviceLiveCourtId?.let { serviceId ->
                        val response = getGoMobileCameraNotifications(serviceId.toLong())
                        if (response is Response.Success) {
                            response.data?.forEach { goMobileNotification ->
                                if (goMobileNotification.dismissed == null) {
                                    val soughtNotificationType = CommonNotification.CommonType
                                        .commonTypeByOther(goMobileNotification.type.type)
                                    if (soughtNotificationType != CommonNotification.CommonType.NONE) {
                                        val foundNotification = CommonNotification(
                                            eventId = goMobileNotification.id,
                                            type = soughtNotificationType,
                                            liveCourtId = goMobileNotification.liveCourtId,
                                            priorityLevel = goMobileNotification.priorityLevel,
                                            message = goMobileNotification.message
                                        )
                                        commonNotifications.add(foundNotification)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty result makes no call, so the service's list stays as it was.
        if (commonNotifications.isEmpty()) return
        notificationService.addNotificationList(commonNotifications)
    }

    override suspend fun updateCourtName(liveCourtId: Long, newName: String) {
        repositoryBCCache.updateCourtName(liveCourtId, newName)
    }

    /**
     * The id names a QR smart court inside an admin court's facility QR, not the admin court
     * itself. Every cached admin court whose QR list holds that id is rebuilt with the new
     * connectivity state and written back whole through updateQrCourtInAdmin. A QR court with a
     * null state stays null.
     */
    override suspend fun updateQrCourtConnectivityState(
        id: Long,
        state: ConnectivityState
    ) {
        getCurrentAdminCourts()?.forEach { smartCourt ->
            val soughtSmartCourt =
                smartCourt.facilityQr?.smartCourts?.firstOrNull { it.id.toLong() == id }
            soughtSmartCourt?.let { qrSmartCourt ->
                val mutableList = smartCourt.facilityQr!!.smartCourts!!.toMutableList()
                val updatedSmartCourt: SmartCourt =
                    qrSmartCourt.copy(state = qrSmartCourt.state?.copy(connectivityState = state))
                // The found element and its updated copy go to the util replace, and the copied
                // facility QR then takes the resulting list.
                mutableList.replace(qrSmartCourt, updatedSmartCourt)
                val facilityQr = smartCourt.facilityQr!!.copy(smartCourts = mutableList)
                val updatedCourt = smartCourt.copy(facilityQr = facilityQr)
                repositoryBCCache.updateQrCourtInAdmin(updatedCourt)
            }
        }
    }

    /**
     * Same walk as the connectivity update, but it changes the activity state.
     */
    override suspend fun updateQrCourtActivityState(id: Long, state: ActivityState) {
        getCurrentAdminCourts()?.forEach { smartCourt ->
            val soughtSmartCourt =
                smartCourt.facilityQr?.smartCourts?.firstOrNull { it.id.toLong() == id }
            soughtSmartCourt?.let { qrSmartCourt ->
                val mutableList = smartCourt.facilityQr!!.smartCourts!!.toMutableList()
                val updatedSmartCourt: SmartCourt =
                    qrSmartCourt.copy(state = qrSmartCourt.state?.copy(activityState = state))
                mutableList.replace(qrSmartCourt, updatedSmartCourt)
                val facilityQr = smartCourt.facilityQr!!.copy(smartCourts = mutableList)
                val updatedCourt = smartCourt.copy(facilityQr = facilityQr)
                repositoryBCCache.updateQrCourtInAdmin(updatedCourt)
            }
        }
    }

    /**
     * Re-reads the QR data of a cached court, but only for courts whose roles include
     * QrInAdminService. It returns without change when the court is missing, lacks the role, or
     * the QR request fails or is empty. The whole court goes back through updateQrCourtInAdmin.
     */
    override suspend fun getRefreshedCourtWithQr(courtId: Long) {
        val smartCourt = repositoryBCCache.getCurrentAdminCourts()?.firstOrNull {
            it.id.toLong() == courtId
        } ?: return

        if (smartCourt.roles?.contains(BCCourtRole.QrInAdminService.value) != true) {
            return
        }

        val qrResponse = qrLoginRepository.loadFacilityQrFromAdmin(smartCourt.id)

        val facilityQr: FacilityQr = if (qrResponse is Response.Success) {
            qrResponse.data ?: return
        } else {
            return
        }

        val autoCoachIdResponse = qrLoginRepository.getAutoCoachId()
        val updatedFacilityQr: FacilityQr = if (autoCoachIdResponse is Response.Success) {
            facilityQr.copy(userId = autoCoachIdResponse.data?.userId)
        } else {
            facilityQr
        }

        val newSmartCourt = smartCourt.copy(facilityQr = updatedFacilityQr)
        repositoryBCCache.updateQrCourtInAdmin(newSmartCourt)
    }

    override suspend fun getIntegrationsPriority(): Response<BCPriority?> {
        return repositoryApi.getIntegrationsPriority()
    }

    /**
     * Callers get the flow itself, which replays the latest lock state.
     */
    override suspend fun getActivityLockedFlow(): SharedFlow<Boolean> {
        return activityLocked
    }

    override suspend fun setActivityLocked(isLocked: Boolean) {
        activityLocked.emit(isLocked)
    }

    /**
     * Used together with getEventType, whose fallback NOTHING gives false, so only the four
     * session types pass the history filter.
     */
    private fun hasScheduleType(scheduleMessageType: SessionStartWarningType) =
        when (scheduleMessageType) {
            SessionStartWarningType.IMMEDIATE_SUCCEED -> true
            SessionStartWarningType.IMMEDIATE_FAILED -> true
            SessionStartWarningType.SCHEDULED_FAILED -> true
            SessionStartWarningType.SCHEDULED_SUCCEED -> true
            else -> false
        }

    private fun getFormattedDate(date: String): String {
        // The input pattern has whole seconds and no zone, so the string is trimmed first.
        val formater = DateFormat("YYYY-MM-dd'T'HH:mm:ss")
        // Everything from the first '.' on is cut, which also drops a trailing Z in that case;
        // replace removes a Z when there is no fraction. The result is read as UTC, and text that
        // doesn't match the pattern makes parsing throw.
        val dateTimeTz = formater.parseUtc(date.substringBefore('.').replace("Z", ""))
        // The zone id is the text before the first '#', or the whole string when there is no '#'.
        // Without a current facility or zone, the time is shown in UTC.
        val cityTimeZoneId = getCurrentFacilityInfo()?.cityTimeZone?.split('#')?.first()
        val formatOutput = DateFormat("MMM dd, YYYY, hh:mm a")
        val result: String
        if (cityTimeZoneId != null) {
            // TimeZone.of throws for an id it doesn't recognize.
            val cityDateTimeZone = TimeZone.of(cityTimeZoneId)
            // The offset is the zone's offset at the instant being formatted, so daylight saving
            // is taken into account.
            val offsetSeconds = cityDateTimeZone
                .offsetAt(Instant.fromEpochMilliseconds(dateTimeTz.unixMillisLong)).totalSeconds
            // Klock takes the offset in milliseconds. Example: 3600 seconds becomes 3,600,000 ms,
            // so 14:05 UTC prints as 03:05 PM.
            val offset = TimezoneOffset(offsetSeconds * 1000.0)
            // DateTimeTz.utc keeps the UTC instant and attaches the offset, so the formatter
            // prints the local wall-clock time.
            result = formatOutput.format(DateTimeTz.utc(dateTimeTz, offset))
        } else {
            result = formatOutput.format(dateTimeTz)
        }
        // The "a" field can come out lowercase, so am and pm are upper-cased for display.
        return result.replace("am", "AM")
            .replace("pm", "PM")
    }

    /**
     * Maps the server's event type id to a warning type. Null or any other id gives NOTHING, which
     * hasScheduleType rejects and which the history filter also rejects.
     */
    private fun getEventType(typeId: Int?): SessionStartWarningType {
        return when (typeId) {
            100200 -> SessionStartWarningType.IMMEDIATE_SUCCEED
            100500 -> SessionStartWarningType.IMMEDIATE_FAILED
            200200 -> SessionStartWarningType.SCHEDULED_SUCCEED
            200500 -> SessionStartWarningType.SCHEDULED_FAILED
            else -> SessionStartWarningType.NOTHING
        }
    }
}
