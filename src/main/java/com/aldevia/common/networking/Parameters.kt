/*
 * Holds the string keys used as request parameter names, so every caller shares one spelling for
 * each key.
 */
package com.aldevia.common.networking

object Parameters {
    const val WALLET = "wallet"
    const val ANGLE_COURT_ID = "angleLiveCourtId"
    const val ACCESS_QR_CODE = "accessQrCode"
    const val SPORT_TYPE = "sportType"
    const val USTA_ID = "ustaId"
    const val SKIP = "skip"
    const val TAKE = "take"
    const val COMP = "comp"
    const val ANALYTIC_PLAYER_IDS = "analyticPlayerIds"
    const val SCHEDULE_ID = "scheduleId"
    const val MANUAL_QR_CODE = "manualQrCode"
    const val SERVICE_COURT_ID = "serviceCourtId"
    const val COURT_ID = "courtId"
    const val CAMERA_ID = "cameraId"
    const val IDS = "ids"
    const val STATION_ID = "stationId"
    const val SINCE = "since"
    const val USER_ID = "userId"
    const val EVENT_ID = "eventId"
    const val DURATION = "duration"
    const val FROM_TIME = "fromTime"
    const val TO_TIME = "toTime"
    const val PLUGIN_ID = "pluginId"
    /**
     * Unlike most keys, this value carries a "p." prefix, as does LIVE_COURT_IDS.
     */
    const val STATE_IDS = "p.stateIds"
    const val LIVE_COURT_ID = "liveCourtId"
    const val FACILITY_ID = "facilityId"
    /**
     * JOIN and LEAVE are capitalized, unlike the camelCase keys around them.
     */
    const val JOIN = "Join"
    const val LEAVE = "Leave"
    const val IS_DISABLED = "isDisabled"
    const val USERS_GROUP_ID = "usersGroupId"
    const val LIVE_COURT_IDS = "p.liveCourtIds"
    const val SOURCE_KIND = "sourceKind"
    const val BEFORE = "before"
    const val VIDEO_ID = "videoId"
    const val ID_SINGLE = "id"
    const val VOD_TYPE = "vodType"
    /**
     * The constant name is plural, but its value is the singular key streamingDestinationId.
     */
    const val STREAMING_DESTINATIONS = "streamingDestinationId"
    /**
     * The value is "mode", not "liveMode".
     */
    const val LIVE_MODE = "mode"
    /**
     * The constant name is plural, but its value is the singular playerId.
     */
    const val PLAYERS_ID = "playerId"
    const val FETCH_ACTIVE = "fetchActive"
}
