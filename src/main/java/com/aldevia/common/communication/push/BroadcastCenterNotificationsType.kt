/*
 * Gives the string codes of broadcast-center push notifications a typed enum form. Each constant
 * stores its code twice: as its @SerialName, which kotlinx.serialization uses when it decodes a
 * payload, and as typeName, which getByName uses to look up a raw string. The two copies must
 * change together, or decoded payloads and manual lookups will disagree about which code maps to
 * which constant.
 */
package com.aldevia.common.communication.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BroadcastCenterNotificationsType(val typeName: String) {
   @SerialName("report_scheduled_session_immediate_start_succeeded")
   REPORT_SCHEDULED_SESSION_IMMEDIATE_START_SUCCEEDED("report_scheduled_session_immediate_start_succeeded"),

   @SerialName("report_scheduled_session_immediate_start_failed")
   REPORT_SCHEDULED_SESSION_IMMEDIATE_START_FAILED("report_scheduled_session_immediate_start_failed"),

   @SerialName("report_scheduled_session_delayed_start_failed")
   REPORT_SCHEDULED_SESSION_DELAYED_START_FAILED("report_scheduled_session_delayed_start_failed"),

   @SerialName("report_scheduled_session_delayed_start_succeeded")
   REPORT_SCHEDULED_SESSION_DELAYED_START_SUCCEEDED("report_scheduled_session_delayed_start_succeeded"),

   /**
    * From here on, constant names drop the live_court_ or scheduled_session_ prefix of their
    * codes, so name differs from typeName and valueOf cannot stand in for getByName.
    */
   @SerialName("live_court_operation_faulted")
   COURT_OPERATION_FAULTED("live_court_operation_faulted"),

   @SerialName("scheduled_session_start_faulted")
   SESSION_START_FAULTED("scheduled_session_start_faulted"),

   @SerialName("scheduled_session_stop_faulted")
   SESSION_STOP_FAULTED("scheduled_session_stop_faulted"),

   @SerialName("live_court_operation_idle")
   COURT_OPERATION_IDLE("live_court_operation_idle"),

   @SerialName("scheduled_session_reset")
   SCHEDULED_SESSION_RESET("scheduled_session_reset"),

   @SerialName("mpc_video_created")
   MPC_VIDEO_CREATED("mpc_video_created"),

   @SerialName("live_court_camera_moving")
   CAMERA_MOVING("live_court_camera_moving"),

   @SerialName("live_court_battery_low")
   BATTERY_LOW("live_court_battery_low"),

   @SerialName("live_court_battery_ending")
   BATTERY_ENDING("live_court_battery_ending"),

   @SerialName("live_court_battery_ended")
   BATTERY_ENDED("live_court_battery_ended"),

   @SerialName("live_court_internet_low")
   INTERNET_LOW("live_court_internet_low"),

   @SerialName("live_court_internet_none")
   INTERNET_NONE("live_court_internet_none"),

   @SerialName("live_court_livestream_failed")
   LIVESTREAM_FAILED("live_court_livestream_failed"),

   /**
    * The semicolon after the last constant is required because the enum body goes on to declare a
    * companion object.
    */
   @SerialName("highlight_video_creation_succeeded")
   HIGHLIGHT_VIDEO_CREATION_SUCCEEDED("highlight_video_creation_succeeded");

   companion object {
      /**
       * Scans the constants in declaration order and compares typeName exactly and
       * case-sensitively. For example, "live_court_battery_low" returns BATTERY_LOW, while
       * "LIVE_COURT_BATTERY_LOW", an empty string or an unknown code returns null rather than
       * throwing.
       */
      fun getByName(typeName: String): BroadcastCenterNotificationsType? {
         BroadcastCenterNotificationsType.values().forEach { broadcastCenterNotificationsType ->
            if (broadcastCenterNotificationsType.typeName == typeName) {
               return broadcastCenterNotificationsType
            }
         }
         return null
      }
   }
}
