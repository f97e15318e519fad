/*
 * Declares the broadcast-center data layer covering facilities, courts, schedules, overlays,
 * notifications, virtual machines and camera aiming settings. Every call that returns a Response
 * suspends, and most payload types are nullable, so callers check both the wrapper and the value.
 * Cached state is read either by plain getters, which give a snapshot, or through StateFlow and
 * SharedFlow streams that push later changes to collectors. Many court update methods are not
 * suspending, while addNotifications, removeNotification and the QR court updates suspend and need
 * a coroutine.
 */
package com.aldevia.common.repositories.broadcastcenter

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

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface BroadcastCenterRepository {

    /**
     * Suspends until done; the Long payload is nullable, so callers must handle a Response with no
     * value.
     */
    suspend fun collectBCFacilitiesData(): Response<Long?>
    /**
     * Same pattern keyed by one facility id; check the nullable Boolean before branching on it.
     */
    suspend fun collectBCFacilitiesAttributes(facilityId: Long): Response<Boolean?>
    fun saveSettingsToCache(settings: BCSmartCourtSettings?)
    fun getCachedWizard(): List<BCSettingsWizard>?
    fun clearBCCache()
    fun clearSettingsCache()
    /**
     * A StateFlow always holds a current value and hands it to each new collector at once, while
     * getCachedSettings below returns the same kind of value as a one-off snapshot.
     */
    fun getCachedSettingsFlow(): StateFlow<BCSmartCourtSettings?>
    fun getCachedSettings(): BCSmartCourtSettings?
    suspend fun getRefreshedCourtWithQr(courtId: Long)

    suspend fun sendGoMobileCommand(command: String, liveCourtId: Long): Response<GoMobileCameraSettings?>
    /**
     * numberValue and boolValue are both nullable, so a command can carry either, both or neither
     * alongside the required liveCourtId.
     */
    suspend fun sendNewGoMobileCommand(command: String, numberValue: Int?, boolValue: Boolean?, liveCourtId: Long): Response<NewGoMobileCameraSettings?>
    /**
     * Its element type matches what setAimingSettingsNotification takes; that setter is not
     * suspending and needs a non-null value, so it can be called outside a coroutine.
     */
    fun getAimingSettingsNotificationFlow(): StateFlow<NewGoMobileCameraSettings?>
    /**
     * Getters come in pairs, one returning GoMobileCameraSettings and a New variant returning
     * NewGoMobileCameraSettings; use the pair matching the settings type held.
     */
    suspend fun getGoMobileDefaultSettings(): Response<List<GoMobileCameraSettings>?>
    suspend fun getNewGoMobileDefaultSettings(): Response<List<NewGoMobileCameraSettings>?>
    suspend fun getGoMobileSettings(liveCourtId: Long): Response<GoMobileCameraSettings?>
    suspend fun getNewGoMobileSettings(liveCourtId: Long): Response<NewGoMobileCameraSettings?>
    /**
     * Notifications are fetched per liveCourtId but dismissed per eventId, a different key.
     */
    suspend fun getGoMobileCameraNotifications(liveCourtId: Long): Response<List<BCGoMobileNotification>?>
    suspend fun dismissGoMobileCameraNotifications(eventId: Long)
    fun setAimingSettingsNotification(aimingSettings: NewGoMobileCameraSettings)

    /**
     * Angle and service toggles share one shape: a flag, a Long court id and the target object,
     * with a nullable String payload.
     */
    suspend fun setBroadcastCenterAnglesDisabled(
        isDisabled: Boolean,
        angleLiveCourtId: Long,
        angle: BCAngle
    ): Response<String?>

    suspend fun setBroadcastCenterServicesDisabled(
        isDisabled: Boolean,
        serviceLiveCourtId: Long,
        service: BCService
    ): Response<String?>

    /**
     * Takes no id, while setCurrentManagedFacilityId takes one; both return only a nullable String
     * payload.
     */
    suspend fun loadCurrentManagedFacilityId(): Response<String?>
    /**
     * Snapshot read; the SharedFlow variant below, unlike a StateFlow, need not hold a current
     * value, so a new collector may see nothing until the next emission.
     */
    fun getCurrentFacilityInfo(): BCFacilityInfo?
    fun getCurrentFacilityInfoFlow(): SharedFlow<BCFacilityInfo?>
    suspend fun identityUser(): Response<UserIdentity?>
    fun getUsersManagedFacilities(): List<BCFacilityInfo>
    fun getCurrentAdminCourts(): List<BCSmartCourt>?
    suspend fun loadManagementFacilities(): Response<List<BCFacilityInfo>?>
    suspend fun renameAdminCourt(
        courtId: Long,
        courtNewName: BCCourtNewName
    ): Response<String?>

    fun updateCourtService(service: BCService)

    suspend fun restoreAdminCourt(courtId: Long): Response<BCCourt?>

    fun updateCourtAngle(angle: BCAngle)

    /**
     * Obtaining this flow, and getGoToCourtsListFlow below, is itself a suspend call, unlike the
     * other flow getters, so it must happen inside a coroutine.
     */
    suspend fun getActivityLockedFlow(): SharedFlow<Boolean>

    suspend fun setActivityLocked(isLocked: Boolean)

    suspend fun getGoToCourtsListFlow(): SharedFlow<Boolean>
    suspend fun goToCourtsList()

    /**
     * Court state updates keyed by liveCourtId are not suspending, while updateCourtName is, so
     * only it needs a coroutine.
     */
    fun updateCourtOperationalState(liveCourtId: Long, state: OperationalState)

    suspend fun updateCourtName(liveCourtId: Long, newName: String)

    fun updateCourtConnectivityState(liveCourtId: Long, state: ConnectivityState)

    /**
     * Keyed by courtId, as are restoreAdminCourt and refreshQrCourt, not liveCourtId; keep the two
     * id kinds apart.
     */
    fun addStartingSessionFlag(courtId: Long, isStarting: Boolean)

    suspend fun addNotifications(notification: CommonNotification)

    fun updateActiveTask(liveCourtId: Long, task: BCActiveTask?)

    fun getActualSmartCourtsFlow(): SharedFlow<List<BCActualSmartCourt>>

    fun addTaskEventType(liveCourtId: Long, taskEvent: BCEvent)

    suspend fun updateQrCourtActivityState(id: Long, state: ActivityState)

    suspend fun updateQrCourtConnectivityState(id: Long, state: ConnectivityState)

    suspend fun refreshQrCourt(courtId: Long)

    suspend fun refreshCurrentAdminCourts(courtId: Long): Response<List<BCSmartCourt>?>

    fun getStationsIdsToBeStarted(): List<Int>

    fun saveStationsIdsToBeStarted(ids: List<Int>)

    suspend fun getScheduleNotificationsHistory(courtId: Long): Response<List<ScheduleNotification>?>

    suspend fun setScheduleNotificationsHistory(events: List<ScheduleNotification>)

    suspend fun removeNotification(notification: CommonNotification)

    /**
     * Schedule overlays are keyed by scheduleId, court overlays by pluginId or by the integration
     * object itself.
     */
    suspend fun loadScheduleScoreboardOverlay(scheduleId: Long, pluginId: Long): Response<BCScoreboardOverlay?>

    suspend fun saveScheduleScoreboardOverlay(scheduleId: Long, overlay: BCOverlayIntegration): Response<BCScoreboardOverlay?>

    suspend fun loadCourtScoreboardOverlay(pluginId: Long): Response<BCScoreboardOverlay?>

    suspend fun getIntegrationsPriority(): Response<BCPriority?>

    suspend fun saveCourtScoreboardOverlay(overlay: BCOverlayIntegration): Response<BCScoreboardOverlay?>

    suspend fun deleteCourtScoreboardOverlay(overlay: BCOverlayIntegration): Response<String?>

    suspend fun removeNotificationFromList(notification: CommonNotification)

    /**
     * Every default is nullable while liveCourtId is required; needToSaveDuration is passed apart
     * from sessionDurationInSeconds.
     */
    suspend fun saveClubAdminDefaultValues(
        vodType: Int?,
        liveMode: Int?,
        sessionDurationInSeconds: Int?,
        userStreamingDestinationId: Long?,
        liveCourtId: Long,
        needToSaveDuration: Boolean
    )

    suspend fun saveClubAdminDefaultStreamingDestination(
        userStreamingDestinationId: Long?,
        liveCourtId: Long
    )

    suspend fun loadClubAdminCourtStreamingDestination(liveCourtId: Long): Response<String?>
    fun getStreamingDestinations(): BCClubStreamingDestinations?
    fun saveInputScreen(inputScreen: BCSettingsInputScreen)
    fun getInputScreen(): BCSettingsInputScreen?
    fun saveSettingsType(settingsType: QrLoginSettingsType)
    fun getSettingsType(): QrLoginSettingsType?
    suspend fun setCurrentManagedFacilityId(facilityId: Long): Response<String?>
    /**
     * These three suspend and return Unit, so outcomes surface only through cached state or flows.
     */
    suspend fun getSchedule(liveCourtId: Long, scheduleId: Long)
    suspend fun deleteSchedule(liveCourtId: Long)
    suspend fun cleanNotifications()
    suspend fun createNewSchedule(scheduleCreationModel: BCScheduleCreationModel): Response<BCScheduleCreationResponseModel?>
    suspend fun updateSchedule(
        scheduleId: Long,
        scheduleUpdateModel: BCScheduleUpdateModel
    ): Response<String?>

    /**
     * Time bounds are plain strings, so callers must format them in whatever form the server
     * accepts.
     */
    suspend fun getOverlappedStreamDestination(
        destinationId: Long,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?>

    suspend fun getOverlappedSchedules(
        mobileStationIds: List<Long>,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?>

    /**
     * Adding suspends and returns a list wrapped in a Response; the cache writers below and
     * cancelVirtualMachine are not suspending.
     */
    suspend fun addVirtualMachine(machineId: Long): Response<List<VirtualMachine>?>
    fun addVirtualMachinesToCache(machines: List<VirtualMachine>)
    fun getCachedVirtualMachines(): List<VirtualMachine>?
    suspend fun loadIOnCourtData(alias: String): Response<IOnCourtData?>
    /**
     * The four warn methods share one parameter list and differ only by name, scheduled or
     * immediate, succeeded or failed; each suspends and returns Unit.
     */
    suspend fun warnScheduledSessionSucceed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    )
    suspend fun warnScheduledSessionFailed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    )
    suspend fun warnImmediateSessionSucceed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    )
    suspend fun warnImmediateSessionFailed(
        id: Long,
        scheduleStartTime: String,
        scheduleName: String,
        liveCourtId: Long,
        message: String,
        priorityLevel: Int,
        liveCourtName: String,
        mobileStationId: Long
    )
    /**
     * A SharedFlow of non-null lists, so collectors always get a list, possibly empty, never null.
     */
    fun getNotificationsFlow(): SharedFlow<List<CommonNotification>>
    fun cancelVirtualMachine(machineId: Long)
    fun updateOverlayIntegration(integration: BCOverlayIntegration)
    fun removeOverlayIntegration(courtId: Long)
    /**
     * The Response payload here is a non-null String, unlike the other calls, and courtId may be
     * null.
     */
    suspend fun stopSession(scheduleId: Long, courtId: Long?): Response<String>
}
