/*
 * Translates noise reduction settings between action type strings and numeric ids 0 to 2. Unlike
 * the anti-flicker, focus and white balance lookups, unmatched input here falls back to Off rather
 * than an automatic mode.
 */
package com.aldevia.common.entities.aimingsettings

enum class CameraNoiseReductionMode(val actionType: String,
                                    val actionId: Long) {
    Off("noise_reduction_off", 0L),

    Minimal("noise_reduction_minimal", 1L),

    @Suppress("EnumEntryName", "SpellCheckingInspection")
    HighQuality("noise_reduction_high_quality", 2L);

    companion object {
        /**
         * Case is ignored, and an unknown string such as "noise_reduction_fast" resolves to Off.
         */
        fun getByActionType(actionType: String): CameraNoiseReductionMode {
            values().forEach {
                if (it.actionType.equals(actionType, true)) {
                    return it
                }
            }
            return Off
        }

        fun getByActionId(actionId: Long): CameraNoiseReductionMode {
            values().forEach {
                if (it.actionId == actionId) {
                    return it
                }
            }
            // An id of 3 or higher returns Off, not HighQuality.
            return Off
        }
    }
}
