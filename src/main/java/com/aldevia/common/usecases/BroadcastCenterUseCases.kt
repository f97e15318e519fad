/*
 * Wraps a BroadcastCenterRepository and exposes the same interface, so it can stand wherever that
 * repository type is expected. Most methods pass their arguments straight to the wrapped instance
 * and return its result unchanged. A few remote writes need an extra step: stopping a session,
 * saving or deleting a scoreboard overlay, and disabling an angle or service. Each awaits the
 * wrapped call, and only when it reports Response.Success does it push the matching change into
 * local state through this class's own update methods, which delegate in turn. Saving null
 * settings clears the settings cache instead.
 */
package com.aldevia.common.usecases

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.BCGoMobileNotification
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.entities.aimingsettings.GoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.broadcastcenter.BCSettingsWizard
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings
import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType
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
import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCScheduleCreationResponseModel
import com.aldevia.common.entities.common.UserIdentity
import com.aldevia.common.entities.orchestrator.serverdata.VirtualMachine
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.api.dto.broadcastcenter.ScheduleNotification
import com.aldevia.common.repositories.broadcastcenter.BroadcastCenterRepository

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no state of its own: every cache, flow and network result lives behind
 * broadcastCenterRepository, so instances wrapping the same repository act on the same data.
 */
class BroadcastCenterUseCases(
    private val broadcastCenterRepository: BroadcastCenterRepository
) : BroadcastCenterRepository {
    
    /**
     * A null result is returned to the caller as is; no fallback load is attempted here.
     */
    override fun getCachedWizard(): List<BCSettingsWizard>? {
        return broadcastCenterRepository.getCachedWizard()
    }

    /**
     * Suspends until the wrapped call finishes; the Long inside the Response may be null and is
     * not checked at this layer.
     */
    override suspend fun collectBCFacilitiesData(): Response<Long?> {
        return broadcastCenterRepository.collectBCFacilitiesData()
    }

    override suspend fun collectBCFacilitiesAttributes(facilityId: Long): Response<Boolean?> {
        return broadcastCenterRepository.collectBCFacilitiesAttributes(facilityId)
    }

    override suspend fun loadManagementFacilities(): Response<List<BCFacilityInfo>?> {
        return broadcastCenterRepository.loadManagementFacilities()
    }

    override suspend fun loadCurrentManagedFacilityId(): Response<String?> {
        return broadcastCenterRepository.loadCurrentManagedFacilityId()
    }

    /**
     * Paired with getGoToCourtsListFlow below; both are forwarded as is, so any link between this
     * trigger and the flow's emissions is decided by the wrapped repository.
     */
    override suspend fun goToCourtsList() {
        return broadcastCenterRepository.goToCourtsList()
    }

    override suspend fun getGoToCourtsListFlow(): SharedFlow<Boolean> {
        return broadcastCenterRepository.getGoToCourtsListFlow()
    }

    /**
     * Arguments are passed by name, so reordering parameters in either signature cannot silently
     * swap the nullable Int values; nulls are forwarded unchanged, and needToSaveDuration is not
     * interpreted here.
     */
    override suspend fun saveClubAdminDefaultValues(
        vodType: Int?,
        liveMode: Int?,
        sessionDurationInSeconds: Int?,
        userStreamingDestinationId: Long?,
        liveCourtId: Long,
        needToSaveDuration: Boolean,
    ) {
        return broadcastCenterRepository.saveClubAdminDefaultValues(
            vodType = vodType,
            liveMode = liveMode,
            sessionDurationInSeconds = sessionDurationInSeconds,
            userStreamingDestinationId = userStreamingDestinationId,
            liveCourtId = liveCourtId,
            needToSaveDuration = needToSaveDuration
        )
    }
    
    /**
     * Named arguments, as above; a null destination id is forwarded rather than rejected.
     */
    override suspend fun saveClubAdminDefaultStreamingDestination(
        userStreamingDestinationId: Long?,
        liveCourtId: Long
    ) {
        return broadcastCenterRepository.saveClubAdminDefaultStreamingDestination(
            userStreamingDestinationId = userStreamingDestinationId,
            liveCourtId = liveCourtId
        )
    }
 
    override suspend fun setCurrentManagedFacilityId(facilityId: Long): Response<String?> {
        return broadcastCenterRepository.setCurrentManagedFacilityId(facilityId)
    }

    /**
     * Unlike the overlay saves further down, a successful schedule creation triggers no local
     * state update here.
     */
    override suspend fun createNewSchedule(scheduleCreationModel: BCScheduleCreationModel):
                                                    Response<BCScheduleCreationResponseModel?> {
        return broadcastCenterRepository.createNewSchedule(scheduleCreationModel)
    }

    /**
     * Stops the remote session and, only on success, records a Stopping event for the court so
     * local court state can reflect it.
     */
    override suspend fun stopSession(scheduleId: Long, courtId: Long?): Response<String> {
        // also hands back the original response object unchanged, so callers see exactly what the
        // wrapped repository returned.
        return broadcastCenterRepository.stopSession(scheduleId, courtId).also { response ->
            if (response is Response.Success && courtId != null) {
                addTaskEventType(courtId, BCEvent(eventType = ScheduledTaskEventType.Stopping))
            }
        }
    }

    override suspend fun updateSchedule(
        scheduleId: Long,
        scheduleUpdateModel: BCScheduleUpdateModel
    ): Response<String?> {
        return broadcastCenterRepository.updateSchedule(scheduleId, scheduleUpdateModel)
    }

    /**
     * The result type is Unit, so the caller gets no schedule back from this call itself.
     */
    override suspend fun getSchedule(liveCourtId: Long, scheduleId: Long) {
        return broadcastCenterRepository.getSchedule(liveCourtId, scheduleId)
    }

    override suspend fun deleteSchedule(liveCourtId: Long) {
        return broadcastCenterRepository.deleteSchedule(liveCourtId)
    }

    /**
     * Court list refresh is forwarded without touching the overlay, angle or service state updated
     * elsewhere in this class.
     */
    override suspend fun refreshCurrentAdminCourts(courtId: Long): Response<List<BCSmartCourt>?> {
        return broadcastCenterRepository.refreshCurrentAdminCourts(courtId)
    }

    /**
     * The local update follows the remote save, so local overlay state changes only after the
     * server call succeeded.
     */
    override suspend fun saveCourtScoreboardOverlay(overlay: BCOverlayIntegration): Response<BCScoreboardOverlay?> {
        val response = broadcastCenterRepository.saveCourtScoreboardOverlay(overlay)

        // Both conditions are needed: a Success carrying null data leaves local state untouched.
        // The overlay that was sent, not the returned BCScoreboardOverlay, is what gets written
        // locally.
        if (response is Response.Success && response.data != null) {
            updateOverlayIntegration(overlay)
        }

        // Returned unchanged whether or not local state was updated.
        return response
    }

    /**
     * Same success gate as the court-level save, but the request is scoped by scheduleId; the
     * local update uses only the overlay, so scheduleId plays no part in it.
     */
    override suspend fun saveScheduleScoreboardOverlay(
        scheduleId: Long,
        overlay: BCOverlayIntegration
    ): Response<BCScoreboardOverlay?> {
        val response = broadcastCenterRepository.saveScheduleScoreboardOverlay(
            scheduleId, overlay
        )

        if (response is Response.Success && response.data != null) {
            updateOverlayIntegration(overlay)
        }

        return response
    }

    override suspend fun deleteCourtScoreboardOverlay(overlay: BCOverlayIntegration): Response<String?> {
        val response =  broadcastCenterRepository.deleteCourtScoreboardOverlay(overlay)

        if (response is Response.Success && response.data != null) {
            // A copy with url cleared is stored instead of removing the entry;
            // removeOverlayIntegration exists for removal by court id but is not used here.
            // Example: an overlay whose url is set is stored again with url null.
            updateOverlayIntegration(overlay.copy(url = null))
        }

        return response
    }

    override suspend fun setBroadcastCenterAnglesDisabled(isDisabled: Boolean, angleLiveCourtId: Long, angle: BCAngle): Response<String?> {
        val response = broadcastCenterRepository.setBroadcastCenterAnglesDisabled(isDisabled, angleLiveCourtId, angle)

        if (response is Response.Success && response.data != null) {
            // The copy takes isDisabled from the argument, not from the angle passed in, so a
            // stale flag on the angle is overwritten. Example: isDisabled = true with an angle
            // whose flag is false stores that angle as disabled. angleLiveCourtId is only used for
            // the remote call.
            updateCourtAngle(angle.copy(isDisabled = isDisabled))
        }

        return response
    }

    override suspend fun setBroadcastCenterServicesDisabled(isDisabled: Boolean, serviceLiveCourtId: Long, service: BCService): Response<String?> {
        val response = broadcastCenterRepository.setBroadcastCenterServicesDisabled(isDisabled, serviceLiveCourtId, service)

        if (response is Response.Success && response.data != null) {
            // Same rule as for angles: the requested flag overrides the one carried by service,
            // and serviceLiveCourtId only goes to the remote call.
            updateCourtService(service.copy(isDisabled = isDisabled))
        }

        return response
    }

    /**
     * startTime and endTime are forwarded as strings with no parsing or validation here, so their
     * format is whatever the wrapped repository expects; an empty id list is forwarded too.
     */
    override suspend fun getOverlappedSchedules(
        mobileStationIds: List<Long>,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?> {
        return broadcastCenterRepository.getOverlappedSchedules(mobileStationIds, startTime, endTime)
    }

    /**
     * Same time-window check, keyed by one streaming destination instead of a list of stations.
     */
    override suspend fun getOverlappedStreamDestination(
        destinationId: Long,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?> {
        return broadcastCenterRepository.getOverlappedStreamDestination(
            destinationId,
            startTime,
            endTime
        )
    }

    /**
     * Unlike the overlay, angle and service writes, a restored or renamed court is not pushed into
     * local state here.
     */
    override suspend fun restoreAdminCourt(courtId: Long): Response<BCCourt?> {
        return broadcastCenterRepository.restoreAdminCourt(courtId)
    }

    override suspend fun renameAdminCourt(
        courtId: Long,
        courtNewName: BCCourtNewName
    ): Response<String?> {
        return broadcastCenterRepository.renameAdminCourt(courtId, courtNewName)
    }

    override suspend fun loadClubAdminCourtStreamingDestination(liveCourtId: Long): Response<String?> {
        return broadcastCenterRepository.loadClubAdminCourtStreamingDestination(liveCourtId)
    }

    /**
     * Two families of camera-setting calls coexist: these return GoMobileCameraSettings, while the
     * ones from sendNewGoMobileCommand on use NewGoMobileCameraSettings. Neither updates local
     * state at this layer.
     */
    override suspend fun sendGoMobileCommand(
        command: String,
        liveCourtId: Long
    ): Response<GoMobileCameraSettings?> {
        return broadcastCenterRepository.sendGoMobileCommand(command, liveCourtId)
    }

    override suspend fun getGoMobileDefaultSettings(): Response<List<GoMobileCameraSettings>?> {
        return broadcastCenterRepository.getGoMobileDefaultSettings()
    }

    override suspend fun getGoMobileSettings(liveCourtId: Long): Response<GoMobileCameraSettings?> {
        return broadcastCenterRepository.getGoMobileSettings(liveCourtId)
    }

    override suspend fun getGoMobileCameraNotifications(liveCourtId: Long): Response<List<BCGoMobileNotification>?> {
        return broadcastCenterRepository.getGoMobileCameraNotifications(liveCourtId)
    }

    /**
     * numberValue and boolValue are both nullable and forwarded unchanged; this layer does not
     * require exactly one of them to be set.
     */
    override suspend fun sendNewGoMobileCommand(
        command: String,
        numberValue: Int?,
        boolValue: Boolean?,
        liveCourtId: Long
    ): Response<NewGoMobileCameraSettings?> {
        return broadcastCenterRepository.sendNewGoMobileCommand(command, numberValue, boolValue, liveCourtId)
    }

    override suspend fun getNewGoMobileDefaultSettings(): Response<List<NewGoMobileCameraSettings>?> {
        return broadcastCenterRepository.getNewGoMobileDefaultSettings()
    }

    override suspend fun getNewGoMobileSettings(liveCourtId: Long): Response<NewGoMobileCameraSettings?> {
        return broadcastCenterRepository.getNewGoMobileSettings(liveCourtId)
    }

    /**
     * Returns Unit, so the caller gets no confirmation that the dismissal succeeded.
     */
    override suspend fun dismissGoMobileCameraNotifications(eventId: Long) {
        return broadcastCenterRepository.dismissGoMobileCameraNotifications(eventId)
    }

    override suspend fun loadCourtScoreboardOverlay(pluginId: Long): Response<BCScoreboardOverlay?> {
        return broadcastCenterRepository.loadCourtScoreboardOverlay(pluginId)
    }

    override suspend fun loadScheduleScoreboardOverlay(
        scheduleId: Long,
        pluginId: Long
    ): Response<BCScoreboardOverlay?> {
        return broadcastCenterRepository.loadScheduleScoreboardOverlay(scheduleId, pluginId)
    }

    /**
     * Non-suspending, like the cache accessors that follow; each runs synchronously on the
     * caller's thread for as long as the wrapped method takes.
     */
    override fun clearBCCache() {
        broadcastCenterRepository.clearBCCache()
    }

    override fun getUsersManagedFacilities(): List<BCFacilityInfo> {
        return broadcastCenterRepository.getUsersManagedFacilities()
    }

    override fun getCurrentFacilityInfo(): BCFacilityInfo? {
        return broadcastCenterRepository.getCurrentFacilityInfo()
    }

    override fun getCurrentFacilityInfoFlow(): SharedFlow<BCFacilityInfo?> {
        return broadcastCenterRepository.getCurrentFacilityInfoFlow()
    }

    override fun getActualSmartCourtsFlow(): SharedFlow<List<BCActualSmartCourt>> {
        return broadcastCenterRepository.getActualSmartCourtsFlow()
    }

    override fun getStreamingDestinations(): BCClubStreamingDestinations? {
        return broadcastCenterRepository.getStreamingDestinations()
    }

    /**
     * Local state changes are forwarded with no server call made from this class.
     */
    override fun updateCourtConnectivityState(liveCourtId: Long, state: ConnectivityState) {
        broadcastCenterRepository.updateCourtConnectivityState(liveCourtId, state)
    }

    override fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState) {
        broadcastCenterRepository.updateCourtOperationalState(liveCourtId, state)
    }

    override fun clearSettingsCache() {
        broadcastCenterRepository.clearSettingsCache()
    }

    /**
     * Null means clear: it is routed to clearSettingsCache, so the wrapped saveSettingsToCache
     * only ever receives a non-null value from here.
     */
    override fun saveSettingsToCache(settings: BCSmartCourtSettings?) {
        if (settings == null) {
            // Calls this class's own override, which forwards to the wrapped clearSettingsCache.
            clearSettingsCache()
        } else broadcastCenterRepository.saveSettingsToCache(settings)
    }

    override fun saveSettingsType(settingsType: QrLoginSettingsType) {
        broadcastCenterRepository.saveSettingsType(settingsType)
    }

    override fun getSettingsType(): QrLoginSettingsType? {
        return broadcastCenterRepository.getSettingsType()
    }

    override fun saveInputScreen(inputScreen: BCSettingsInputScreen) {
        broadcastCenterRepository.saveInputScreen(inputScreen)
    }

    override fun getInputScreen(): BCSettingsInputScreen? {
        return broadcastCenterRepository.getInputScreen()
    }

    override fun getCachedSettings(): BCSmartCourtSettings? {
        return broadcastCenterRepository.getCachedSettings()
    }

    /**
     * A StateFlow, so collectors get the current cached settings at once, including null after a
     * clear.
     */
    override fun getCachedSettingsFlow(): StateFlow<BCSmartCourtSettings?> {
        return broadcastCenterRepository.getCachedSettingsFlow()
    }

    /**
     * The ids list is forwarded as given; duplicates or an empty list are not filtered here.
     */
    override fun saveStationsIdsToBeStarted(ids: List<Int>) {
        broadcastCenterRepository.saveStationsIdsToBeStarted(ids)
    }

    override fun getStationsIdsToBeStarted(): List<Int> {
        return broadcastCenterRepository.getStationsIdsToBeStarted()
    }

    override fun getCachedVirtualMachines(): List<VirtualMachine>? {
        return broadcastCenterRepository.getCachedVirtualMachines()
    }

    /**
     * This method does not call addVirtualMachinesToCache; a caller wanting the returned list
     * cached must do that separately.
     */
    override suspend fun addVirtualMachine(machineId: Long): Response<List<VirtualMachine>?> {
        return broadcastCenterRepository.addVirtualMachine(machineId)
    }

    override fun addVirtualMachinesToCache(machines: List<VirtualMachine>) {
        broadcastCenterRepository.addVirtualMachinesToCache(machines)
    }

    /**
     * Non-suspending and returns nothing, so no server response is available to the caller from
     * this call.
     */
    override fun cancelVirtualMachine(machineId: Long) {
        broadcastCenterRepository.cancelVirtualMachine(machineId)
    }

    /**
     * The notification methods are all forwarded as is; removeNotification and
     * removeNotificationFromList are separate wrapped calls, and this class does not call one from
     * the other.
     */
    override suspend fun addNotifications(notification: CommonNotification) {
        broadcastCenterRepository.addNotifications(notification)
    }

    override suspend fun cleanNotifications() {
        broadcastCenterRepository.cleanNotifications()
    }

    override fun getNotificationsFlow(): SharedFlow<List<CommonNotification>> {
        return broadcastCenterRepository.getNotificationsFlow()
    }

    override suspend fun removeNotification(notification: CommonNotification) {
        broadcastCenterRepository.removeNotification(notification)
    }

    override suspend fun removeNotificationFromList(notification: CommonNotification) {
        broadcastCenterRepository.removeNotificationFromList(notification)
    }

    override fun setAimingSettingsNotification(aimingSettings: NewGoMobileCameraSettings) {
        broadcastCenterRepository.setAimingSettingsNotification(aimingSettings)
    }

    /**
     * A StateFlow, so a new collector receives the last value passed to
     * setAimingSettingsNotification, or null if none has been set.
     */
    override fun getAimingSettingsNotificationFlow(): StateFlow<NewGoMobileCameraSettings?> {
        return broadcastCenterRepository.getAimingSettingsNotificationFlow()
    }

    override suspend fun identityUser(): Response<UserIdentity?> {
        return broadcastCenterRepository.identityUser()
    }

    /**
     * Also reached from stopSession after a successful stop, so events added directly and from
     * there go through the same wrapped call.
     */
    override fun addTaskEventType(liveCourtId: Long, taskEvent: BCEvent) {
        broadcastCenterRepository.addTaskEventType(liveCourtId, taskEvent)
    }

    /**
     * A null task is forwarded unchanged rather than treated as a removal here.
     */
    override fun updateActiveTask(liveCourtId: Long, task: BCActiveTask?) {
        broadcastCenterRepository.updateActiveTask(liveCourtId, task)
    }

    override fun addStartingSessionFlag(courtId: Long, isStarting: Boolean) {
        broadcastCenterRepository.addStartingSessionFlag(courtId, isStarting)
    }

    /**
     * Target of the post-success updates in the overlay methods above; calling it directly changes
     * local state with no server request.
     */
    override fun updateOverlayIntegration(integration: BCOverlayIntegration) {
        broadcastCenterRepository.updateOverlayIntegration(integration)
    }

    override fun removeOverlayIntegration(courtId: Long) {
        broadcastCenterRepository.removeOverlayIntegration(courtId)
    }

    /**
     * Target of the update after setBroadcastCenterAnglesDisabled succeeds; direct calls skip the
     * server.
     */
    override fun updateCourtAngle(angle: BCAngle) {
        broadcastCenterRepository.updateCourtAngle(angle)
    }

    /**
     * Target of the update after setBroadcastCenterServicesDisabled succeeds; direct calls skip
     * the server.
     */
    override fun updateCourtService(service: BCService) {
        broadcastCenterRepository.updateCourtService(service)
    }

    override fun getCurrentAdminCourts(): List<BCSmartCourt>? {
        return broadcastCenterRepository.getCurrentAdminCourts()
    }

    override suspend fun loadIOnCourtData(alias: String): Response<IOnCourtData?> {
        return broadcastCenterRepository.loadIOnCourtData(alias)
    }

    /**
     * Arguments are passed by position, so their order must match the wrapped signature exactly:
     * scheduleStartTime, scheduleName, message and liveCourtName are all Strings, and swapping
     * them would still compile.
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
        broadcastCenterRepository.warnImmediateSessionSucceed(
            id,
            scheduleStartTime,
            scheduleName,
            liveCourtId,
            message,
            priorityLevel,
            liveCourtName,
            mobileStationId
        )
    }

    /**
     * Same positional order as warnImmediateSessionSucceed; only the wrapped method differs.
     */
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
        broadcastCenterRepository.warnImmediateSessionFailed(
            id,
            scheduleStartTime,
            scheduleName,
            liveCourtId,
            message,
            priorityLevel,
            liveCourtName,
            mobileStationId
        )
    }

    /**
     * Same positional order; scheduled failures use their own wrapped method.
     */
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
        broadcastCenterRepository.warnScheduledSessionFailed(
            id,
            scheduleStartTime,
            scheduleName,
            liveCourtId,
            message,
            priorityLevel,
            liveCourtName,
            mobileStationId
        )
    }

    /**
     * Same positional order as the three warn methods above.
     */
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
        broadcastCenterRepository.warnScheduledSessionSucceed(
            id,
            scheduleStartTime,
            scheduleName,
            liveCourtId,
            message,
            priorityLevel,
            liveCourtName,
            mobileStationId
        )
    }

    /**
     * The fetched history is returned and is not written back through
     * setScheduleNotificationsHistory here.
     */
    override suspend fun getScheduleNotificationsHistory(courtId: Long): Response<List<ScheduleNotification>?> {
        return broadcastCenterRepository.getScheduleNotificationsHistory(courtId)
    }

    override suspend fun setScheduleNotificationsHistory(events: List<ScheduleNotification>) {
        broadcastCenterRepository.setScheduleNotificationsHistory(events)
    }

    /**
     * Local name update only; the server-side rename is renameAdminCourt above.
     */
    override suspend fun updateCourtName(liveCourtId: Long, newName: String) {
        broadcastCenterRepository.updateCourtName(liveCourtId, newName)
    }

    /**
     * Keyed by id rather than liveCourtId, as the QR court methods are; values are forwarded
     * unchanged.
     */
    override suspend fun updateQrCourtConnectivityState(id: Long, state: ConnectivityState) {
        broadcastCenterRepository.updateQrCourtConnectivityState(id, state)
    }

    override suspend fun updateQrCourtActivityState(id: Long, state: ActivityState) {
        broadcastCenterRepository.updateQrCourtActivityState(id, state)
    }

    override suspend fun refreshQrCourt(courtId: Long) {
        broadcastCenterRepository.refreshQrCourt(courtId)
    }

    /**
     * Returns Unit, so the refreshed court is not handed back by this call.
     */
    override suspend fun getRefreshedCourtWithQr(courtId: Long) {
        broadcastCenterRepository.getRefreshedCourtWithQr(courtId)
    }

    override suspend fun getIntegrationsPriority(): Response<BCPriority?> {
        return broadcastCenterRepository.getIntegrationsPriority()
    }

    /**
     * Read and write of the lock are both forwarded; this class keeps no lock value of its own.
     */
    override suspend fun getActivityLockedFlow(): SharedFlow<Boolean> {
        return broadcastCenterRepository.getActivityLockedFlow()
    }

    override suspend fun setActivityLocked(isLocked: Boolean) {
        broadcastCenterRepository.setActivityLocked(isLocked)
    }
}
