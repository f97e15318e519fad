/*
 * Lists scope modes with name, type and id, and resolves one by name or id with Daylight as
 * fallback.
 */
package com.aldevia.common.entities.aimingsettings

enum class SettingsScopeMode (
    val actionName: String,
    val actionType: String,
    val actionId: Long
) {
    Daylight("DAYLIGHT", "daylight_mode", 1),
    Nightlight("NIGHTLIGHT", "nightlight_mode", 2),
    DaylightCustom("DAYLIGHT_CUSTOM", "daylight_custom_mode", 10),
    NightlightCustom("NIGHTLIGHT_CUSTOM", "nightlight_custom_mode", 20);

    companion object {
        fun getByActionName(actionType: String): SettingsScopeMode {
            // Matches actionName ignoring case, so "nightlight" gives Nightlight; no match gives
            // Daylight.
            return values().firstOrNull { it.actionName.equals(actionType, ignoreCase = true)  } ?: Daylight
        }

        fun getByActionId(actionId: Long): SettingsScopeMode {
            // Unmatched ids, such as 3, give Daylight.
            return values().firstOrNull { it.actionId == actionId } ?: Daylight
        }
    }
}
