/*
 * Maps anti-flicker settings between a string action type and a numeric action id, ranging 0 to 3.
 * Both lookups scan every entry in order and fall back to Auto when nothing matches, so callers
 * never get null.
 */
package com.aldevia.common.entities.aimingsettings

enum class CameraAntiFlickerMode(val actionType: String,
                                 val actionId: Long) {
    Off("anti_flicker_off", 0L),

    Auto("anti_flicker_auto", 1L),

    @Suppress("EnumEntryName", "SpellCheckingInspection")
    _50Hz("anti_flicker_50Hz", 2L),

    @Suppress("EnumEntryName", "SpellCheckingInspection")
    _60Hz("anti_flicker_60Hz", 3L);

    companion object {
        /**
         * Matching ignores case, so "ANTI_FLICKER_50HZ" still resolves to _50Hz.
         */
        fun getByActionType(actionType: String): CameraAntiFlickerMode {
            values().forEach {
                if (it.actionType.equals(actionType, true)) {
                    return it
                }
            }
            return Auto
        }

        fun getByActionId(actionId: Long): CameraAntiFlickerMode {
            values().forEach {
                if (it.actionId == actionId) {
                    return it
                }
            }
            // Unknown ids such as 7 or -1 also yield Auto.
            return Auto
        }
    }
}
