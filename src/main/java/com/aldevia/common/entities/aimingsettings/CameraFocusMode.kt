/*
 * Translates focus settings between an action type string and a numeric id, 0 or 1. Either lookup
 * returns Autofocus for unmatched input, so callers never receive null.
 */
package com.aldevia.common.entities.aimingsettings

enum class CameraFocusMode(val actionType: String,
                           val actionId: Long) {
    Off("focus_mode_off", 0L),

    Autofocus("focus_mode_auto", 1L);

    companion object {
        /**
         * The comparison ignores case, so "FOCUS_MODE_OFF" finds Off.
         */
        fun getByActionType(actionType: String): CameraFocusMode {
            values().forEach {
                if (it.actionType.equals(actionType, true)) {
                    return it
                }
            }
            return Autofocus
        }

        fun getByActionId(actionId: Long): CameraFocusMode {
            values().forEach {
                if (it.actionId == actionId) {
                    return it
                }
            }
            // An id of 5, for example, maps to Autofocus.
            return Autofocus
        }
    }
}
