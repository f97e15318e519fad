/*
 * Defines a closed set of notification kinds. Each kind is a singleton with a numeric id and a
 * marker interface for its battery, internet or camera moving group. The companion maps an id back
 * to its kind.
 */
package com.aldevia.common.repositories.broadcastcenter.notifications

sealed class GoMobileNotificationType(val typeId: Long) {

    object BatteryLow : GoMobileNotificationType(2100L), BatteryType
    object BatteryEnding : GoMobileNotificationType(3100L), BatteryType
    object BatteryEnded : GoMobileNotificationType(3101L), BatteryType
    object InternetLow : GoMobileNotificationType(3200L), InternetType
    object InternetNone : GoMobileNotificationType(3201L), InternetType
    object CameraMoving : GoMobileNotificationType(3300L), CameraMovingType
    object StreamingFailed : GoMobileNotificationType(3400L), InternetType

    companion object {
        /**
         * Scans listSubclasses in order and returns the first kind whose typeId equals id, or null
         * for an unknown id. For example, 3201 gives InternetNone and 9999 gives null.
         */
        fun getFromId(id: Long): GoMobileNotificationType? {
            for (typeSearchItem in listSubclasses) {
                if (typeSearchItem?.typeId == id) {
                    return typeSearchItem
                }
            }
            return null
        }

        private val listSubclasses = listOf(
            BatteryLow,
            BatteryEnding,
            BatteryEnded,
            InternetLow,
            InternetNone,
            CameraMoving,
            StreamingFailed
        )
    }
}
