/*
 * Declares the suspending remote calls of the broadcast center: reading and setting the managed
 * facility, loading facilities, courts and streaming destinations, remembering club admin choices,
 * toggling angles and services, scoreboard overlays for courts and schedules, GoMobile camera
 * settings and commands, and schedule creation, update, overlap checks and notifications. Most
 * calls wrap their result in Response, often with a nullable payload inside it. The club admin
 * save calls, the dismiss calls and deleteClubAdminCourtStreamingDestination return nothing, so
 * the caller gets no outcome from the return value.
 */
package com.aldevia.common.repositories.broadcastcenter.network

import com.aldevia.common.entities.BCGoMobileNotification
import com.aldevia.common.entities.aimingsettings.GoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTask
import com.aldevia.common.entities.broadcastcenter.serverdata.BCClubStreamingDestinations
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourt
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourtNewName
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilitySettings
import com.aldevia.common.entities.broadcastcenter.serverdata.BCPriority
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleCreationModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScheduleUpdateModel
import com.aldevia.common.entities.broadcastcenter.serverdata.BCScoreboardOverlay
import com.aldevia.common.entities.broadcastcenter.serverdata.BCSmartCourt
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtData
import com.aldevia.common.entities.broadcastcenter.serverdata.schedulecreationresponse.BCScheduleCreationResponseModel
import com.aldevia.common.networking.Response
import com.aldevia.common.networking.api.dto.broadcastcenter.ScheduleNotification

interface BroadcastCenterRepositoryApi {
    //region CURRENT_MANAGED_FACILITY_ID

    suspend fun loadCurrentManagedFacilityId(): Response<String>

    suspend fun setCurrentManagedFacilityId(facilityId: Long): Response<String>

    //endregion

    //region FACILITY_BY_ID

    suspend fun loadFacilitySettingsById(facilityId: Long): Response<BCFacilitySettings?>

    //endregion

    //region STREAMING_DESTINATIONS

    suspend fun loadStreamingDestinations(): Response<BCClubStreamingDestinations?>

    //endregion

    //region MANAGER_FACILITIES

    suspend fun loadManagementFacilities(): Response<List<BCFacilityInfo>?>

    //endregion

    //region CLUB ADMIN

    suspend fun getIOnCourtData(alias: String): Response<IOnCourtData?>

    /**
     * Returns Unit with no Response, while loadClubAdminCurrentVodType hands the value back as a
     * String that callers must turn into an Int again.
     */
    suspend fun saveClubAdminCurrentVodType(vodType: Int)

    suspend fun loadClubAdminCurrentVodType(): Response<String>

    /**
     * Same pairing as the vod type: an Int goes in, and loadClubAdminCurrentSessionDuration gives
     * a String back.
     */
    suspend fun saveClubAdminCurrentSessionDuration(sessionDuration: Int)

    suspend fun loadClubAdminCurrentSessionDuration(): Response<String>

    suspend fun saveClubAdminCurrentLiveMode(liveMode: Int)

    suspend fun loadClubAdminCurrentLiveMode(): Response<String>

    suspend fun saveClubAdminCourtStreamingDestination(
        liveCourtId: Long,
        userStreamingDestinationId: Long
    )

    /**
     * The list is nullable inside Response, while the cache's setCurrentAdminCourts accepts only a
     * non-null list, so a null payload has to be handled before caching.
     */
    suspend fun loadCurrentAdminCourts(): Response<List<BCSmartCourt>?>
    /**
     * The new name is wrapped in BCCourtNewName, whereas the cache's updateCourtName takes a plain
     * String keyed by liveCourtId.
     */
    suspend fun renameAdminCourt(courtId: Long, courtNewName: BCCourtNewName): Response<String>
    suspend fun restoreAdminCourt(courtId: Long): Response<BCCourt?>
    /**
     * Uses the same liveCourtId as the save and delete calls for this destination, but returns the
     * id as a String, while the save takes it as a Long.
     */
    suspend fun loadClubAdminCourtStreamingDestination(liveCourtId: Long): Response<String>

    suspend fun deleteClubAdminCourtStreamingDestination(liveCourtId: Long)

    /**
     * Endpoints holds a path whose placeholders carry the same names as these two parameters.
     */
    suspend fun setBroadcastCenterAnglesDisabled(
        isDisabled: Boolean,
        angleLiveCourtId: Long,
    ): Response<String>

    /**
     * Same shape as setBroadcastCenterAnglesDisabled, but keyed by a service court id.
     */
    suspend fun setBroadcastCenterServicesDisabled(
        isDisabled: Boolean,
        serviceCourtId: Long
    ): Response<String>

    //endregion

    //region SCOREBOARD

    // region Court Screen
    suspend fun loadCourtScoreboardOverlay(pluginId: Long): Response<BCScoreboardOverlay?>

    suspend fun saveCourtScoreboardOverlay(
        pluginId: Long,
        overlay: BCScoreboardOverlay,
    ): Response<BCScoreboardOverlay?>

    suspend fun deleteCourtScoreboardOverlay(pluginId: Long): Response<String>

    // endregion

    //region Schedule Screen
    suspend fun loadScheduleScoreboardOverlay(
        scheduleId: Long,
        pluginId: Long,
    ): Response<BCScoreboardOverlay?>

    /**
     * Schedule overlays need both scheduleId and pluginId, unlike the court variants above, which
     * take only pluginId.
     */
    suspend fun saveScheduleScoreboardOverlay(
        scheduleId: Long,
        pluginId: Long,
        overlay: BCScoreboardOverlay,
    ): Response<BCScoreboardOverlay?>

    suspend fun deleteScheduleScoreboardOverlay(scheduleId: Long, pluginId: Long): Response<String>
    //endregion

    //region GO_MOBILE

    suspend fun getGoMobileSettings(liveCourtId: Long): Response<GoMobileCameraSettings?>

    /**
     * Defaults come as a list, nullable inside Response, while the per-court settings are a single
     * object.
     */
    suspend fun getGoMobileDefaultSettings(): Response<List<GoMobileCameraSettings>?>

    /**
     * The New variants return NewGoMobileCameraSettings instead of GoMobileCameraSettings, so
     * results from the two families are not interchangeable.
     */
    suspend fun getNewGoMobileSettings(liveCourtId: Long): Response<NewGoMobileCameraSettings?>

    suspend fun getNewGoMobileDefaultSettings(): Response<List<NewGoMobileCameraSettings>?>

    suspend fun sendGoMobileCommand(
        command: String,
        liveCourtId: Long
    ): Response<GoMobileCameraSettings?>

    /**
     * numberValue and boolValue are both nullable, so one command may carry a number, a boolean,
     * both or neither; sendGoMobileCommand carries only the command string.
     */
    suspend fun sendNewGoMobileCommand(
        command: String,
        numberValue: Int?,
        boolValue: Boolean?,
        liveCourtId: Long
    ):Response<NewGoMobileCameraSettings?>

    /**
     * Keyed by an event id, not the liveCourtId used to fetch the notifications, and returns
     * nothing.
     */
    suspend fun dismissGoMobileCameraNotifications(eventId: Long)

    suspend fun getGoMobileCameraNotifications(liveCourtId: Long): Response<List<BCGoMobileNotification>?>

    //endregion

    //region Create Schedule
    suspend fun createNewSchedule(scheduleCreationModel: BCScheduleCreationModel): Response<BCScheduleCreationResponseModel?>
    //endregion

    //region Update Schedule
    suspend fun updateSchedule(scheduleId: Long, scheduleUpdateModel: BCScheduleUpdateModel): Response<String>
    //endregion

    //region Overlapped Schedules
    suspend fun getOverlappedSchedules(
        mobileStationIds: List<Long>,
        startTime: String,
        endTime: String
    ): Response<List<BCActiveTask>?>

    // endregion

    //region Overlapped Streaming Destinations
    suspend fun getOverlappedStreamDestination(
        destinationId: Long,
        startTime: String,
        endTime: String,
    ): Response<List<BCActiveTask>?>
    // endregion

    //region Get Schedule
    suspend fun getSchedule(scheduleId: Long): Response<BCActiveTask?>
    // endregion

    //region Delete Schedule
    suspend fun deleteSchedule(scheduleId: Long): Response<String>
    // endregion

    //region Get Schedule Notifications History
    suspend fun getScheduleNotificationsHistory(courtId: Long): Response<List<ScheduleNotification>?>
    //endregion

    //region Dismiss Schedule Notification
    suspend fun dismissScheduleNotification(id: Long)
    //endregion

    //region Integrations priority
    suspend fun getIntegrationsPriority(): Response<BCPriority?>
    //endregion
}
