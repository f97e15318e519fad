/*
 * Update prompt built through getInstance, which stores in the arguments whether the update is
 * required and makes required prompts non-cancelable. onViewCreated reads that flag into the
 * binding, wires the update button to open the app's store page, and wires the other button to
 * dismiss.
 */
package com.aldevia.main.views.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.databinding.DialogUpdateBinding

private const val ARGS_REQUIRED = "arg_req"

class VersionUpdateDialog: DialogFragment() {

    private lateinit var binding: DialogUpdateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  DataBindingUtil.inflate(inflater, R.layout.dialog_update, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing key default to false, meaning an optional update.
        val isRequired = arguments?.getBoolean(ARGS_REQUIRED, false) ?: false

        binding.isUrgent = isRequired

        binding.btnUpdate.setOnClickListener {
            val appContext = AldeViaApp.context
            // The package name comes from AldeViaApp.context; if that context is null, the string
            // template inserts the text "null" into the URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appContext?.packageName}")))
            dismiss()
        }
        binding.btnDiskard.setOnClickListener { dismiss() }
    }

    fun show(manager: FragmentManager){
        super.show(manager, VersionUpdateDialog::class.simpleName)
    }

    companion object {

        fun getInstance(isRequired: Boolean): VersionUpdateDialog {
            val dialog = VersionUpdateDialog()
            dialog.arguments = bundleOf(ARGS_REQUIRED to isRequired)
            // For example, getInstance(true) sets isCancelable to false, so back presses and
            // outside taps cannot close the dialog and only its two buttons dismiss it.
            dialog.isCancelable = !isRequired
            return dialog
        }

    }

}
