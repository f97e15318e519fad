package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.view.View
import androidx.core.content.ContextCompat
import com.aldevia.common.entities.aimingsettings.CameraAntiFlickerMode
import com.aldevia.common.entities.aimingsettings.CameraFocusMode
import com.aldevia.common.entities.aimingsettings.CameraNoiseReductionMode
import com.aldevia.common.entities.aimingsettings.CameraWhiteBalanceMode
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import java.text.DecimalFormat

class BroadcastSmartCourtsExpFragment : MultiplatformToolbarFragment<BroadcastSmartCourtExpandedViewModel.NavigationEvents,
        BroadcastSmartCourtExpandedViewModel.Errors,
        BroadcastSmartCourtExpandedViewModel,
        FragmentBroadcastSmartCourtsExpBinding>() {

    /**
     * When true, the next operateWithCameraSettings call opens the panel even if it is hidden.
     * That call resets the flag to false.
     */
    private var calledCameraSettings: Boolean = false

    // Applies the camera settings to the screen (visibility, battery, zoom, exposure, gain and
    // the radio groups) and wires the controls to the view model.
    private fun operateWithCameraSettings(settings: NewGoMobileCameraSettings) {
        // Settings are applied only when a one-shot request is pending or the panel is already
        // open. Updates that arrive while the panel is hidden are dropped, so closing the panel
        // stops all refreshes until calledCameraSettings is set again.
        if (!calledCameraSettings && requireViewBinding().clCameraSettingsRoot.visibility != View.VISIBLE) return
        requireViewBinding().clCameraSettingsRoot.visibility = View.VISIBLE
        // Clearing the flag makes the request one-shot. Later calls then depend only on the panel
        // staying visible.
        calledCameraSettings = false
        // Hiding the panel here also makes the guard above ignore further settings updates.
        requireViewBinding().ivCloseSettings.setOnClickListener {
            requireViewBinding().clCameraSettingsRoot.visibility = View.GONE
        }

        // Modes 1 and 10 are the daylight ones (they check rbDaylight below) and show only
        // brightness. Every other mode id shows gain and exposure time instead.
        when (settings.modeId.toInt()) {
            1, 10 -> {
                requireViewBinding().llGainRoot?.visibility = View.GONE
                requireViewBinding().llExposureTimeRoot?.visibility = View.GONE
                requireViewBinding().llBrightnessRoot?.visibility = View.VISIBLE
            }
            else -> {
                requireViewBinding().llGainRoot?.visibility = View.VISIBLE
                requireViewBinding().llExposureTimeRoot?.visibility = View.VISIBLE
                requireViewBinding().llBrightnessRoot?.visibility = View.GONE
            }
        }

        // Green covers 41..100 and yellow covers 21..40. Everything else is red, including 0..20,
        // values above 100 and a null level, which matches no range.
        val tvColor = when (settings.battery.level) {
            in 41..100 -> resources.getColor(R.color.base_green_new)
            in 21..40 -> resources.getColor(R.color.base_yellow)
            else -> resources.getColor(R.color.base_red)
        }

        // The charging icon is picked with the same thresholds as the text color, so the two
        // always agree.
        requireViewBinding().ivChargingState?.visibility = if (settings.battery.charging) View.VISIBLE else View.GONE
        requireViewBinding().ivChargingState?.setImageDrawable(when (settings.battery.level) {
            in 41..100 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_battery_charging_green)
            in 21..40 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_battery_charging_yellow)
            else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_battery_charging_red)
        })
        requireViewBinding().tvBatteryLevel?.setTextColor(tvColor)
        // A null level is printed as 0, while its color above still falls to red.
        requireViewBinding().tvBatteryLevel?.text = String.format(
            getString(R.string.battery_level),
            settings.battery.level ?: 0
        )

        // This pattern always gives one decimal place, e.g. 2 -> "2.0" and 1.25 -> "1.2"
        // (DecimalFormat's default half-even rounding).
        val formatter = DecimalFormat("#,##0.0")

        // DecimalFormat follows the default locale, so this replace turns a decimal comma into a
        // dot, e.g. "2,5" -> "2.5x".
        requireViewBinding().tvZoomValue.text =
            formatter.format(settings.zoomValue).replace(",", ".") + "x"
        requireViewBinding().tvBrightnessValue?.text = formatter.format(settings.exposureValue).replace(",", ".")
        // With no exposure time the text falls back to "20 MS". A present value is shown as-is
        // with the " MS" suffix.
        requireViewBinding().tvExposureValueTime?.text = if (settings.exposureTimeMilliseconds != null)
            "${settings.exposureTimeMilliseconds} MS"
        else "20 MS"
        // With no gain the text falls back to "150".
        requireViewBinding().tvGainValue?.text = if (settings.gain != null)
            settings.gain.toString()
        else "150"

        requireViewBinding().rgSettingsMode.check(
            when (settings.modeId.toInt()) {
                1, 10 -> requireViewBinding().rbDaylight.id
                else -> requireViewBinding().rbNightlight.id

            }
        )
        // The sound group is optional in the layout, but once it exists both of its buttons are
        // asserted to exist. A layout with the group and without either button throws here.
        requireViewBinding().rgSound?.check(
            if (settings.preferences.soundOn) requireViewBinding().rbSoundOn!!.id
            else requireViewBinding().rbSoundOff!!.id
        )
        requireViewBinding().rgOverlay?.check(
            if (settings.preferences.showDebugOverlay) requireViewBinding().rbOverlayOn!!.id
            else requireViewBinding().rbOverlayOff!!.id
        )

        // Only mode 10 gets the styled "custom" daylight label, and only mode 20 gets the custom
        // nightlight label.
        requireViewBinding().rbDaylight.text =
            if (settings.modeId.toInt() == 10) getSpannableName(getString(R.string.camera_settings_daylight_custom))
            else getString(R.string.camera_settings_daylight)

        requireViewBinding().rbNightlight.text =
            if (settings.modeId.toInt() == 20) getSpannableName(getString(R.string.camera_settings_nightlight_custom))
            else getString(R.string.camera_settings_nightlight)

        // Reset is enabled only for the two custom modes, 10 and 20. Any other mode id greys it
        // out.
        if (settings.modeId.toInt() != 10 && settings.modeId.toInt() != 20) {
            requireViewBinding().lnResetSettings?.isEnabled = false
            requireViewBinding().tvResetSettings?.setTextColor(resources.getColor(R.color.gray))
        } else {
            requireViewBinding().lnResetSettings?.isEnabled = true
            requireViewBinding().tvResetSettings?.setTextColor(resources.getColor(R.color.base_blue))
        }
        // These when expressions must stay exhaustive. A new value in any of the camera mode enums
        // fails to compile until it gets a radio button branch here.
        requireViewBinding().rgFocusMode.check(
            when (settings.focus.actionType) {
                CameraFocusMode.Autofocus -> requireViewBinding().rbFocusModeAuto.id
                CameraFocusMode.Off -> requireViewBinding().rbFocusModeOff.id
            }
        )
        requireViewBinding().rgWhiteBalance.check(
            when (settings.whiteBalance.actionType) {
                CameraWhiteBalanceMode.Auto -> requireViewBinding().rbWhiteBalanceAuto.id
                CameraWhiteBalanceMode.Off -> requireViewBinding().rbWhiteBalanceOff.id
                CameraWhiteBalanceMode.Daylight -> requireViewBinding().rbWhiteBalanceDaylight.id
                CameraWhiteBalanceMode.Shade -> requireViewBinding().rbWhiteBalanceShade.id
                CameraWhiteBalanceMode.Twilight -> requireViewBinding().rbWhiteBalanceTwilight.id
                CameraWhiteBalanceMode.Fluorescent -> requireViewBinding().rbWhiteBalanceFluorescent.id
                CameraWhiteBalanceMode.Incandescent -> requireViewBinding().rbWhiteBalanceIncandescent.id
            }
        )
        requireViewBinding().rgNoiseReduction.check(
            when (settings.noiseReduction.actionType) {
                CameraNoiseReductionMode.Off -> requireViewBinding().rbNoiseReductionOff.id
                CameraNoiseReductionMode.Minimal -> requireViewBinding().rbNoiseReductionMinimal.id
                CameraNoiseReductionMode.HighQuality -> requireViewBinding().rbNoiseReductionHigh.id
            }
        )
        requireViewBinding().rgAntiFlicker.check(
            when (settings.antiFlicker.actionType) {
                CameraAntiFlickerMode.Off -> requireViewBinding().rbAntiFlickerOff.id
                CameraAntiFlickerMode.Auto -> requireViewBinding().rbAntiFlickerAuto.id
                CameraAntiFlickerMode._50Hz -> requireViewBinding().rbAntiFlicker50.id
                CameraAntiFlickerMode._60Hz -> requireViewBinding().rbAntiFlicker60.id
            }
        )

        // Listeners are set again on every applied update. setOnClickListener replaces the
        // previous one rather than adding to it, so repeated calls don't stack handlers.
        requireViewBinding().rbDaylight.setOnClickListener {
            checkChildRadioButton(
                it.id,
                requireViewBinding().rgSettingsMode
            )
            // The radio button is checked locally before the view model is told. The checked state
            // therefore updates at once, before any new settings come back.
            viewModel.setSettingsScopeMode(SettingsScopeMode.Daylight)
        }
        requireViewBinding().rbNightlight.setOnClickListener {
            checkChildRadioButton(
                it.id,
                requireViewBinding().rgSettingsMode
            )
            viewModel.setSettingsScopeMode(SettingsScopeMode.Nightlight)
        }

        // Zoom and the other stepper buttons only send the change. The shown values refresh when
        // the next settings reach this method.
        requireViewBinding().ivDecreaseZoom.setOnClickListener {
            viewModel.decreaseZoom()
        }
        requireViewBinding().ivIncreaseZoom.setOnClickListener {
            viewModel.increaseZoom()
        }

        requireViewBinding().ivDecreaseBrightness?.setOnClickListener {
            viewModel.decreaseExposure()
        }
        requireViewBinding().ivIncreaseBrightness?.setOnClickListener {
            viewModel.increaseExposure()
        }

        requireViewBinding().ivDecreaseExposureTime?.setOnClickListener {
            viewModel.decreaseExposureTimeMilliseconds()
        }
        requireViewBinding().ivIncreaseExposureTime?.setOnClickListener {
            viewModel.increaseExposureTimeMilliseconds()
        }

        requireViewBinding().ivIncreaseGain?.setOnClickListener {
            viewModel.increaseGain()
        }
        requireViewBinding().ivDecreaseGain?.setOnClickListener {
            viewModel.decreaseGain()
        }

        requireViewBinding().rbSoundOn?.setOnClickListener {
            viewModel.setSoundOn(true)
        }
        requireViewBinding().rbSoundOff?.setOnClickListener {
            viewModel.setSoundOn(false)
        }

        // Overlay buttons are wired only when the layout contains them. Otherwise let skips the
        // block.
        requireViewBinding().rbOverlayOn?.let {
            it.setOnClickListener { view ->
                checkChildRadioButton(view.id, requireViewBinding().rgOverlay)
                viewModel.setShowDebugOverlay(true)
            }
        }
        requireViewBinding().rbOverlayOff?.let {
            it.setOnClickListener { view ->
                checkChildRadioButton(view.id, requireViewBinding().rgOverlay)
                viewModel.setShowDebugOverlay(false)
            }
        }

        // The listener stays attached while reset is disabled, but a disabled view doesn't deliver
        // clicks.
        requireViewBinding().lnResetSettings?.setOnClickListener {
            viewModel.resetSettingsToDefault()
        }

        requireViewBinding().rbFocusModeAuto.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgFocusMode)
            viewModel.setFocusMode(CameraFocusMode.Autofocus)
        }
        requireViewBinding().rbFocusModeOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgFocusMode)
            viewModel.setFocusMode(CameraFocusMode.Off)
        }

        requireViewBinding().rbWhiteBalanceAuto.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Auto)
        }
        requireViewBinding().rbWhiteBalanceOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Off)
        }
        requireViewBinding().rbWhiteBalanceDaylight.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Daylight)
        }
        requireViewBinding().rbWhiteBalanceShade.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Shade)
        }
        requireViewBinding().rbWhiteBalanceTwilight.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Twilight)
        }
        requireViewBinding().rbWhiteBalanceFluorescent.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Fluorescent)
        }
        requireViewBinding().rbWhiteBalanceIncandescent.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgWhiteBalance)
            viewModel.setWhiteBalance(CameraWhiteBalanceMode.Incandescent)
        }

        requireViewBinding().rbNoiseReductionOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgNoiseReduction)
            viewModel.setNoiseReduction(CameraNoiseReductionMode.Off)
        }
        requireViewBinding().rbNoiseReductionMinimal.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgNoiseReduction)
            viewModel.setNoiseReduction(CameraNoiseReductionMode.Minimal)
        }
        requireViewBinding().rbNoiseReductionHigh.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgNoiseReduction)
            viewModel.setNoiseReduction(CameraNoiseReductionMode.HighQuality)
        }

        requireViewBinding().rbAntiFlickerOff.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode.Off)
        }
        requireViewBinding().rbAntiFlickerAuto.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode.Auto)
        }
        requireViewBinding().rbAntiFlicker50.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode._50Hz)
        }
        requireViewBinding().rbAntiFlicker60.setOnClickListener {
            checkChildRadioButton(it.id, requireViewBinding().rgAntiFlicker)
            viewModel.setAntiFlicker(CameraAntiFlickerMode._60Hz)
        }
    }
}
