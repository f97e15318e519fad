/*
 * Dialog action listener whose positive and negative callbacks both do nothing, so either choice
 * runs no code here.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import com.aldevia.main.views.dialogs.base.InteractiveDialog

class NavigationActionListener internal constructor() : InteractiveDialog.OnActionListener {
    override fun onPositive() {

    }

    override fun onNegative() {
    }
}
