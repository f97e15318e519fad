/*
 * Defines a single holder of string constants whose values read as analytics event names, each
 * built from a screen or area, an element and an ending such as _click, _action, _tap, _switch or
 * _gesture. Nothing here runs or keeps state: every member is a const val String, so there is no
 * initialisation or call order to respect. Groups run from the login and court screens, through
 * highlight playback, downloading and sharing, then to the admin bottom bar, profile, session
 * setup and multi-selection, and end with the gomobile aiming and card controls. The string value,
 * not the constant name, is the text any reader of a constant receives.
 */
package com.aldevia.common.analytics

/**
 * As a Kotlin object it has one instance, but because every member is const, a caller writing
 * AnalyticsParam.ADMIN_MORE_SIGN_OUT_CLICK gets the literal inlined at compile time and never
 * touches that instance. A changed value therefore reaches only code compiled against the new
 * text; a module built earlier keeps the old string until it is rebuilt.
 */
object AnalyticsParam {
    ////// smartcourt login screen //////
    const val LOGIN_SMARTCOURT_ENTER_CODE_CONNECT_ACTION = "login_smartcourt_enter_code_connect_action"
    /**
     * The login group pairs a _button_click name with an _action name for two steps, entering a
     * code and scanning a QR code, so the tap and the completed step carry separate names.
     */
    const val LOGIN_SMARTCOURT_ENTER_CODE_BUTTON_CLICK = "login_smartcourt_enter_code_button_click"
    const val LOGIN_SMARTCOURT_CONNECT_TO_YOUR_FACILITIES_BUTTON_CLICK = "login_smartcourt_connect_to_your_facilities_button_click"
    const val LOGIN_SMARTCOURT_SCAN_QR_BUTTON_CLICK = "login_smartcourt_scan_qr_button_click"
    /**
     * The value spells QR in uppercase while its neighbours are lowercase; the string is compared
     * as written, so lowercasing it here would produce a different event name.
     */
    const val LOGIN_SMARTCOURT_SCAN_QR_ACTION = "login_smartcourt_scan_QR_action"

    ////// smartcourt smartcourts screen //////

    const val SMARTCOURTS_CARD_EXPANDING_TAP = "smartcourts_card_expanding_tap"

    //// multi sessions actions///

    const val SMARTCOURTS_SAVE_AND_START_SESSION_BUTTON_CLICK = "smartcourts_save_and_start_session_button_click"
    /**
     * Start and update differ only by the verb in the value, and both keep the plural smartcourts_
     * prefix, unlike the singular smartcourt_ prefix of the SMARTCOURT_CARD_ constants further
     * down.
     */
    const val SMARTCOURTS_SAVE_AND_UPDATE_SESSION_BUTTON_CLICK = "smartcourts_save_and_update_session_button_click"

    const val SMARTCOURTS_SETTINGS_BUTTON_CLICK = "smartcourts_settings_button_click"
    const val SMARTCOURTS_JOIN_SESSION_BUTTON_CLICK = "smartcourts_join_session_button_click"
    /**
     * The value reads smartcourts_session_start_failed_facility..., so when values are listed by
     * text it sits next to SMARTCOURTS_SESSION_START_FAILED_CONFLICT rather than next to the
     * start-session clicks.
     */
    const val SMARTCOURTS_SESSION_START_FACILITY_SHUT_DOWN_NIGHT_TIME = "smartcourts_session_start_failed_facility_shut_down_night_time"

    ////// highlights //////

    const val HL_BOTTOM_BAR_CHOOSE = "HS_bottom_bar_highlights_tab_click"
    /**
     * Every HL_ constant in code has a value starting with HS_, so the code prefix and the text
     * prefix differ. This value and the stop and expand-to-landscape ones below end in a space
     * before click, and that space is part of the string.
     */
    const val HL_PLAYER_START_CLICK = "HS_highlight_screen_video_player_play_button click"
    const val HL_PLAYER_STOP_CLICK = "HS_highlight_screen_video_player_stop_button click"
    /**
     * This is the highlight-card click on the highlight screen; HL_CLICK_ON_PARENT further down
     * uses HS_highlights_highlight_card_click, so the two values differ only in highlight_screen
     * versus highlights.
     */
    const val HL_PLAYER_RELATED_CLIP_CLICK = "HS_highlight_screen_highlight_card_click"
    /**
     * The EXPAND_ names map to video_player_landscape_ values and pair with the highlight_screen
     * ones above: start, stop and back each have one value in each orientation.
     */
    const val HL_PLAYER_EXPAND_START_CLICK = "HS_video_player_landscape_play_button_click"
    const val HL_PLAYER_EXPAND_STOP_CLICK = "HS_video_player_landscape_stop_button_click"
    /**
     * Though named with EXPAND_, this value is on the highlight_screen side, naming the tap that
     * switches the player into landscape.
     */
    const val HL_PLAYER_EXPAND_VIDEO_CLICK = "HS_highlight_screen_video_player_expand_to_landscape_button click"
    const val HL_PLAYER_BACK_CLICK = "HS_highlight_screen_back_button_click"
    const val HL_PLAYER_EXPAND_BACK_CLICK = "HS_video_player_landscape_back_button_click"
    /**
     * The only value here ending in _slide_gesture, for frame-by-frame use in the landscape
     * player.
     */
    const val HL_PLAYER_EXPAND_FBF_SLIDE = "HS_video_player_landscape_frame_by_frame_usage_slide_gesture"
    const val HL_PLAYER_SHARING_CLICK = "HS_highlight_screen_share_icon_click"
    /**
     * This and the cancel constant below share the downloading_popover_ segment and name the two
     * outcomes covered for that popover: the video saved to the device or the cancel button.
     */
    const val HL_DOWNLOADING_COMPLETE = "HS_downloading_popover_video_downloaded_to_device"
    const val HL_DOWNLOADING_CANCEL_PRESSED = "HS_downloading_popover_cancel_button_click"
    // highlight sharing
    const val HL_SHARING_VIDEO_OPTION = "HS_share_as_popover_video_file_chosen_next_click"
    /**
     * The aspect ratios appear with a colon, 16:9 and 9:16, inside the value, so these two strings
     * are not pure snake_case and must be matched with the colon.
     */
    const val HL_SHARING_CHOOSE_16_9 = "HS_choose_format_popover_16:9_chosen_confirm_click"
    const val HL_SHARING_CHOOSE_9_16 = "HS_choose_format_popover_9:16_chosen_confirm_click"
    /**
     * Sharing has a video branch and a link branch: an _OPTION constant for the chooser's next
     * click, a format choice for video only, then a _COMPLETE constant once shared;
     * HL_SHARING_LINK_OPTION and HL_LINK_SHARING_COMPLETE below form the link branch.
     */
    const val HL_VIDEO_SHARING_COMPLETE = "HS_share_as_video_file_shared"
    const val HL_SHARING_LINK_OPTION = "HS_share_as_popover_link_chosen_next_click"
    const val HL_LINK_SHARING_COMPLETE = "HS_share_as_link_shared"

    /**
     * CLICK_ON_PARENT and CLICK_ON_SHARE_PARENT use HS_highlights_ rather than
     * HS_highlight_screen_, which keeps them distinct from HL_PLAYER_RELATED_CLIP_CLICK and
     * HL_PLAYER_SHARING_CLICK even though the element names match.
     */
    const val HL_CLICK_ON_PARENT = "HS_highlights_highlight_card_click"
    const val HL_CLICK_ON_SHARE_PARENT = "HS_highlights_share_icon_click"
    /**
     * The only HS_ value under a smartcourts_ segment, tying highlights to a session start instead
     * of a tap on a highlight screen.
     */
    const val HL_COURT_SESSION_STARTED = "HS_smartcourts_general_usage_session_with_highlights_started"

    //// start - smartcourt smartcourt page ////

    const val SMARTCOURT_CARD_LIVE_REPLAY_BUTTON_CLICK = "smartcourt_card_live_replay_button_click"
    /**
     * The SMARTCOURT_CARD_ group uses the singular smartcourt_card_ prefix; the admin counterparts
     * below put admin_ in front (compare SMARTCOURT_CARD_X_BUTTON_CLICK with
     * ADMIN_SMARTCOURT_CARD_X_BUTTON_CLICK), so that prefix alone separates the admin events.
     */
    const val SMARTCOURT_CARD_SETTINGS_BUTTON_CLICK = "smartcourt_card_settings_button_click"
    const val SMARTCOURT_CARD_TAG_EVENTS_BUTTON_CLICK = "smartcourt_card_tag_events_button_click"
    const val SMARTCOURT_CARD_CREATE_BOOKMARK_BUTTON_CLICK = "smartcourt_card_create_bookmark_button_click"
    const val SMARTCOURT_CARD_ADD_GROUPS_BUTTON_CLICK = "smartcourt_card_add_groups_button_click"
    /**
     * The value says share_private_session, while the admin card counterpart is
     * admin_smartcourt_card_share_session_click without private.
     */
    const val SMARTCOURT_CARD_SHARE_PRIVATE_SESSION_CLICK = "smartcourt_card_share_private_session_click"
    const val SMARTCOURT_CARD_X_BUTTON_CLICK = "smartcourt_card_x_button_click"

    // settings
    const val SMARTCOURTS_STOP_SESSION_BUTTON_CLICK = "smartcourts_stop_session_button_click"
    /**
     * The started-with pair covers livestream and VOD; the VOD value keeps VOD in uppercase, as
     * does SMARTCOURT_SETTINGS_CHANGE_VOD_MODE_CLICK, while the livestream values are lowercase.
     */
    const val SMARTCOURTS_SESSION_STARTED_WITH_LIVESTREAM_ON_ACTION = "smartcourts_session_started_with_livestream_on_action"
    const val SMARTCOURTS_SESSION_STARTED_WITH_VOD_ON_ACTION = "smartcourts_session_started_with_VOD_on_action"
    /**
     * In the non-admin group this and the night-time facility constant are the only start_failed
     * values; the admin side has a single ADMIN_SMARTCOURTS_SESSION_START_FAILED with no reason in
     * its text.
     */
    const val SMARTCOURTS_SESSION_START_FAILED_CONFLICT = "smartcourts_session_start_failed_conflict"
    /**
     * Settings endings follow the control: _switch for livestreaming and autotracking, _click for
     * the VOD and session mode choices, and _action for the three edited text fields.
     */
    const val SMARTCOURT_SETTINGS_CHANGE_LIVESTREAMING_MODE_SWITCH = "smartcourt_settings_change_livestreaming_mode_switch"
    const val SMARTCOURT_SETTINGS_CHANGE_VOD_MODE_CLICK = "smartcourt_settings_change_VOD_mode_click"
    const val SMARTCOURT_SETTINGS_CHANGE_AUTOTRACKING_MODE_SWITCH = "smartcourt_settings_change_autotracking_mode_switch"
    const val SMARTCOURT_SETTINGS_CHANGE_SESSION_MODE_CLICK = "smartcourt_settings_change_session_mode_click"
    /**
     * Name, duration and description edits each have one _action constant; the admin smartcourt
     * and gomobile new-session and multi-session groups repeat the same three with their own
     * prefixes.
     */
    const val SMARTCOURT_SETTINGS_EDIT_SESSION_NAME_ACTION = "smartcourt_settings_edit_session_name_action"
    const val SMARTCOURT_SETTINGS_EDIT_SESSION_DURATION_ACTION = "smartcourt_settings_edit_session_duration_action"
    const val SMARTCOURT_SETTINGS_EDIT_SESSION_DESCRIPTION_ACTION = "smartcourt_settings_edit_session_description_action"

    // batch control
    const val BATCH_CONTROL_MY_ACTIVE_SESSIONS_CLICK = "batch_control_my_active_sessions_click"
    /**
     * Batch control has three groups, each with a group click and a matching bulk button: active
     * sessions with stop selected, occupied with join selected, and ready to start with start
     * selected.
     */
    const val BATCH_CONTROL_MY_ACTIVE_SESSIONS_STOP_SELECTED_BUTTON_CLICK = "batch_control_my_active_sessions_stop_selected_button_click"
    const val BATCH_CONTROL_OCCUPIED_CLICK = "batch_control_occupied_click"
    const val BATCH_CONTROL_OCCUPIED_JOIN_SELECTED_BUTTON_CLICK = "batch_control_occupied_join_selected_button_click"
    const val BATCH_CONTROL_READY_TO_START_CLICK = "batch_control_ready_to_start_click"
    /**
     * The value repeats start (ready_to_start_start_selected) because the group name and the
     * button verb are joined directly.
     */
    const val BATCH_CONTROL_READY_TO_START_START_SELECTED_BUTTON_CLICK = "batch_control_ready_to_start_start_selected_button_click"
    // SMARTCOURTS_BATCH_CONTROL_BUTTON_CLICK
    const val SMARTCOURTS_BATCH_CONTROL_BUTTON_CLICK = "smartcourts_batch_control_button_click"

    //** Admin

    ////// Bottom toolbar //////

    const val ADMIN_BOTTOM_BAR_SMARTCOURT_TAB_CLICK = "admin_bottom_bar_smartcourt_tab_click"
    /**
     * Each bottom-bar value is admin_bottom_bar_ plus the tab plus _tab_click; the live and VOD
     * tab is written live_and_vod in lowercase, unlike the uppercase VOD in the session values
     * above.
     */
    const val ADMIN_BOTTOM_BAR_ACTIVITIES_TAB_CLICK = "admin_bottom_bar_activities_tab_click"
    const val ADMIN_BOTTOM_BAR_LIVE_AND_VOD_TAB_CLICK = "admin_bottom_bar_live_and_vod_tab_click"
    const val ADMIN_BOTTOM_BAR_MORE_TAB_CLICK = "admin_bottom_bar_more_tab_click"

    //// Profile  ////
    const val ADMIN_TOP_BAR_PROFILE_ICON_CLICK = "admin_top_bar_profile_icon_click"

    const val ADMIN_MORE_SWITCH_SPORT_CLICK = "admin_more_switch_sport_click"
    /**
     * Unlike the admin_more_ constants around it, this value starts
     * admin_choose_your_sport_popover_, so a prefix search for admin_more_ does not find it.
     */
    const val ADMIN_CHOOSE_YOUR_SPORT_POPOVER_CHANGING_FACILITY_CLICK =
        "admin_choose_your_sport_popover_changing_facility_click"

    const val ADMIN_MORE_EDIT_PROFILE_CLICK = "admin_more_edit_profile_click"
    /**
     * From here many values are wrapped onto the next line; the wrap is only formatting and leaves
     * the string unchanged.
     */
    const val ADMIN_MORE_EDIT_PROFILE_CHANGE_PASSWORD_CLICK =
        "admin_more_edit_profile_change_password_click"
    /**
     * The value repeats delete_account, joining the screen segment and the button segment; it and
     * the change-password constant below both end in successful_button_click, while the plain
     * _CLICK constants name the first tap.
     */
    const val ADMIN_MORE_EDIT_PROFILE_DELETE_ACCOUNT_DELETE_ACCOUNT_SUCCESSFUL_BUTTON_CLICK =
        "admin_more_edit_profile_delete_account_delete_account_successful_button_click"
    const val ADMIN_MORE_EDIT_PROFILE_CHANGE_PASSWORD_DONE_SUCCESSFUL_BUTTON_CLICK =
        "admin_more_edit_profile_change_password_done_successful_button_click"
    const val ADMIN_MORE_EDIT_PROFILE_DELETE_ACCOUNT_CLICK =
        "admin_more_edit_profile_delete_account_click"

    /**
     * A single constant covers sign out; unlike change password and delete account, no successful_
     * variant is defined for it.
     */
    const val ADMIN_MORE_SIGN_OUT_CLICK = "admin_more_sign_out_click"
    ////// Broadcast Center -> smartcourts //////

    // SMARTCOURTS
    const val ADMIN_BROADCAST_CENTER_SMARTCOURTS_BUTTON_CLICK =
        "admin_broadcast_center_smartcourts_button_click"

    /**
     * The plural ADMIN_SMARTCOURTS_ start and stop clicks are separate from the per-card
     * ADMIN_SMARTCOURT_CARD_START and STOP constants below, whose values carry smartcourt_card_.
     */
    const val ADMIN_SMARTCOURTS_START_SESSION_BUTTON_CLICK =
        "admin_smartcourts_start_session_button_click"
    const val ADMIN_SMARTCOURTS_STOP_SESSION_BUTTON_CLICK =
        "admin_smartcourts_stop_session_button_click"
    /**
     * SESSION_STARTED and SESSION_START_FAILED carry no _click or _action ending, which sets these
     * outcomes apart from the button clicks before them.
     */
    const val ADMIN_SMARTCOURTS_SESSION_STARTED =
        "admin_smartcourts_session_started"
    const val ADMIN_SMARTCOURTS_SESSION_START_FAILED =
        "admin_smartcourts_session_start_failed"
    // admin_smartcourts_mult_control_button_click
    const val ADMIN_SMARTCOURTS_MULTI_CONTROL_BUTTON_CLICK =
        "admin_smartcourts_mult_control_button_click"

    /**
     * The same expanding tap as SMARTCOURTS_CARD_EXPANDING_TAP with admin_ in front; the gomobile
     * group has a third form, admin_gomobile_smartcourts_card_expanding_tap.
     */
    const val ADMIN_SMARTCOURTS_CARD_EXPANDING_TAP =
        "admin_smartcourts_card_expanding_tap"

    // SMARTCOURT

    const val ADMIN_BROADCAST_CENTER_STREAMING_DESTINATIONS_BUTTON_CLICK =
        "admin_broadcast_center_streaming_destinations_button_click"
    // admin_smartcourt_card_start_session_button_click

    const val ADMIN_SMARTCOURT_CARD_START_SESSION_BUTTON_CLICK =
        "admin_smartcourt_card_start_session_button_click"
    const val ADMIN_SMARTCOURT_CARD_STOP_SESSION_BUTTON_CLICK =
        "admin_smartcourt_card_stop_session_button_click"

    const val ADMIN_SMARTCOURT_CARD_LIVE_REPLAY_BUTTON_CLICK =
        "admin_smartcourt_card_live_replay_button_click"
    const val ADMIN_SMARTCOURT_CARD_SETTINGS_BUTTON_CLICK =
        "admin_smartcourt_card_settings_button_click"

    const val ADMIN_SMARTCOURT_CARD_SHARE_SESSION_CLICK =
        "admin_smartcourt_card_share_session_click"

    const val ADMIN_SMARTCOURT_CARD_X_BUTTON_CLICK =
        "admin_smartcourt_card_x_button_click"
    /**
     * Angle-court and service-court cards each get three constants, an enable or disable state
     * change ending in _action, a preview click and a stop click, with only the card name
     * differing between the two sets.
     */
    const val ADMIN_SMARTCOURT_CARD_ANGLE_COURT_CARD_ENABLE_DISABLE_CHANGE_STATE_ACTION =
        "admin_smartcourt_card_angle_court_card_enable_disable_change_state_action"
    const val ADMIN_SMARTCOURT_CARD_ANGLE_COURT_CARD_PREVIEW_BUTTON_CLICK =
        "admin_smartcourt_card_angle_court_card_preview_button_click"
    const val ADMIN_SMARTCOURT_CARD_ANGLE_COURT_CARD_STOP_BUTTON_CLICK =
        "admin_smartcourt_card_angle_court_card_stop_button_click"

    const val ADMIN_SMARTCOURT_CARD_SERVICE_COURT_CARD_ENABLE_DISABLE_CHANGE_STATE_ACTION =
        "admin_smartcourt_card_service_court_card_enable_disable_change_state_action"
    const val ADMIN_SMARTCOURT_CARD_SERVICE_COURT_CARD_PREVIEW_BUTTON_CLICK =
        "admin_smartcourt_card_service_court_card_preview_button_click"
    const val ADMIN_SMARTCOURT_CARD_SERVICE_COURT_CARD_STOP_BUTTON_CLICK =
        "admin_smartcourt_card_service_court_card_stop_button_click"

    /**
     * Info, scoreboard and link-to-stream have matching ADMIN_GOMOBILE_CARD_ constants at the end
     * of the object, whose values differ only in gomobile versus smartcourt.
     */
    const val ADMIN_SMARTCOURT_CARD_INFO_BUTTON_CLICK =
        "admin_smartcourt_card_info_button_click"
    const val ADMIN_SMARTCOURT_CARD_SCOREBOARD_BUTTON_CLICK =
        "admin_smartcourt_card_scoreboard_button_click"
    const val ADMIN_SMARTCOURT_CARD_LINK_TO_STREAM_BUTTON_CLICK =
        "admin_smartcourt_card_link_to_stream_button_click"

    /**
     * This card-level preview is separate from the angle-court and service-court previews above;
     * all three values end in preview_button_click, so only the middle segment tells them apart.
     */
    const val ADMIN_SMARTCOURT_CARD_PREVIEW_BUTTON_CLICK =
        "admin_smartcourt_card_preview_button_click"

    // smartcourt settings
    const val ADMIN_SMARTCOURT_NEW_SESSION_EDIT_SESSION_NAME_ACTION =
        "admin_smartcourt_new_session_edit_session_name_action"
    const val ADMIN_SMARTCOURT_NEW_SESSION_EDIT_SESSION_DURATION_ACTION =
        "admin_smartcourt_new_session_edit_session_duration_action"
    const val ADMIN_SMARTCOURT_NEW_SESSION_EDIT_SESSION_DESCRIPTION_ACTION =
        "admin_smartcourt_new_session_edit_session_description_action"
    /**
     * Here change_state comes before click, while the non-admin
     * SMARTCOURT_SETTINGS_CHANGE_SESSION_MODE_CLICK puts change first, so the two session-mode
     * values share no common ending.
     */
    const val ADMIN_SMARTCOURT_NEW_SESSION_SESSION_MODE_CHANGE_STATE_CLICK =
        "admin_smartcourt_new_session_session_mode_change_state_click"

    //=> live stream mode
    const val ADMIN_SMARTCOURT_NEW_SESSION_LIVESTREAMING_PREMIUM_MODE_CLICK =
        "admin_smartcourt_new_session_livestreaming_premium_mode_click"
    /**
     * Livestreaming offers premium and free mode clicks plus an enable or disable switcher; the
     * VOD block below has the same shape under save_to_cloud_ and adds an unlisted mode.
     */
    const val ADMIN_SMARTCOURT_NEW_SESSION_LIVESTREAMING_FREE_MODE_CLICK =
        "admin_smartcourt_new_session_livestreaming_free_mode_click"
    const val ADMIN_SMARTCOURT_NEW_SESSION_LIVESTREAMING_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_smartcourt_new_session_livestreaming_enable_disable_switcher_click"

    //=> vod mode
    const val ADMIN_SMARTCOURT_NEW_SESSION_SAVE_TO_CLOUD_FREE_VOD_MODE_CLICK =
        "admin_smartcourt_new_session_save_to_cloud_free_vod_mode_click"
    const val ADMIN_SMARTCOURT_NEW_SESSION_SAVE_TO_CLOUD_PREMIUM_VOD_MODE_CLICK =
        "admin_smartcourt_new_session_save_to_cloud_premium_vod_mode_click"
    const val ADMIN_SMARTCOURT_NEW_SESSION_SAVE_TO_CLOUD_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_smartcourt_new_session_save_to_cloud_enable_disable_switcher_click"
    /**
     * Unlisted appears only on the save-to-cloud side; no group defines a livestreaming unlisted
     * constant.
     */
    const val ADMIN_SMARTCOURT_NEW_SESSION_SAVE_TO_CLOUD_UNLISTED_MODE_CLICK =
        "admin_smartcourt_new_session_save_to_cloud_unlisted_mode_click"

    /**
     * Streaming destinations use four names here and below: the destination card click, the
     * change-streaming-platform button, the change-destination button and a checkbox state change
     * ending in _action.
     */
    const val ADMIN_SMARTCOURT_NEW_SESSION_STREAMING_DESTINATIONS_CHANGE_DESTINATION_CARD_CLICK =
        "admin_smartcourt_new_session_streaming_destinations_change_destination_card_click"

    // admin_smartcourt_new_session_change_streaming_platform_button_click
    const val ADMIN_SMARTCOURT_NEW_SESSION_CHANGE_STREAMING_PLATFORM_BUTTON_CLICK =
        "admin_smartcourt_new_session_change_streaming_platform_button_click"

    // admin_smartcourt_new_session_streaming_destinations_change_destination_button_click
    const val ADMIN_SMARTCOURT_NEW_SESSION_STREAMING_DESTINATIONS_CHANGE_DESTINATION_BUTTON_CLICK =
        "admin_smartcourt_new_session_streaming_destinations_change_destination_button_click"

    // admin_smartcourt_new_session_streaming_destinations_checkbox_change_state_action
    const val ADMIN_SMARTCOURT_NEW_SESSION_STREAMING_DESTINATIONS_CHECKBOX_CHANGE_STATE_ACTION =
        "admin_smartcourt_new_session_streaming_destinations_checkbox_change_state_action"

    // => integrations
    // admin_smartcourt_new_session_integrations_add_button_click
    const val ADMIN_SMARTCOURT_NEW_SESSION_INTEGRATIONS_ADD_BUTTON_CLICK =
        "admin_smartcourt_new_session_integrations_add_button_click"
    /**
     * Integrations cover add, preview, remove, edit and inserting a scoreboard link; only the last
     * ends in _action, marking entered input rather than a tap.
     */
    const val ADMIN_SMARTCOURT_NEW_SESSION_ADD_INTEGRATION_PREVIEW_BUTTON_CLICK =
        "admin_smartcourt_new_session_add_integration_preview_button_click"
    const val ADMIN_SMARTCOURT_NEW_SESSION_ADD_INTEGRATION_REMOVE_BUTTON_CLICK =
        "admin_smartcourt_new_session_add_integration_remove_button_click"

    // admin_smartcourt_new_session_integrations_edit_button_click
    const val ADMIN_SMARTCOURT_NEW_SESSION_INTEGRATIONS_EDIT_BUTTON_CLICK =
        "admin_smartcourt_new_session_integrations_edit_button_click"
    /**
     * Just below, this smartcourt new-session group has the only admin autotracking constant, and
     * it covers only the off click.
     */
    const val ADMIN_SMARTCOURT_NEW_SESSION_ADD_INTEGRATION_INSERT_SCOREBOARD_LINK_ACTION =
        "admin_smartcourt_new_session_add_integration_insert_scoreboard_link_action"

    // admin_smartcourt_new_session_change_autotracking_mode_off_click
    const val ADMIN_SMARTCOURT_NEW_SESSION_CHANGE_AUTOTRACKING_MODE_OFF_CLICK =
        "admin_smartcourt_new_session_change_autotracking_mode_off_click"

    // admin_smartcourt_new_session_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS
    const val ADMIN_SMARTCOURT_NEW_SESSION_SUMMARY_INITIALIZING_STATE_APPEARED_ALL_SUCCESSFUL_STARTS =
        "admin_smartcourt_new_session_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS"
    /**
     * Both summary values end in uppercase segments, ALL_SUCCESSFUL_STARTS and ALL_STARTS, which
     * are part of the string and must be matched in that case.
     */
    const val ADMIN_SMARTCOURT_NEW_SESSION_SUMMARY_START_BUTTON_CLICK_ALL_STARTS =
        "admin_smartcourt_new_session_summary_start_button_click_ALL_STARTS"

    // smartcourt multi settings
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_EDIT_SESSION_NAME_ACTION =
        "admin_smartcourt_multi_sessions_edit_session_name_action"
    /**
     * Multi-session constants mirror the new-session ones with multi_sessions_ in place of
     * new_session_, and this group defines no streaming-destination, integration or autotracking
     * constant.
     */
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_EDIT_SESSION_DURATION_ACTION =
        "admin_smartcourt_multi_sessions_edit_session_duration_action"
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_EDIT_SESSION_DESCRIPTION_ACTION =
        "admin_smartcourt_multi_sessions_edit_session_description_action"

    //=> live stream mode
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_LIVESTREAMING_PREMIUM_MODE_CLICK =
        "admin_smartcourt_multi_sessions_livestreaming_premium_mode_click"
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_LIVESTREAMING_FREE_MODE_CLICK =
        "admin_smartcourt_multi_sessions_livestreaming_free_mode_click"
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_LIVESTREAMING_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_smartcourt_multi_sessions_livestreaming_enable_disable_switcher_click"


    //=> vod mode
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_SAVE_TO_CLOUD_FREE_VOD_MODE_CLICK =
        "admin_smartcourt_multi_sessions_save_to_cloud_free_vod_mode_click"
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_SAVE_TO_CLOUD_PREMIUM_VOD_MODE_CLICK =
        "admin_smartcourt_multi_sessions_save_to_cloud_premium_vod_mode_click"
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_SAVE_TO_CLOUD_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_smartcourt_multi_sessions_save_to_cloud_enable_disable_switcher_click"
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_SAVE_TO_CLOUD_UNLISTED_MODE_CLICK =
        "admin_smartcourt_multi_sessions_save_to_cloud_unlisted_mode_click"

    /**
     * The session-mode click here sits after the VOD block, whereas the new-session group defines
     * it right after the text edits; order in the object has no effect on the values.
     */
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_SESSION_MODE_CHANGE_STATE_CLICK =
        "admin_smartcourt_multi_sessions_session_mode_change_state_click"

    /**
     * Summary names follow the new-session pattern with multi_sessions_ in place of new_session_,
     * keeping the same uppercase endings.
     */
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_SUMMARY_INITIALIZING_STATE_APPEARED_ALL_SUCCESSFUL_STARTS =
        "admin_smartcourt_multi_sessions_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS"
    const val ADMIN_SMARTCOURT_MULTI_SESSIONS_SUMMARY_START_BUTTON_CLICK_ALL_STARTS =
        "admin_smartcourt_multi_sessions_summary_start_button_click_ALL_STARTS"


    // smartcourt multi selection
    const val ADMIN_SMARTCOURT_MULTISELECTION_SELECT_ALL_SMARTCOURTS_CHECKBOX_CLICK =
        "admin_smartcourt_multiselection_select_all_smartcourts_checkbox_click"
    /**
     * Multi-selection has select-all, close, stop and start; the gomobile multiselection block
     * repeats these four with gomobile in the value, and both select-all values end in
     * select_all_smartcourts_checkbox_click.
     */
    const val ADMIN_SMARTCOURT_MULTISELECTION_CLOSE_BUTTON_CLICK =
        "admin_smartcourt_multiselection_close_button_click"
    const val ADMIN_SMARTCOURT_MULTISELECTION_STOP_BUTTON_CLICK =
        "admin_smartcourt_multiselection_stop_button_click"
    const val ADMIN_SMARTCOURT_MULTISELECTION_START_BUTTON_CLICK =
        "admin_smartcourt_multiselection_start_button_click"


    ///// gomobile

    // gomobile settings
    const val ADMIN_GOMOBILE_NEW_SESSION_EDIT_SESSION_NAME_ACTION =
        "admin_gomobile_new_session_edit_session_name_action"
    /**
     * The gomobile new-session group repeats the admin smartcourt new-session names with gomobile
     * in place of smartcourt, without the autotracking constant.
     */
    const val ADMIN_GOMOBILE_NEW_SESSION_EDIT_SESSION_DURATION_ACTION =
        "admin_gomobile_new_session_edit_session_duration_action"
    const val ADMIN_GOMOBILE_NEW_SESSION_EDIT_SESSION_DESCRIPTION_ACTION =
        "admin_gomobile_new_session_edit_session_description_action"
    const val ADMIN_GOMOBILE_NEW_SESSION_SESSION_MODE_CHANGE_STATE_CLICK =
        "admin_gomobile_new_session_session_mode_change_state_click"

    //=> live stream mode
    const val ADMIN_GOMOBILE_NEW_SESSION_LIVESTREAMING_PREMIUM_MODE_CLICK =
        "admin_gomobile_new_session_livestreaming_premium_mode_click"
    const val ADMIN_GOMOBILE_NEW_SESSION_LIVESTREAMING_FREE_MODE_CLICK =
        "admin_gomobile_new_session_livestreaming_free_mode_click"
    const val ADMIN_GOMOBILE_NEW_SESSION_LIVESTREAMING_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_gomobile_new_session_livestreaming_enable_disable_switcher_click"

    //=> vod mode
    const val ADMIN_GOMOBILE_NEW_SESSION_SAVE_TO_CLOUD_FREE_VOD_MODE_CLICK =
        "admin_gomobile_new_session_save_to_cloud_free_vod_mode_click"
    const val ADMIN_GOMOBILE_NEW_SESSION_SAVE_TO_CLOUD_PREMIUM_VOD_MODE_CLICK =
        "admin_gomobile_new_session_save_to_cloud_premium_vod_mode_click"
    const val ADMIN_GOMOBILE_NEW_SESSION_SAVE_TO_CLOUD_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_gomobile_new_session_save_to_cloud_enable_disable_switcher_click"
    const val ADMIN_GOMOBILE_NEW_SESSION_SAVE_TO_CLOUD_UNLISTED_MODE_CLICK =
        "admin_gomobile_new_session_save_to_cloud_unlisted_mode_click"

    /**
     * Destination card, platform, destination button and checkbox constants match the smartcourt
     * new-session ones above one for one, differing only in the gomobile segment.
     */
    const val ADMIN_GOMOBILE_NEW_SESSION_STREAMING_DESTINATIONS_CHANGE_DESTINATION_CARD_CLICK =
        "admin_gomobile_new_session_streaming_destinations_change_destination_card_click"

    // admin_gomobile_new_session_change_streaming_platform_button_click
    const val ADMIN_GOMOBILE_NEW_SESSION_CHANGE_STREAMING_PLATFORM_BUTTON_CLICK =
        "admin_gomobile_new_session_change_streaming_platform_button_click"

    // admin_gomobile_new_session_streaming_destinations_change_destination_button_click
    const val ADMIN_GOMOBILE_NEW_SESSION_STREAMING_DESTINATIONS_CHANGE_DESTINATION_BUTTON_CLICK =
        "admin_gomobile_new_session_streaming_destinations_change_destination_button_click"

    // admin_gomobile_new_session_streaming_destinations_checkbox_change_state_action
    const val ADMIN_GOMOBILE_NEW_SESSION_STREAMING_DESTINATIONS_CHECKBOX_CHANGE_STATE_ACTION =
        "admin_gomobile_new_session_streaming_destinations_checkbox_change_state_action"

    // => integrations
    // admin_gomobile_new_session_integrations_add_button_click
    const val ADMIN_GOMOBILE_NEW_SESSION_INTEGRATIONS_ADD_BUTTON_CLICK =
        "admin_gomobile_new_session_integrations_add_button_click"
    /**
     * Preview and remove follow the add button here as in the smartcourt group, with the
     * scoreboard link constant after the edit button.
     */
    const val ADMIN_GOMOBILE_NEW_SESSION_ADD_INTEGRATION_PREVIEW_BUTTON_CLICK =
        "admin_gomobile_new_session_add_integration_preview_button_click"
    const val ADMIN_GOMOBILE_NEW_SESSION_ADD_INTEGRATION_REMOVE_BUTTON_CLICK =
        "admin_gomobile_new_session_add_integration_remove_button_click"

    // admin_gomobile_new_session_integrations_edit_button_click
    const val ADMIN_GOMOBILE_NEW_SESSION_INTEGRATIONS_EDIT_BUTTON_CLICK =
        "admin_gomobile_new_session_integrations_edit_button_click"
    const val ADMIN_GOMOBILE_NEW_SESSION_ADD_INTEGRATION_INSERT_SCOREBOARD_LINK_ACTION =
        "admin_gomobile_new_session_add_integration_insert_scoreboard_link_action"


    // admin_gomobile_new_session_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS
    const val ADMIN_GOMOBILE_NEW_SESSION_SUMMARY_INITIALIZING_STATE_APPEARED_ALL_SUCCESSFUL_STARTS =
        "admin_gomobile_new_session_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS"
    /**
     * The start-button summary pairs with the initializing-state one above; the gomobile
     * multi-session summaries below use a longer prefix.
     */
    const val ADMIN_GOMOBILE_NEW_SESSION_SUMMARY_START_BUTTON_CLICK_ALL_STARTS =
        "admin_gomobile_new_session_summary_start_button_click_ALL_STARTS"


    // gomobile multi settings
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_EDIT_SESSION_NAME_ACTION =
        "admin_gomobile_multi_sessions_edit_session_name_action"
    /**
     * The gomobile multi-session group has no destination or integration constants, matching the
     * smartcourt multi-session group.
     */
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_EDIT_SESSION_DURATION_ACTION =
        "admin_gomobile_multi_sessions_edit_session_duration_action"
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_EDIT_SESSION_DESCRIPTION_ACTION =
        "admin_gomobile_multi_sessions_edit_session_description_action"

    //=> live stream mode
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_LIVESTREAMING_PREMIUM_MODE_CLICK =
        "admin_gomobile_multi_sessions_livestreaming_premium_mode_click"
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_LIVESTREAMING_FREE_MODE_CLICK =
        "admin_gomobile_multi_sessions_livestreaming_free_mode_click"
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_LIVESTREAMING_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_gomobile_multi_sessions_livestreaming_enable_disable_switcher_click"


    //=> vod mode
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_SAVE_TO_CLOUD_FREE_VOD_MODE_CLICK =
        "admin_gomobile_multi_sessions_save_to_cloud_free_vod_mode_click"
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_SAVE_TO_CLOUD_PREMIUM_VOD_MODE_CLICK =
        "admin_gomobile_multi_sessions_save_to_cloud_premium_vod_mode_click"
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_SAVE_TO_CLOUD_ENABLE_DISABLE_SWITCHER_CLICK =
        "admin_gomobile_multi_sessions_save_to_cloud_enable_disable_switcher_click"
    const val ADMIN_GOMOBILE_MULTI_SESSIONS_SAVE_TO_CLOUD_UNLISTED_MODE_CLICK =
        "admin_gomobile_multi_sessions_save_to_cloud_unlisted_mode_click"

    const val ADMIN_GOMOBILE_MULTI_SESSIONS_SESSION_MODE_CHANGE_STATE_CLICK =
        "admin_gomobile_multi_sessions_session_mode_change_state_click"

    /**
     * Unlike the other gomobile multi-session constants, both summary names and values insert
     * smartcourt after gomobile (admin_gomobile_smartcourt_multi_sessions_), so a search for
     * admin_gomobile_multi_sessions_ misses them.
     */
    const val ADMIN_GOMOBILE_SMARTCOURT_MULTI_SESSIONS_SUMMARY_INITIALIZING_STATE_APPEARED_ALL_SUCCESSFUL_STARTS =
        "admin_gomobile_smartcourt_multi_sessions_summary_initializing_state_appeared_ALL_SUCCESSFUL_STARTS"
    const val ADMIN_GOMOBILE_SMARTCOURT_MULTI_SESSIONS_SUMMARY_START_BUTTON_CLICK_ALL_STARTS =
        "admin_gomobile_smartcourt_multi_sessions_summary_start_button_click_ALL_STARTS"


    // gomobile multi selection
    const val ADMIN_GOMOBILE_MULTISELECTION_SELECT_ALL_SMARTCOURTS_CHECKBOX_CLICK =
        "admin_gomobile_multiselection_select_all_smartcourts_checkbox_click"
    /**
     * Close, stop and start match the ADMIN_SMARTCOURT_MULTISELECTION_ constants, with only the
     * gomobile segment changed.
     */
    const val ADMIN_GOMOBILE_MULTISELECTION_CLOSE_BUTTON_CLICK =
        "admin_gomobile_multiselection_close_button_click"
    const val ADMIN_GOMOBILE_MULTISELECTION_STOP_BUTTON_CLICK =
        "admin_gomobile_multiselection_stop_button_click"
    const val ADMIN_GOMOBILE_MULTISELECTION_START_BUTTON_CLICK =
        "admin_gomobile_multiselection_start_button_click"


    ////// Gomobile ///////
    const val ADMIN_GOMOBILE_SMARTCOURTS_CARD_EXPANDING_TAP =
        "admin_gomobile_smartcourts_card_expanding_tap"

    /**
     * List-level start and stop use admin_gomobile_smartcourts_, while the per-card ones below use
     * admin_gomobile_card_, so each action has two separate names.
     */
    const val ADMIN_GOMOBILE_SMARTCOURTS_START_SESSION_BUTTON_CLICK =
        "admin_gomobile_smartcourts_start_session_button_click"
    const val ADMIN_GOMOBILE_SMARTCOURTS_STOP_SESSION_BUTTON_CLICK =
        "admin_gomobile_smartcourts_stop_session_button_click"

    // admin_gomobile_smartcourts_multi_select_button_click
    const val ADMIN_GOMOBILE_SMARTCOURTS_MULTI_SELECT_BUTTON_CLICK =
        "admin_gomobile_smartcourts_multi_select_button_click"


    // admin_gomobile_aiming_session_zoom_changing_click
    const val ADMIN_GOMOBILE_AIMING_SESSION_ZOOM_CHANGING_CLICK =
        "admin_gomobile_aiming_session_zoom_changing_click"

    // admin_gomobile_aiming_session_custom_mode_transition
    const val ADMIN_GOMOBILE_AIMING_SESSION_CUSTOM_MODE_TRANSITION =
        "admin_gomobile_aiming_session_custom_mode_transition"

    // admin_gomobile_aiming_session_camera_settings_icon_click
    const val ADMIN_GOMOBILE_AIMING_SESSION_CAMERA_SETTINGS_ICON_CLICK =
        "admin_gomobile_aiming_session_camera_settings_icon_click"

    // admin_gomobile_aiming_session_daylight_mode_click
    const val ADMIN_GOMOBILE_AIMING_SESSION_DAYLIGHT_MODE_CLICK =
        "admin_gomobile_aiming_session_daylight_mode_click"

    // admin_gomobile_aiming_session_nightlight_mode_click
    const val ADMIN_GOMOBILE_AIMING_SESSION_NIGHTLIGHT_MODE_CLICK =
        "admin_gomobile_aiming_session_nightlight_mode_click"
    // GOMOBILE CARD
    const val ADMIN_GOMOBILE_CARD_SETTINGS_BUTTON_CLICK =
        "admin_gomobile_card_settings_button_click"

    /**
     * Start and stop aiming sit on the camera card; the aiming-session constants above (zoom,
     * custom mode transition, camera settings icon, daylight and nightlight) all start
     * admin_gomobile_aiming_session_.
     */
    const val ADMIN_GOMOBILE_CARD_CAMERA_CARD_START_AIMING_BUTTON_CLICK =
        "admin_gomobile_card_camera_card_start_aiming_button_click"
    const val ADMIN_GOMOBILE_CARD_CAMERA_CARD_STOP_AIMING_BUTTON_CLICK =
        "admin_gomobile_card_camera_card_stop_aiming_button_click"

    /**
     * The camera-card view click and the card preview click below have different values,
     * camera_card_view_button_click and card_preview_button_click.
     */
    const val ADMIN_GOMOBILE_CARD_CAMERA_CARD_VIEW_BUTTON_CLICK =
        "admin_gomobile_card_camera_card_view_button_click"

    const val ADMIN_GOMOBILE_CARD_PREVIEW_BUTTON_CLICK =
        "admin_gomobile_card_preview_button_click"

    const val ADMIN_GOMOBILE_CARD_START_SESSION_BUTTON_CLICK =
        "admin_gomobile_card_start_session_button_click"
    const val ADMIN_GOMOBILE_CARD_STOP_SESSION_BUTTON_CLICK =
        "admin_gomobile_card_stop_session_button_click"

    /**
     * Live replay and share session match ADMIN_SMARTCOURT_CARD_ constants of the same names; the
     * gomobile card has no angle-court or service-court constants.
     */
    const val ADMIN_GOMOBILE_CARD_LIVE_REPLAY_BUTTON_CLICK =
        "admin_gomobile_card_live_replay_button_click"
    const val ADMIN_GOMOBILE_CARD_SHARE_SESSION_CLICK =
        "admin_gomobile_card_share_session_click"

    const val ADMIN_GOMOBILE_CARD_X_BUTTON_CLICK =
        "admin_gomobile_card_x_button_click"

    const val ADMIN_GOMOBILE_CARD_INFO_BUTTON_CLICK =
        "admin_gomobile_card_info_button_click"
    const val ADMIN_GOMOBILE_CARD_SCOREBOARD_BUTTON_CLICK =
        "admin_gomobile_card_scoreboard_button_click"
    /**
     * Last constant in the object; a new event name is added as another const val String, and
     * because callers inline the literal, editing a value here leaves earlier compiled code on the
     * old text.
     */
    const val ADMIN_GOMOBILE_CARD_LINK_TO_STREAM_BUTTON_CLICK =
        "admin_gomobile_card_link_to_stream_button_click"
}
