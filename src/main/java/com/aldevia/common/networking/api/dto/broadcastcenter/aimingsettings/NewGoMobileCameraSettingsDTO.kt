/*
 * Holds camera settings as a serializable record and turns them into the NewGoMobileCameraSettings
 * entity, handing each nested settings object to its own map.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * When exposureTimeMilliseconds or gain is missing from the input, decoding uses 20 and 150, but
 * either can still be null.
 */
@Serializable
data class NewGoMobileCameraSettingsDTO(
    val modeId: Long,
    val modeName: String,
    val zoomValue: Double,
    val exposureValue: Double,
    val exposureTimeMilliseconds: Int? = 20,
    val gain: Int? = 150,
    val battery: GoMobileBatteryStatusDTO,
    val preferences: GoMobilePreferencesDTO,
    val antiFlicker: CameraAntiFlickerDTO,
    val focus: CameraFocusDTO,
    val noiseReduction: CameraNoiseReductionDTO,
    val whiteBalance: CameraWhiteBalanceDTO
) : KMMMappable<NewGoMobileCameraSettings> {

    /**
     * Scalar fields pass through as they are, null included, while each of the six nested DTOs is
     * converted by its own map().
     */
    override fun map() = NewGoMobileCameraSettings(
        modeId = modeId,
        modeName = modeName,
        zoomValue = zoomValue,
        exposureValue = exposureValue,
        exposureTimeMilliseconds = exposureTimeMilliseconds,
        gain = gain,
        battery = battery.map(),
        preferences = preferences.map(),
        antiFlicker = antiFlicker.map(),
        focus = focus.map(),
        noiseReduction = noiseReduction.map(),
        whiteBalance = whiteBalance.map()
    )
}
