/*
 * Collects the relative path templates for broadcast center, camera settings, schedule,
 * integration, report center and orchestrator requests as compile-time constants. Segments in
 * braces, such as {facilityId} or {liveCourtId}, are placeholders that have to be filled in before
 * a path can be used. Several constants hold the same string under different names. A request on
 * such a path can therefore only be told apart from another by something other than the path.
 */
package com.aldevia.common.repositories.broadcastcenter.network

import com.aldevia.common.repositories.BaseEndpoints

object Endpoints : BaseEndpoints() {
    /**
     * const val values are inlined where they are used, so a changed path reaches other modules
     * only once they are recompiled.
     */
    const val CURRENT_MANAGED_FACILITY_ID = "api/facility-administration/managed-facility/current"
    /**
     * Same prefix as CURRENT_MANAGED_FACILITY_ID, with a trailing {facilityId} segment.
     */
    const val SET_CURRENT_MANAGED_FACILITY_ID =
        "api/facility-administration/managed-facility/current/{facilityId}"
    const val FACILITY_SETTINGS_ID = "api/my-clubs/{facilityId}/settings"

    const val STREAMING_DESTINATIONS =
        "api/broadcast-center/push-points/facility/streaming-destinations"
    const val CLUB_ADMIN_FACILITIES =
        "api/facility-administration/managed-facility/possible/public-info"
    /**
     * These three ui-history paths differ only in their last segment.
     */
    const val CLUB_ADMIN_VOD_TYPE = "api/ui-history/clubadmin-vod-type"
    const val CLUB_ADMIN_SESSION_DURATION = "api/ui-history/clubadmin-session-duration"
    const val CLUB_ADMIN_LIVE_MODE = "api/ui-history/clubadmin-live-mode"
    const val CLUB_ADMIN_COURTS = "api/broadcast-center/courts/active-tasks"
    const val CLUB_ADMIN_STREAMING_DESTINATION =
        "api/ui-history/clubadmin-user-streaming-destination/{liveCourtId}"
    /**
     * Same base as CLUB_ADMIN_STREAMING_DESTINATION without the {liveCourtId} segment, but keeps
     * the trailing slash.
     */
    const val SAVE_ADMIN_STREAMING_DESTINATION =
        "api/ui-history/clubadmin-user-streaming-destination/"
    const val DELETE_CLUB_ADMIN_STREAMING_DESTINATION =
        "api/ui-history/clubadmin-user-streaming-destination/clear/{liveCourtId}"

    const val BROADCAST_CENTER_ANGLES_IS_DISABLED =
        "api/broadcast-center/angles/{angleLiveCourtId}/is-disabled/{isDisabled}"
    const val BROADCAST_CENTER_SERVICES_IS_DISABLED =
        "api/broadcast-center/services/{serviceCourtId}/is-disabled/{isDisabled}"

    const val GO_MOBILE_SETTINGS_BY_COURT_ID = "api/camera-settings/{liveCourtId}"
    const val GO_MOBILE_DEFAULT_SETTINGS = "api/camera-settings"
    const val NEW_GO_MOBILE_SETTINGS_BY_COURT_ID =
        "api/liveCourts/{liveCourtId}/camera-settings"
    const val NEW_GO_MOBILE_DEFAULT_SETTINGS = "api/camera-settings/default"
    /**
     * Identical to GO_MOBILE_SETTINGS_BY_COURT_ID; NEW_GO_MOBILE_SET_SETTINGS likewise repeats
     * NEW_GO_MOBILE_SETTINGS_BY_COURT_ID.
     */
    const val GO_MOBILE_SET_SETTINGS = "api/camera-settings/{liveCourtId}"
    const val NEW_GO_MOBILE_SET_SETTINGS =
        "api/liveCourts/{liveCourtId}/camera-settings"
    const val GO_MOBILE_DISMISS_CAMERA_NOTIFICATIONS = "api/broadcast-center/events/{eventId}/dismiss"
    const val GO_MOBILE_CAMERA_NOTIFICATIONS = "api/broadcast-center/courts/{liveCourtId}/events"
    const val COURT_INTEGRATION_DATA = "api/integrations/web/plugin/{pluginId}/attachment-data"
    const val IONCOURT_MATCH_DATA = "api/integrations/plugin/ioncourt-web/attachment-reference/json"

    const val CREATE_SCHEDULE = "api/broadcast-center/schedules/batch"
    const val UPDATE_SCHEDULE = "api/broadcast-center/schedules/{scheduleId}"
    /**
     * Identical to UPDATE_SCHEDULE.
     */
    const val DELETE_SCHEDULE = "api/broadcast-center/schedules/{scheduleId}"
    const val BROADCAST_CENTER_OVERLAPPED_SCHEDULES = "api/broadcast-center/overlapped-schedules"

    const val BC_OVERLAPPED_STREAMING_DESTINATIONS =
        "api/broadcast-center/push-points/user/streaming-destinations/{streamingDestinationId}/overlapped-schedules"

    /**
     * Both court paths use {courtId}, not the {liveCourtId} used by the camera and event paths.
     */
    const val BC_RESET_COURT = "api/broadcast-center/courts/{courtId}/reset"
    const val BC_RENAME_COURT = "api/broadcast-center/courts/{courtId}/description"

    //region Schedule Integration
    const val SCHEDULE_INTEGRATION_DATA =
        "api/integrations/web/plugin/{pluginId}/schedule-attachment-data/{scheduleId}"
    //endregion

    const val SCHEDULE_NOTIFICATIONS_HISTORY = "api/report-center/events"
    /**
     * The placeholder is {id}, matching the id parameter of dismissScheduleNotification.
     */
    const val DISMISS_SCHEDULE_NOTIFICATION = "api/report-center/events/{id}/dismiss"
    const val GET_INTEGRATIONS_PRIORITY = "api/integrations/priority/web-admin/status"

    // Virtual machines
    const val VIRTUAL_MACHINES_LIST = "api/orchestrator/admin/virtual-machines"
    const val VIRTUAL_MACHINES_BY_IDS = "/api/orchestrator/admin/virtual-machines/by-ids"
}
