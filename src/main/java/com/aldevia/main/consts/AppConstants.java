/*
 * Holds integer request codes for activity results, plus a few shared limits and keys; the private
 * constructor stops anyone making instances.
 */
package com.aldevia.main.consts;

public final class AppConstants {
    public static long ANIMATION_DURATION = 300;
    public static int MIN_PASSWORD_LENGTH = 6;
    public static final int REQUEST_ACTIVITY_INVALIDATE = 111;
    public static int REQUEST_LOGIN = 112;
    public static int REQUEST_CAMERA_SIMPLE = 93;
    public static int REQUEST_NOTIFICATIONS = 1210;
    /**
     * Derived from the camera code: 93 minus 5 gives 88.
     */
    public static int REQUEST_VIDEO_PROJECTS = REQUEST_CAMERA_SIMPLE - 5;
    /**
     * Request for profile photo location choose.
     */
    public static int REQUEST_PROFILE_LOCATION = 120;
    public static int REQUEST_SUBSCRIPTION_PURCHASE = 311;
    public static int REQUEST_SUBSCRIPTION_MANAGEMENT = 312;
    public static int REQUEST_FACILITY_SUBSCRIPTION = 119;
    public static int REQUEST_LOGIN_SINGLE = 113;
    public static String REQUEST_TYPE_CAMERA_UPDATE = "request_type_camera_update";

    private AppConstants() {
    }

    public enum RequestCode {
        TAGGING_LIST,
        LOGIN_ADD_GROUP,
        LOGIN_PAYMENT, LOGIN_COURT, LOGIN_START, SCAN, LOGIN_INTRO,
        GPS_ENABLE, APP_UPDATES;

        /**
         * @return unique code for start for result.
         */
        public int code() {
            // Codes follow declaration order, from TAGGING_LIST at 100 to APP_UPDATES at 108, so
            // reordering or inserting members shifts them; three more members would reach 111, the
            // invalidate request code.
            return ordinal() + 100;
        }
    }
}
