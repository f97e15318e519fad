/*
 * Names the command strings for Go Mobile camera control, split between switching to a fixed mode
 * and setting an adjustable value. The mode-switch strings equal the actionType strings of the
 * focus, white balance, anti-flicker and noise reduction enums, so such an actionType passed to
 * getByCommand finds its command.
 */
package com.aldevia.common.entities.aimingsettings

enum class GoMobileCameraCommand(val command: String) {
    //Go Mobile switchable modes
    ZoomIncreaseValue("zoom_increase_value"),
    ZoomDecreaseValue("zoom_decrease_value"),
    ExposureIncreaseValue("exposure_increase_value"),
    ExposureDecreaseValue("exposure_decrease_value"),
    FocusModeAuto("focus_mode_auto"),
    FocusModeOff("focus_mode_off"),
    WhiteBalanceAuto("white_balance_auto"),
    WhiteBalanceOff("white_balance_off"),
    WhiteBalanceDaylight("white_balance_daylight"),
    WhiteBalanceShade("white_balance_shade"),
    WhiteBalanceTwilight("white_balance_twilight"),
    WhiteBalanceFluorescent("white_balance_fluorescent"),
    WhiteBalanceIncandescent("white_balance_incandescent"),
    AntiFlickerOff("anti_flicker_off"),
    AntiFlickerAuto("anti_flicker_auto"),
    AntiFlicker50Hz("anti_flicker_50Hz"),
    AntiFlicker60Hz("anti_flicker_60Hz"),
    NoiseReductionOff("noise_reduction_off"),
    NoiseReductionMinimal("noise_reduction_minimal"),
    NoiseReductionHighQuality("noise_reduction_high_quality"),
    /**
     * DaylightMode and NightlightMode also have no counterpart among the mode enums' action types.
     */
    DaylightMode("daylight_mode"),
    NightlightMode("nightlight_mode"),


    //Go Mobile Set Values
    ExposureSetValue("exposure_set_value"),
    ExposureTimeMillisecondsSetValue("exposure_time_milliseconds_set_value"),
    GainSetValue("gain_set_value"),
    SoundOnSetValue("sound_on_set_value"),
    ShowDebugOverlaySetValue("show_debug_overlay_set_value");

    companion object {

        /**
         * Returns null for an unrecognised command, unlike the mode enum lookups, which fall back
         * to a default. Matching ignores case, so "ZOOM_INCREASE_VALUE" finds ZoomIncreaseValue.
         */
        fun getByCommand(command: String) : GoMobileCameraCommand? {
            GoMobileCameraCommand.values().forEach {
                if (it.command.equals(command, true)) {
                    return it
                }
            }
            return null
        }
    }
}
