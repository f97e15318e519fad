/*
 * Serializable transfer object for camera aiming settings; map() builds the GoMobileCameraSettings
 * entity, passing the numeric fields through, resolving modeName to a SettingsScopeMode and
 * mapping each nested DTO with its own map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.GoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class GoMobileCameraSettingsDTO(
  val modeId: Long,
  val modeName: String,
  val zoomValue: Double,
  val exposureValue: Double,
  val antiFlicker: CameraAntiFlickerDTO,
  val focus: CameraFocusDTO,
  val noiseReduction: CameraNoiseReductionDTO,
  val whiteBalance: CameraWhiteBalanceDTO,
) : KMMMappable<GoMobileCameraSettings> {
  /**
   * Arguments are positional, so their order must match the GoMobileCameraSettings constructor.
   */
  override fun map() = GoMobileCameraSettings(
    modeId,
    SettingsScopeMode.getByActionName(modeName),
    zoomValue,
    exposureValue,
    antiFlicker.map(),
    focus.map(),
    noiseReduction.map(),
    whiteBalance.map()
  )

}
