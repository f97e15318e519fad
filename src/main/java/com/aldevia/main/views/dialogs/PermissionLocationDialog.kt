/*
 * Dialog that offers to open the device's Settings screen. The go-to-settings button launches the
 * system settings activity and dismisses the dialog, while cancel only dismisses it. show uses the
 * class's simple name as the fragment tag, so callers need only a FragmentManager.
 */
package com.aldevia.main.views.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.aldevia.main.R
import com.aldevia.main.databinding.DialogPermissionLocationBinding

class PermissionLocationDialog: DialogFragment() {

    private lateinit var binding: DialogPermissionLocationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding has to be inflated here because the click wiring in onViewCreated reads the
        // lateinit field.
        binding =  DataBindingUtil.inflate(inflater, R.layout.dialog_permission_location, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnGoToLocationSettings.setOnClickListener {
            startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    fun show(manager: FragmentManager){
        super.show(manager, PermissionLocationDialog::class.simpleName)
    }

}
