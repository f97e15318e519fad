/*
 * Holds one notification in a single shape and maps type values from other notification types onto
 * its own CommonType. Callers pass a source type to commonTypeByOther and store the result in the
 * type field. The optional videoId and sessionId default to null.
 */
package com.aldevia.common.entities

import com.aldevia.common.entities.broadcastcenter.HighlightsType
import com.aldevia.common.entities.broadcastcenter.SessionStartWarningType
import com.aldevia.common.repositories.broadcastcenter.notifications.GoMobileNotificationType

data class CommonNotification(
    val eventId: Long,
    val type: CommonType,
    val liveCourtId: Long?,
    val priorityLevel: Long,
    val message: String,
    val videoId: Int? = null,
    val sessionId: Int? = null
) {
    enum class CommonType {
        BATTERY_LOW,
        BATTERY_ENDING,
        BATTERY_ENDED,
        INTERNET_LOW,
        INTERNET_NONE,
        CAMERA_MOVING,
        STREAMING_FAILED,
        IMMEDIATE_SUCCEED,
        IMMEDIATE_FAILED,
        SCHEDULED_FAILED,
        SCHEDULED_SUCCEED,
        HIGHLIGHT_CREATED,
        NONE;

        companion object {
            /**
             * Generic over any input, so a value of an unrelated type, or null, matches no branch
             * and yields NONE. Branches are checked top to bottom and the first match wins.
             */
            fun <T> commonTypeByOther(type: T): CommonType {
                return when {
                    type == GoMobileNotificationType.BatteryLow -> BATTERY_LOW
                    type == GoMobileNotificationType.BatteryEnding -> BATTERY_ENDING
                    type == GoMobileNotificationType.BatteryEnded -> BATTERY_ENDED
                    type == GoMobileNotificationType.InternetLow -> INTERNET_LOW
                    type == GoMobileNotificationType.InternetNone -> INTERNET_NONE
                    type == GoMobileNotificationType.CameraMoving -> CAMERA_MOVING
                    type == GoMobileNotificationType.StreamingFailed -> STREAMING_FAILED
                    // From here on the checks use reference identity rather than equals, so only
                    // the very same constant object matches.
                    type === SessionStartWarningType.IMMEDIATE_SUCCEED -> IMMEDIATE_SUCCEED
                    type === SessionStartWarningType.IMMEDIATE_FAILED -> IMMEDIATE_FAILED
                    type === SessionStartWarningType.SCHEDULED_SUCCEED -> SCHEDULED_SUCCEED
                    type === SessionStartWarningType.SCHEDULED_FAILED -> SCHEDULED_FAILED
                    type === HighlightsType.HIGHLIGHT_CREATED -> HIGHLIGHT_CREATED
                    else -> NONE
                }
            }
        }
    }
}
