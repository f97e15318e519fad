/*
 * Fixed event-name strings for Firebase logging, covering clips, the video player, sessions,
 * facilities and seeking. Fields of an interface are implicitly public, static and final, so
 * callers use FirebaseEvents.NAME. The string values, not the constant names, are what get
 * recorded, so changing a value starts a separate event series.
 */
package com.aldevia.main.utils.logging;

public interface FirebaseEvents {

	String CREATE_CLIP_CLICK = "create_clip_click";
	String CREATE_CLIP_STATE_ENABLED = "create_clip_state_enabled";
	String DRAWER_TOOLS_ENABLED = "drawer_tools_enabled";
	String SHARE_CLIP = "share_clip";
	String DELETE_CLIP = "delete_clip";
	String WATCH_LIVE_AND_VOD = "watch_live_and_vod";
	String VIDEO_ZOOM_USED = "video_zoom_used";
	String CAMERA_CHANGED = "camera_changed";
	String FRAME_BY_FRAME_USED = "frame_by_frame_used";
	String INSTANT_REPLAY_ASKED = "instant_replay_asked";
	/**
	 * The recorded string differs from the constant name and ties the event to instant replay.
	 */
	String FULL_VIDEO_ASKED = "full_video_asked_inst_repay";
	String GO_TO_PIP_MODE = "go_to_pip_mode";
	String GO_TO_MULTICOURT = "go_to_multicourt";
	String SHARE_VIDEO_FROM_PLAYER = "share_video_from_player";
	String RECORDING_VIDEO = "recording_video";
	String PLAYING_VIDEO_FROM_SERVER = "playing_video_from_server";
	String PLAYING_LOCAL_VIDEO = "playing_local_video";
	String VIDEO_PLAYING_ERROR = "video_playing_error";
	String SCAN_QR = "scan_qr";
	String MANUALLY_LOGIN_TO_COURT = "manually_login_to_court";
	String PURCHASE_VOD_SUCCESS = "purchase_vod_success";
	/**
	 * Callers use this constant name, while the recorded value is "purchase_vod_failed".
	 */
	String PURCHASE_VOD_FAILDED = "purchase_vod_failed";
	String SESSION_STARTED = "session_started";
	String SESSION_START_FAILED = "session_start_failed";
	String DELETE_ACTIVITY = "delete_activity";
	String EDIT_ACTIVITY_NAME = "edit_activity_name";
	String EDIT_SESSION_NAME = "edit_session_name";
	/**
	 * SHARE_SESSION and SHARE_SESSION_FROM_FEED record the same action from two places, told apart
	 * by their suffixes.
	 */
	String SHARE_SESSION = "share_session_from_activity";
	String SHARE_SESSION_FROM_FEED = "share_session_from_my_feed";
	String SEARCH_BTN_CLICK = "activity_search_button_click";
	String CREATE_CLIP_FROM_EVENTS = "create_clip_from_event";
	String CHOICE_COACH_FACILITIES = "choice_coach_facilities";
	/**
	 * Selecting and unselecting a favourite facility are recorded as "added" and "removed".
	 */
	String FAVORITE_FACILITIES_SELECTED = "favorite_facilities_added";
	String FAVORITE_FACILITIES_UNSELECTED = "favorite_facilities_removed";
	String SEARCH_FACILITES = "search_facilities";
	String SUBSCRIBE_TO_FACILITY = "subscribe_to_facility";
	String FILTERED_STREAM_BY_SPORT_TYPE = "filtered_stream_by_sport_type";
	/**
	 * The recorded name carries a "_web" suffix that the constant name lacks.
	 */
	String GO_TO_RECENT_VIDEOS = "go_to_recent_videos_web";
	String WRITE_EMAIL_TO_FACILITY = "write_email_to_facility";
	String GO_TO_FACILITY_WEB_PAGE = "go_to_facility_web_site";
	String ADD_GROUP_TO_SESSION = "add_group_to_session";
	String JOIN_SESSION = "join_session";
	String START_SESSION = "start_session";
	String STOP_SESSION = "stop_session";
	String LEAVE_COURT = "leave_court";
	String CREATE_TAG_EVENT = "create_tag_event";
	String FILTER_EVENTS_PLAYER = "filter_events_from_player";
	String TOGGLE_FILTER_EVENTS = "toggle_filter_events";
	String CREATE_BOOKMARK = "create_bookmark";
	String ADD_VIDEO = "add_video_to_session";
	String IMPORT_VIDEO = "import_video";
	String DELETE_CAMERA = "delete_camera";
	String VIDEO_SPEED_CHANGED = "video_speed_changed";
	String SHARE_LIVE_STREAM = "share_live_steam";
	String SHARE_PRIVATE_SESSION = "share_private_session";
	/**
	 * Forward and backward seeks of 10 and 5 seconds are four separate events, so each control is
	 * counted on its own.
	 */
	String REWIND_FORWARD_10_SEC = "rewind_forward_10_sec";
	String REWIND_BACKWARD_10_SEC = "rewind_backward_10_sec";
	String REWIND_FORWARD_5_SEC = "rewind_forward_5_sec";
	String REWIND_BACKWARD_5_SEC = "rewind_backward_5_sec";
}
