/*
 * Names the SharedPreferences keys under which the app keeps user, session, upload and station
 * data on the device. Stored values persist across launches, so changing any string leaves earlier
 * data under the old key, where reads no longer find it and return the supplied default instead.
 */
package com.aldevia.main.consts;

/**
 * Representing all storage keys that can be used by applications
 */
public interface StorageConstants {
    //SHARED PREF
    //user related
    String SHARED_USER_TOKEN = "shared_user_token";
    /**
     * The token and profile keys have no trailing underscore, while most of this group does; keys
     * are matched exactly.
     */
    String SHARED_USER_PROFILE = "shared_user_profile";
    String SHARED_USER_ISSUBSCRIBED = "shared_user_issubscribed_";
    String SHARED_LOCATION_UPDATE_REQUESTED = "shared_location_update_requested_";
    String SHARED_ALDEVIA_ID = "shared_aldevia_id_";
    String SHARED_SPORT = "shared_sport_";
    String SHARED_COACH = "shared_coach_type_";
    String SHARED_PARENTAL_ACTIVATED = "shared_parental_activated_";
    /**
     * The value differs from the constant name, so stored entries appear under videos_to_upload.
     */
    String NEED_TO_UPLOAD_VIDEOS = "videos_to_upload";
    String PERFORM_UPDATE_FCM_TOKEN = "perform_update_fcm_token_";
    String SHARED_FCM_REGISTRATION_ID = "shared_activity_alive_";
    String SHARED_FCM_TOKEN = "shared_fcm_token_";
    String SHARED_RENAMING_SESSION_SHOWN_AT_FIRST = "shared_rename_session_shown_at_first";
    String SHARED_EMAIL = "shared_email_";
    String SHARED_FIRSTNAME = "shared_firstname_";
    String SHARED_LASTNAME = "shared_lastname_";
    String SHARED_PASSWORD = "shared_password_";
    String SHARED_LIST_OF_COUNTRIES = "shared_list_of_countries_";
    String SHARED_IMAGE_URL = "shared_image_url_";
    String SHARED_METRICS = "shared_metrics_";
    String SHARED_BC_SESSION_MODE = "shared_bc_session_mode_";
    String SHARED_BC_USE_SAVED_DESTINATION = "shared_use_saved_destination_";

    //coachpro related
    String SHARED_COACH_PUPILS = "shared_coach_pupils";
    String SHARED_LOGIN = "shared_login_";
    String SHARED_SHOW_CREATE_CLIP_HINT = "shared_create_clip_hint_";
    String GUEST = "shared_guest";
    String VIDEO_UPLOADING_TYPE = "video_uploading_type_";
    /**
     * The value says phone memory while the constant says memory; entries are stored under the
     * value.
     */
    String IS_SAVE_VIDEO_TO_MEMORY = "save_video_to_phone_memory_";
    String SESSION_VIDEO = "shared_video_";

    //livescreen related
    String SHARED_STATION_QR = "shared_station_qr_";

    //pro related
    String SHARED_HUBNAME = "shared_hubname_";
    String SHARED_HUBSIGNATURE = "shared_hubsignature_";
    String SHARED_ACTIVITY_ALIVE = "shared_activity_alive_";
    String SHARED_ACTIVITY_NAME = "shared_activity_name_";
    /**
     * This one has no trailing underscore, like the token and profile keys at the top.
     */
    String SHARED_VOD_PAY_TYPE = "shared_vod_pay_type";

}
