/*
 * Translates white balance presets between action type strings and contiguous ids 0 to 6. Both
 * lookups return the first matching entry and default to Auto, so an unrecognised stored value
 * quietly becomes automatic white balance.
 */
package com.aldevia.common.entities.aimingsettings

enum class CameraWhiteBalanceMode(val actionType: String,
                                  val actionId: Long) {
    Off("white_balance_off", 0L),

    Auto("white_balance_auto", 1L),

    Daylight("white_balance_daylight", 2L),

    Shade("white_balance_shade", 3L),

    Twilight("white_balance_twilight", 4L),

    Fluorescent("white_balance_fluorescent", 5L),

    Incandescent("white_balance_incandescent", 6L);

    companion object {
        /**
         * Matching ignores case, so "White_Balance_Shade" finds Shade.
         */
        fun getByActionType(actionType: String): CameraWhiteBalanceMode {
            values().forEach {
                if (it.actionType.equals(actionType, true)) {
                    return it
                }
            }
            return Auto
        }

        /**
         * An out-of-range id such as 9 gives Auto.
         */
        fun getByActionId(actionId: Long): CameraWhiteBalanceMode {
            values().forEach {
                if (it.actionId == actionId) {
                    return it
                }
            }
            return Auto
        }
    }
}
