/*
 * Dialog that shows the Wi-Fi name and password to connect with, both passed in through the
 * argument bundle that getInstance builds. onViewCreated inserts each value into a format string
 * resource, bolds the part from the colon onward, and binds the results. The settings button
 * notifies an optional WifiDialogListener set by setDialogListener and then dismisses. Unlike the
 * name and password, the listener is held in a plain field rather than in the arguments, so it
 * must be set on the instance that is shown.
 */
package com.aldevia.main.views.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.aldevia.main.R
import com.aldevia.main.databinding.DialogWifiSettingsBinding

class WifiSettingsDialog: DialogFragment() {

    private lateinit var binding: DialogWifiSettingsBinding
    private var listener: WifiDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  DataBindingUtil.inflate(inflater, R.layout.dialog_wifi_settings, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ps2txt = getString(R.string.connect_to_wifi_step_2)
        val ps3txt = getString(R.string.connect_to_wifi_step_3)

        // Each resource is a format string with one placeholder, which takes the matching value
        // from the arguments.
        val wifiName = String.format(ps2txt, arguments?.getString(ARGS_WIFI_NAME))
        val wifiPass = String.format(ps3txt, arguments?.getString(ARGS_WIFI_PASS))

        val s2 = SpannableString(wifiName)
        val s3 = SpannableString(wifiPass)

        // Bold everything from the first ':' to the end
        val boldStyle2 = StyleSpan(Typeface.BOLD)
        // Both formatted strings must contain ':', since indexOf would otherwise return -1, which
        // is not a valid span start. For example, in "Name: Home" the colon is at index 4, so the
        // bold span runs from 4 to 10 and covers ": Home".
        s2.setSpan(boldStyle2,s2.indexOf(':'),s2.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val boldStyle3 = StyleSpan(Typeface.BOLD)
        s3.setSpan(boldStyle3,s3.indexOf(':'),s3.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvWifiName.setText(s2)
        binding.tvWifiPass.setText(s3)

        binding.btnGoToWifiSettings.setOnClickListener {
            // If no listener has been set, the button only dismisses the dialog.
            listener?.onGoToWifiSettingsClick()
            dismiss()
        }
    }

    fun show(manager: FragmentManager){
        super.show(manager, WifiSettingsDialog::class.simpleName)
    }

    fun setDialogListener(listener: WifiDialogListener){
        this.listener = listener
    }

    interface WifiDialogListener {
        fun onGoToWifiSettingsClick()
    }

    companion object {
        private const val ARGS_WIFI_NAME = "wifi_name"
        private const val ARGS_WIFI_PASS = "wifi_pass"

        fun getInstance(wifiName: String, wifiPass: String): WifiSettingsDialog {
            val dialog = WifiSettingsDialog()
            dialog.arguments = bundleOf (
                ARGS_WIFI_NAME to wifiName,
                ARGS_WIFI_PASS to wifiPass
            )
            return dialog
        }
    }

}
