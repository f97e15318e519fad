/*
 * Defines string keys for values passed in Android Bundles and Intent extras. As interface fields,
 * every entry is implicitly public static final, and as a compile-time constant it is copied into
 * each class that reads it, so changing a value needs a rebuild of those classes. Sender and
 * receiver must use the same key. Putting a value under an existing key replaces the earlier one,
 * so no two keys placed in one Bundle may share a string.
 */
package com.aldevia.main.consts;

/**
 * Representing all Bundle keys that can be used by anybody
 */
public interface BundleConstants {

    /**
     * Most values end in an underscore, but some, such as the added-users and new login id keys,
     * do not; lookups compare the full string, so the suffix must match exactly.
     */
    String BUNDLE_LOGIN_CHARGE = "bundle_login_charge_";
    String BUNDLE_SELECTED_USER_IDS = "selected_users_ids_";
    String ADD_USERS_BUNDLE = "add_users_bundle";
    String BUNDLE_NEW_LOGIN_ID = "bundle_new_login_id";
    String SESSION_NEW_NAME = "session_new_name_";
    String BUNDLE_LOGIN_ID = "bundle_login_id_";
    String BUNDLE_COACH_NAME = "bundle_coach_name";
    String BUNDLE_LOGIN_STATION = "bundle_login_station_";
    String BUNDLE_SESSION_TITLE = "bundle_session_title_";
    String BUNDLE_FACILITY_ID = "bundle_facility_id_";
    String BUNDLE_STATION_ID = "bundle_station_id_";
    String BUNDLE_LOGIN_TYPE = "bundle_login_type_";
    String TAGS = "tags_";
    String LOGIN_SESSION_SETTINGS = "login_session_settings_";
    String BUNDLE_RUN_FROM_LIVESTREAM = "is_run_from_livestream_";
    String BUNDLE_SESSIONIDS = "bundle_sessionids_array_";
    String SESSION_CLIPS = "session_clips_";
    String SESSION_CLIPS_REMOVED = "session_clips_removed_";
    String SESSION_CLIPS_RENAMED = "session_clips_renmed_";
    String BUNDLE_IS_CLOUD_QR = "bundle_is_cloud_qr_";
    String BUNDLE_URL = "bundle_url_";
    String NAVIGATION_ACTIVITY_CREATION_MODEL = "activity_creation_model";
    String BUNDLE_PROFILE_ADDRESS = "profile_address_";
    String BUNDLE_SCREEN_THUMBNAIL = "bundle_screen_thumbnail_";

    //key to return Video Path for Video details screen.
    String BUNDLE_VIDEO_PATH = "bundle_video_path";
    /**
     * Unlike the video path key above, this one carries a trailing underscore.
     */
    String BUNDLE_VIDEO_CONTAINER = "video_container_";
    String REQUEST_CODE = "request_code_";

    String BUNDLE_RESULT = "bundle_result_";
    String BUNDLE_RENEWAL_RESULT = "bundle_renewal_result_";
    String BUNDLE_AUTOCOMPLETE = "bundle_autocomplete_";

    /**
     * The three highlight keys share a prefix and have no trailing underscore, unlike the video
     * keys after them.
     */
    String BUNDLE_HIGHLIGHT_VIDEO_ID = "bundle_highlight_video_id";
    String BUNDLE_HIGHLIGHT_PLAYER_SOURCE = "bundle_highlight_player_source";
    String BUNDLE_HIGHLIGHT_SESSION_ID = "bundle_highlight_session_id";
    String BUNDLE_VIDEO = "bundle_video_";
    String BUNDLE_SHARE_VIDEO_LINK = "bundle_share_video_link_";
    String BUNDLE_NEED_TO_BLOCK_PLAYER = "bundle_block_player_";
    String BUNDLE_COURT_TITLE = "bundle_court_title_";
    String BACK = "bundle_back";
    String BUNDLE_VIDEO_LIST = "bundle_video_list_";
    String BUNDLE_VIDEO_PROJECT = "bundle_video_project_";
    String BUNDLE_VIDEO_LINK = "bundle_video_link_";

    String BUNDLE_SUBSCRIPRION_RESULT = "bundle_subscriprion_result_";

    //deep linking
    String BUNDLE_DEEP_LINK_BROADCAST = "bundle_broadcast_id_";
    /**
     * The public and private broadcast keys differ only by the private_ part, so a receiver
     * reading one never sees a value stored under the other.
     */
    String BUNDLE_DEEP_LINK_PRIVATE_BROADCAST = "bundle_private_broadcast_id_";
    String BUNDLE_COURTS = "bundle_courts_";
    String BUNDLE_FILTER = "bundle_filter_";
    String BUNDLE_PARENTS = "bundle_parents_";
    String BUNDLE_IS_USER_SUBSCRIBED_TO_FACILITY = "bundle_user_subscribed_to_facility_";
    String BUNDLE_STRIPE_PLANS = "bundle_stripe_plans_";
    String BUNDLE_EMAIL = "bundle_email_";
    /**
     * The value holds an upper-case letter mid-word; Bundle keys are case-sensitive, so it must be
     * copied exactly.
     */
    String BUNDLE_SPORT_TYPE = "sportT_type_";
    /**
     * The facility keys below all start with bundle_facility_ and are told apart only by what
     * follows.
     */
    String BUNDLE_FACILITY_NAME = "bundle_facility_name_";
    String BUNDLE_FACILITY_LOGO = "bundle_facility_logo_";
    String BUNDLE_FACILITY_COUNTRY = "bundle_facility_country_";
    String BUNDLE_FACILITY_LOCATION = "bundle_facility_location_";
    String BUNDLE_FACILITY_ALIAS = "bundle_facility_alias_";
    String BUNDLE_FACILITY_LIVE = "bundle_facility_live_";
    String BUNDLE_FACILITY_LIVE_DETAILS = "bundle_facility_live_details_";
    String BUNDLE_FACILITY_DETAILS_INFO = "bundle_facility_details_info_";
    String BUNDLE_FACILITY_SUBSCRIPTION = "bundle_facility_subscription_";
    String BUNDLE_FACILITY_SUBSCRIPTION_INFO = "bundle_facility_subscription_info_";
    String BUNDLE_FACILITY_SPORT = "bundle_facility_sport_";
    String BUNDLE_SHARE_STREAM_LINK = "bundle_share_stream_link_";

    /**
     * The dashboard keys here and further down leave out the bundle_ prefix.
     */
    String DASHBOARD_DETAILS = "dashboard_details_";
    String DASHBOARD_DETAILS_PAGE = "dashboard_details_page_";
    String BUNDLE_ADDED_GROUPS = "bundle_added_groups_";
    String BUNDLE_SESSION_TIME_OFFSET = "bundle_session_time_";

    /**
     * This singular session id key differs in spelling from the sessionids array key earlier.
     */
    String BUNDLE_SESSIONID = "bundle_sessionid_";
    String BUNDLE_RELATED_ACTIVITIES = "bundle_related_activities_";
    String BUNDLE_ACTIVITIES_DUMP = "bundle_dump_";
    String BUNDLE_NOTIFICATION = "bundle_notification_";
    String BUNDLE_VIDEO_LENGTH = "bundle_video_length_";
    String BUNDLE_USERID = "bundle_userid_";
    String BUNDLE_RESOLUTIONS = "bundle_resolutions_";
    String BUNDLE_LOGIN_PREPARE = "bundle_login_prepare_";
    String BUNDLE_TOURNAMENT = "bundle_tournament_";
    String BUNDLE_LOGIN_LOGIN = "bundle_session_login_";
    String BUNDLE_LOGIN_LOGOUT = "bundle_login_logout_";
    String BUNDLE_LOGIN_SESSION = "bundle_login_session_";
    String BUNDLE_LOGIN_COURTS = "bundle_login_courts_";
    String BUNDLE_TITLE_LIVE_FACILITY = "bundle_title_live_facility_";
    String BUNDLE_SELECTED_SESSION_ITEM = "bundle_choosed_facility_";
    String BUNDLE_PAYMENT_ID = "bundle_payment_id_";
    String BUNDLE_PAYMENT_AMMOUNT = "bundle_payment_ammount_";
    String BUNDLE_REQUEST_LIVE = "bundle_request_live_";
    String BUNDLE_NOTIFICATION_CONTEXT = "bundle_notification_context_";
    String BUNDLE_SELECTEDMONTH = "bundle_selectedmonth_";
    String BUNDLE_PROFILEINFO = "bundle_profileinfo_";
    String BUNDLE_SESSIONSLIST = "bundle_sessionslist_";
    String BUNDLE_PASS = "bundle_pass_";
    String BUNDLE_LOGIN_SESSION_DEFAULT = "bundle_login_session_default_";
    String BUNDLE_RANKINGS_MY = "bundle_rankings_my_";
    String BUNDLE_REJOIN = "bundle_rejoin_";
    String SESSION_INFO = "session_info_";
    String BUNDLE_DOWNLOAD_VIDEO = "bundle_download_video_";

    /**
     * These two dashboard keys sit beside the details and page keys defined earlier.
     */
    String DASHBOARD_SESSIONS = "dashboard_sessiond_";
    String DASHBOARD_STATISTICS = "dashboard_statistics_";

    /**
     * Unlike the keys, this is a bracketed marker value rather than an underscore-suffixed key.
     */
    String DELETED = "[deleted]";
    String REHYDRATED = "rehydrated_";

    /**
     * The value repeats the constant name in upper case, unlike the lower-case keys elsewhere.
     */
    String ADD_HL_DATA = "ADD_HL_DATA";

}
