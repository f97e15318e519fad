/*
 * Holds relative REST path templates for the facility, schedule, highlight, wallet, MPC event,
 * sport, rating and third-party integration calls. Each path starts with api/ and has no leading
 * slash. Segments in braces are placeholders that a caller fills per request. The entries are
 * const vals, so they can be used where a compile-time constant is required, such as annotation
 * arguments.
 */
package com.aldevia.common.repositories.qrlogin.network

import com.aldevia.common.repositories.BaseEndpoints

internal object Endpoints : BaseEndpoints() {
    const val SMART_COURT = "api/mobile/smartCourts/{liveCourtId}"
    const val SMART_COURTS = "api/mobile/smartCourts"
    const val SCHEDULE = "api/mobile/schedules/{scheduleId}"
    const val SCHEDULE_ADMIN = "api/mobile/schedules/{scheduleId}/admin"
    const val SCHEDULE_WIZARD = "api/mobile/scheduleWizard"
    const val SCHEDULES = "api/mobile/schedules"
    const val AUTO_COACH = "api/broadcast-center/auto-coach"
    /**
     * HIGHLIGHT_PURCHASE below is this path with /purchases appended, so both use the same
     * {liveCourtId} placeholder.
     */
    const val GET_HIGHLIGHTS_PRICING = "api/mobile/smartCourts/{liveCourtId}/productTypes/HighLight"
    const val GET_USER_CARD = "api/wallets/{wallet}"
    const val HIGHLIGHT_PURCHASE =
        "api/mobile/smartCourts/{liveCourtId}/productTypes/HighLight/purchases"
    const val GET_USERS_BY_GROUP = "api/identity/my-groups/{usersGroupId}"
    const val GET_VIDEO_TYPES = "api/activities/video-types"
    const val GET_HL_DUMP_BY_ID = "api/activities/sessions"
    const val GET_BUNDLE_STATE = "api/broadcast-center/bundle/status/{stationId}"
    const val MAKE_BUNDLE_START = "api/broadcast-center/bundle/start"
    const val MAKE_BUNDLE_STOP = "api/broadcast-center/bundle/stop/{scheduleId}"
    const val SHARE_MPC_CLIP = "api/integrations/my-pickleball/video/highlight"
    const val GET_MPC_USER_EVENTS = "api/mpc/events"
    /**
     * The MPC event paths share one {id} placeholder, and handle and dismiss each add one action
     * segment after it.
     */
    const val GET_MPC_EVENT = "api/mpc/events/{id}"
    const val HANDLE_MPC_EVENT = "api/mpc/events/{id}/handle"
    const val DISMISS_MPC_EVENT = "api/mpc/events/{id}/dismiss"
    /**
     * Needs three placeholders filled: the wallet, the source kind and the id.
     */
    const val REMOVE_SAVED_CARD = "api/wallets/{wallet}/sources/{sourceKind}/{id}"

    const val GET_USER_SPORTS = "api/identity/my-sports"
    const val POST_USER_SPORT = "api/identity/my-sports/{sportType}"
    const val GET_WTN_RATING = "api/integrations/wtn-user/rating/{ustaId}"

    const val GET_THIRD_PARTY_INTEGRATIONS = "api/integrations/thirdparty-user/connections"

    /**
     * Connect and disconnect differ only in their action segment and share the {integrationId}
     * placeholder.
     */
    const val CONNECT_INTEGRATION = "api/integrations/thirdparty-user/connect/{integrationId}"

    const val DISCONNECT_INTEGRATION =
        "api/integrations/thirdparty-user/disconnect/{integrationId}"

    /**
     * Deprecated entries still compile, and each use gives a deprecation warning with the stated
     * message.
     */
    @Deprecated("Not actual after redesign")
    const val GET_HL_DUMP = "api/activities/navigation/time/dump/{userId}/{fromTime}/{toTime}"

    @Deprecated("Not actual after redesign")
    const val GET_HL_MEDIA = "api/activities/sessions/clips"
}
