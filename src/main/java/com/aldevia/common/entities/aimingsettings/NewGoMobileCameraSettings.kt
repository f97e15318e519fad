/*
 * Immutable camera configuration keyed by mode id and name, adding optional exposure time and
 * gain, battery status and preferences; liveCourtId defaults to -1, not null.
 */
package com.aldevia.common.entities.aimingsettings

data class NewGoMobileCameraSettings (
    val modeId: Long,
    val modeName: String,
    val zoomValue: Double,
    val exposureValue: Double,
    val exposureTimeMilliseconds: Int?,
    val gain: Int?,
    val battery: GoMobileBatteryStatus,
    val preferences: GoMobilePreferences,
    val antiFlicker: CameraAntiFlicker,
    val focus: CameraFocus,
    val noiseReduction: CameraNoiseReduction,
    val whiteBalance: CameraWhiteBalance,
    val liveCourtId: Long = -1
)
