package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.app.AlertDialog
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.google.android.material.snackbar.Snackbar
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.views.snacky.Snacky
import com.aldevia.roboto.fonto.FontoButton
import com.aldevia.roboto.utils.TypeFaceProvider

class BroadcastSmartCourtsExpFragment : MultiplatformToolbarFragment<BroadcastSmartCourtExpandedViewModel.NavigationEvents, BroadcastSmartCourtExpandedViewModel.Errors,
        BroadcastSmartCourtExpandedViewModel, FragmentBroadcastSmartCourtsExpBinding>() {

    // Marks the last character of the name as a red superscript.
    private fun getSpannableName(name: String) = SpannableString(name).apply {
        // Needs a non-empty name, because an empty one gives a start index of -1 and setSpan
        // throws.
        setSpan(ForegroundColorSpan(Color.RED), name.length - 1, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(SuperscriptSpan(), name.length - 1, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Walks nested groups recursively and sets each RadioButton at any depth, so only buttons
     * whose id equals id stay checked and all others are cleared.
     */
    private fun checkChildRadioButton(id: Int, v: ViewGroup) {
        for (i in 0 until v.childCount) {
            when (val view = v.getChildAt(i)) {
                is ViewGroup -> checkChildRadioButton(id, view)
                is RadioButton -> view.isChecked = view.id == id
            }
        }
    }

    private fun showSettingsChangedDialog(settingType: BroadcastSmartCourtExpandedViewModel.AppliedSettings) {

        val typeFace = TypeFaceProvider.getTypeFace(context, TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.REGULAR)
        // Settings not listed here map to null, and then no snackbar is shown.
        val messageId: String? = when (settingType) {
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.FocusApplied -> getString(R.string.focus_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.WhiteBalanceApplied -> getString(R.string.white_balance_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.AntiFlickerApplied -> getString(R.string.anti_flicker_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NoiseReductionApplied -> getString(R.string.noise_reduction_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.DaylightModeApplied -> getString(R.string.daylight_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NightlightModeApplied -> getString(R.string.nightlight_mode_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NotApplied -> getString(R.string.camera_settings_are_not_applied)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.SoundOnValueApplied -> getString(R.string.sound_settings_have_been_changed)
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.ShowDebugOverlayValueApplied -> getString(R.string.video_info_mode_has_been_changed)
            else -> null
        }

        // Only NotApplied is shown in red; every other result, including ones with no message,
        // gets blue.
        val color = when (settingType) {
            BroadcastSmartCourtExpandedViewModel.AppliedSettings.NotApplied -> resources.getColor(R.color.deep_red)
            else -> resources.getColor(R.color.base_blue)
        }

        messageId?.let {
            val snackbar = Snacky.builder()
                    .setView(requireViewBinding().root)
                    .setBackgroundColor(color)
                    .setTextTypeface(typeFace)
                    .setText(it)
                    .setTextSize(16f)
                    .setDuration(Snackbar.LENGTH_SHORT)
                    .build()
            snackbar.show()
        }
    }

    private fun showStopSessionDialog(hasChildren: Boolean) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        // The root is null because the dialog supplies the parent when setView attaches the view.
        val dialogView = inflater.inflate(R.layout.dialog_stop_session, null)
        alertDialogBuilder.setView(dialogView)
        // The dialog is created before the listeners are wired so the button handlers can capture
        // and dismiss it.
        val alertDialog: AlertDialog = alertDialogBuilder.create()

        // The stop-children row appears only when the session has children.
        dialogView.findViewById<View>(R.id.stopChildren).apply {
            visibility = if (hasChildren) View.VISIBLE else View.GONE
        }

        dialogView.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            alertDialog.dismiss()
        }
        dialogView.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            // The view model is notified before dismissing, so the stop happens only on OK and
            // never on cancel or when the dialog is closed some other way.
            viewModel.onStopSessionConfirmed()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    private fun showStopAngleSessionDialog(angle: ICourtCameraExtension) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        // This reuses the session layout but leaves stopChildren at its layout default, since
        // angle stops have no child handling.
        val dialogView = inflater.inflate(R.layout.dialog_stop_session, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog: AlertDialog = alertDialogBuilder.create()

        dialogView.findViewById<FontoButton>(R.id.btn_stop_cancel).setOnClickListener {
            alertDialog.dismiss()
        }
        dialogView.findViewById<FontoButton>(R.id.btn_stop_ok).setOnClickListener {
            viewModel.onAngleStopConfirmed(angle)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    override fun handleError(error: BroadcastSmartCourtExpandedViewModel.Errors) {
    }

    override fun isBottomBarVisible() = false

    companion object

}
