/*
 * Defines a string-keyed catalogue of message types: each constant holds a wire key, and most also
 * carry an identical @SerialName. kotlinx.serialization encodes and decodes a constant by its
 * @SerialName when one is present, and by its constant name otherwise. messageTypeByKey turns a
 * raw key into a constant by scanning every value, so the serialized form and the key lookup line
 * up only for the annotated constants. No state is shared and the class has no required call
 * order.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BroadcastCenterMessageType(val key: String) {

    @SerialName("live_court_online")
    LIVE_COURT_ONLINE("live_court_online"),

    @SerialName("live_court_offline")
    LIVE_COURT_OFFLINE("live_court_offline"),

    @SerialName("live_court_operation_idle")
    LIVE_COURT_OPERATION_IDLE("live_court_operation_idle"),


    @SerialName("report_scheduled_session_immediate_start_succeeded")
    REPORT_SCHEDULED_SESSION_IMMEDIATE_START_SUCCEEDED("report_scheduled_session_immediate_start_succeeded"),

    @SerialName("report_scheduled_session_immediate_start_failed")
    REPORT_SCHEDULED_SESSION_IMMEDIATE_START_FAILED("report_scheduled_session_immediate_start_failed"),

    @SerialName("report_scheduled_session_delayed_start_failed")
    REPORT_SCHEDULED_SESSION_DELAYED_START_FAILED("report_scheduled_session_delayed_start_failed"),

    @SerialName("report_scheduled_session_delayed_start_succeeded")
    REPORT_SCHEDULED_SESSION_DELAYED_START_SUCCEEDED("report_scheduled_session_delayed_start_succeeded"),

    @SerialName("live_court_operation_active")
    LIVE_COURT_OPERATION_ACTIVE("live_court_operation_active"),

    @SerialName("live_court_operation_faulted")
    LIVE_COURT_OPERATION_FAULTED("live_court_operation_faulted"),

    /**
     * From here the constant names drop or change the prefix of the key, for example
     * "broadcasting_activated" maps to LIVE_COURT_BROADCASTING_ACTIVATED, so valueOf on a key
     * string throws and lookups must go through messageTypeByKey.
     */
    @SerialName("broadcasting_activated")
    LIVE_COURT_BROADCASTING_ACTIVATED("broadcasting_activated"),

    @SerialName("broadcasting_inactivated")
    LIVE_COURT_BROADCASTING_INACTIVATED("broadcasting_inactivated"),

    @SerialName("scheduled_session_starting")
    LIVE_COURT_SCHEDULED_SESSION_STARTING("scheduled_session_starting"),

    @SerialName("scheduled_session_started")
    LIVE_COURT_SCHEDULED_SESSION_STARTED("scheduled_session_started"),

    @SerialName("scheduled_session_start_faulted")
    LIVE_COURT_SCHEDULED_SESSION_START_FAULTED("scheduled_session_start_faulted"),

    @SerialName("scheduled_session_stopping")
    LIVE_COURT_SCHEDULED_SESSION_STOPPING("scheduled_session_stopping"),

    @SerialName("scheduled_session_stopped")
    LIVE_COURT_SCHEDULED_SESSION_STOPPED("scheduled_session_stopped"),

    @SerialName("scheduled_session_stop_faulted")
    LIVE_COURT_SCHEDULED_SESSION_STOP_FAULTED("scheduled_session_stop_faulted"),

    @SerialName("live_court_display_name_changed")
    LIVE_COURT_DISPLAY_NAME_CHANGED("live_court_display_name_changed"),

    @SerialName("participant_left")
    LIVE_COURT_PARTICIPANT_LEFT("participant_left"),

    @SerialName("participant_joined")
    LIVE_COURT_PARTICIPANT_JOINED("participant_joined"),

    @SerialName("scheduled_session_updated") // different from  scheduled_session_started
    LIVE_COURT_SCHEDULED_SESSION_UPDATED("scheduled_session_updated"),

    /**
     * The "bc_" prefix makes this a separate key, so "scheduled_session_updated" resolves only to
     * the constant above and never to this one.
     */
    @SerialName("bc_scheduled_session_updated") // different from  scheduled_session_started
    BC_LIVE_COURT_SCHEDULED_SESSION_UPDATED("bc_scheduled_session_updated"),

    @SerialName("recording_activated")
    LIVE_COURT_RECORDING_ACTIVATED("recording_activated"),

    @SerialName("recording_inactivated")
    LIVE_COURT_RECORDING_INACTIVATED("recording_inactivated"),


    /**
     * The GO_CAMERA_ names carry keys that start with "live_court_", so searching the code for the
     * key text will not find these constant names.
     */
    @SerialName("live_court_battery_low")
    GO_CAMERA_BATTERY_LOW_EVENT("live_court_battery_low"),


    @SerialName("live_court_battery_ending")
    GO_CAMERA_BATTERY_ENDING_EVENT("live_court_battery_ending"),


    @SerialName("live_court_battery_ended")
    GO_CAMERA_BATTERY_ENDED_EVENT("live_court_battery_ended"),

    @SerialName("live_court_internet_low")
    GO_CAMERA_INTERNET_LOW_EVENT("live_court_internet_low"),

    @SerialName("live_court_internet_none")
    GO_CAMERA_INTERNET_NONE_EVENT("live_court_internet_none"),

    @SerialName("live_court_camera_moving")
    GO_CAMERA_CAMERA_MOVING_EVENT("live_court_camera_moving"),

    @SerialName("live_court_livestream_failed")
    GO_CAMERA_LIVESTREAM_FAILED_EVENT("live_court_livestream_failed"),

    ZOOM_INCREASE_VALUE("zoom_increase_value"),
    ZOOM_DECREASE_VALUE("zoom_decrease_value"),
    EXPOSURE_INCREASE_VALUE("exposure_increase_value"),
    EXPOSURE_DECREASE_VALUE("exposure_decrease_value"),

    FOCUS_MODE_AUTO("focus_mode_auto"),
    FOCUS_MODE_OFF("focus_mode_off"),

    WHITE_BALANCE_AUTO("white_balance_auto"),
    WHITE_BALANCE_OFF("white_balance_off"),
    WHITE_BALANCE_DAYLIGHT("white_balance_daylight"),
    WHITE_BALANCE_SHADE("white_balance_shade"),
    WHITE_BALANCE_TWILIGHT("white_balance_twilight"),
    WHITE_BALANCE_FLUORESCENT("white_balance_fluorescent"),
    WHITE_BALANCE_INCANDESCENT("white_balance_incandescent"),

    ANTI_FLICKER_OFF("anti_flicker_off"),
    ANTI_FLICKER_AUTO("anti_flicker_auto"),
    /**
     * The key keeps an upper-case "Hz", and messageTypeByKey compares with case-sensitive
     * equality, so "anti_flicker_50hz" does not match and falls back.
     */
    ANTI_FLICKER_50HZ("anti_flicker_50Hz"),
    ANTI_FLICKER_60HZ("anti_flicker_60Hz"),

    NOISE_REDUCTION_OFF("noise_reduction_off"),
    NOISE_REDUCTION_MINIMAL("noise_reduction_minimal"),
    NOISE_REDUCTION_HIGH_QUALITY("noise_reduction_high_quality"),

    /**
     * The key is not the lower-cased name here: EXPOSURE_TIME_MILLISECONDS maps to
     * "exposure_time_milliseconds_set_value", and GAIN maps to "gain_set_value".
     */
    EXPOSURE_TIME_MILLISECONDS("exposure_time_milliseconds_set_value"),
    BATTERY_LEVEL("battery_level_set_value"),
    GAIN("gain_set_value"),

    CHARGING_STOP("battery_charging_stop"),
    CHARGING_START("battery_charging_start"),

    DAYLIGHT_MODE("daylight_mode"),
    NIGHTLIGHT_MODE("nightlight_mode"),

    SOUND_ON("sound_on_set_value"),
    SHOW_DEBUG_OVERLAY("show_debug_overlay_set_value"),


    @SerialName("google_cloud_virtual_machine_creating")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_CREATING("google_cloud_virtual_machine_creating"),

    @SerialName("google_cloud_virtual_machine_deleted")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_DELETED("google_cloud_virtual_machine_deleted"),

    @SerialName("google_cloud_virtual_machine_active")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_ACTIVE("google_cloud_virtual_machine_active"),

    @SerialName("google_cloud_virtual_machine_sweeping")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_SWEEPING("google_cloud_virtual_machine_sweeping"),

    @SerialName("google_cloud_virtual_machine_reserved")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_RESERVED("google_cloud_virtual_machine_reserved"),

    @SerialName("virtual_machine_live_station_online")
    VIRTUAL_MACHINE_LIVE_STATION_ONLINE("virtual_machine_live_station_online"),

    @SerialName("google_cloud_virtual_machine_cancelled")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_CANCELLED("google_cloud_virtual_machine_cancelled"),


    @SerialName("google_cloud_virtual_machine_rescheduled")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_RESCHEDULED("google_cloud_virtual_machine_rescheduled"),

    @SerialName("google_cloud_virtual_machine_deleting")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_DELETING("google_cloud_virtual_machine_deleting"),

    @SerialName("google_cloud_virtual_machine_changed")
    GOOGLE_CLOUD_VIRTUAL_MACHINE_CHANGED("google_cloud_virtual_machine_changed"),

    @SerialName("highlight_video_created")
    HIGHLIGHT_VIDEO_CREATION_SUCCEEDED("highlight_video_created"),

    @SerialName("purchase_highlights_succeeded")
    PURCHASE_HIGHLIGHTS_SUCCEEDED("purchase_highlights_succeeded"),

    /**
     * The semicolon ends the constant list, which Kotlin requires before the companion object.
     */
    @SerialName("purchase_highlights_failed")
    PURCHASE_HIGHLIGHTS_FAILED("purchase_highlights_failed");

    companion object {

        // Unknown keys fall back to LIVE_COURT_SCHEDULED_SESSION_STOP_FAULTED
        fun messageTypeByKey(key: String): BroadcastCenterMessageType{
            // Scans the constants in declaration order and returns the first whose key is equal to
            // the argument, for example "participant_joined" gives LIVE_COURT_PARTICIPANT_JOINED.
            // values() builds a fresh array on each call, so each lookup costs a copy plus a
            // linear scan.
            values().forEach { if (it.key == key) return it }
            // The fallback is an ordinary constant, so a caller cannot tell an unknown key such as
            // "PARTICIPANT_JOINED" from a real "scheduled_session_stop_faulted" message.
            return LIVE_COURT_SCHEDULED_SESSION_STOP_FAULTED
        }

    }
}
