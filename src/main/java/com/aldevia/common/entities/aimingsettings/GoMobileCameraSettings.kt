/*
 * Immutable camera configuration for one scope mode, holding zoom, exposure and image-processing
 * choices; liveCourtId defaults to null.
 */
package com.aldevia.common.entities.aimingsettings

data class GoMobileCameraSettings (
    val modeId: Long,
    val modeType: SettingsScopeMode,
    val zoomValue: Double,
    val exposureValue: Double,
    val antiFlicker: CameraAntiFlicker,
    val focus: CameraFocus,
    val noiseReduction: CameraNoiseReduction,
    val whiteBalance: CameraWhiteBalance,
    val liveCourtId: Long? = null
)
