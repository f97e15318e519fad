/*
 * Sends one camera command to a live court through the expanded smart-court view model, then
 * reports the outcome. On success, the returned settings become the model's latest valid settings
 * and are pushed to its live data. On failure, the previously stored settings are pushed again. In
 * both cases the command is mapped to an AppliedSettings value, which is sent as a dialog
 * navigation event and then stored in the model.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.aimingsettings.GoMobileCameraCommand
import com.aldevia.common.entities.aimingsettings.GoMobileCameraCommand.*
import com.aldevia.common.networking.Response
import java.util.ConcurrentModificationException

suspend fun sendCommandAndReport(command: String, numberValue: Int?, boolValue: Boolean?, liveCourtId: Long, model: BroadcastSmartCourtExpandedViewModel) {
    // If getByCommand returns null for this string, nothing is sent, and neither the dialog nor
    // the applied-settings state changes.
    GoMobileCameraCommand.getByCommand(command)?.let { cmd: GoMobileCameraCommand ->

        //sending the command to the live court
        val sendNewGoMobileCommand = model.bcUseCases.sendNewGoMobileCommand(
            command,
            numberValue,
            boolValue,
            liveCourtId
        )

        //after the response we generating the right AppliedSettings
        val appliedSetting = if (sendNewGoMobileCommand is Response.Success) {
            // This is stored before the live-data update so that a later failed command can fall
            // back to this server-confirmed snapshot.
            model.latestValidSettings = sendNewGoMobileCommand.data
            try {
                // A ConcurrentModificationException raised while setting the live value is only
                // printed, so an applied-setting result is still produced.
                model.latestValidSettings?.let { model.aimingSettingsLiveMutable.value = it }
            } catch (ex: ConcurrentModificationException) {
                ex.printStackTrace()
            }
            // This when is used as an expression with no else branch, so every command needs a
            // branch here. For example, AntiFlicker50Hz yields AntiFlickerApplied and FocusModeOff
            // yields FocusApplied.
            when (cmd) {
                ZoomIncreaseValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.ZoomIncreased
                ZoomDecreaseValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.ZoomDecreased
                ExposureIncreaseValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.ExposureIncreased
                ExposureDecreaseValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.ExposureDecreased

                FocusModeAuto,
                FocusModeOff -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.FocusApplied

                WhiteBalanceAuto,
                WhiteBalanceOff,
                WhiteBalanceDaylight,
                WhiteBalanceShade,
                WhiteBalanceTwilight,
                WhiteBalanceFluorescent,
                WhiteBalanceIncandescent -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.WhiteBalanceApplied

                AntiFlickerOff,
                AntiFlickerAuto,
                AntiFlicker50Hz,
                AntiFlicker60Hz -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.AntiFlickerApplied

                NoiseReductionOff,
                NoiseReductionMinimal,
                NoiseReductionHighQuality -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.NoiseReductionApplied
                DaylightMode -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.DaylightModeApplied
                NightlightMode -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.NightlightModeApplied
                ExposureSetValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.ExposureValueApplied
                ExposureTimeMillisecondsSetValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.ExposureTimeMillisecondsValueApplied
                GainSetValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.GainValueApplied
                SoundOnSetValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.SoundOnValueApplied
                ShowDebugOverlaySetValue -> BroadcastSmartCourtExpandedViewModel.AppliedSettings.ShowDebugOverlayValueApplied
            }

        } else {

            // Publishing the last confirmed settings again returns the UI to them after a failed
            // command. If none were ever stored, nothing is published.
            try {
                model.latestValidSettings?.let { model.aimingSettingsLiveMutable.value = it }
            } catch (ex: ConcurrentModificationException) {
                ex.printStackTrace()
            }
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NotApplied
        }
        // The dialog event goes out first and appliedSettingsMutable is updated afterwards, so
        // both receive the same value, NotApplied included.
        model.navigate(BroadcastSmartCourtExpandedViewModel.NavigationEvents.ShowAppliedSettingsDialog(appliedSetting))
        model.appliedSettingsMutable.value = appliedSetting
    }
}
