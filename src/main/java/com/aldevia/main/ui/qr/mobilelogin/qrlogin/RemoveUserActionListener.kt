/*
 * Dialog callback that removes one captured participant through the fragment's view model when the
 * user confirms.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.main.views.dialogs.base.InteractiveDialog

class RemoveUserActionListener(
    private val fragment: QrLoginFragment,
    private val user: Participator
) : InteractiveDialog.OnActionListener {

    override fun onPositive() {
        // The participant is fixed when the listener is built, so the dialog acts on the user it
        // was created for.
        fragment.viewModel.onRemoveUserClick(user)
    }

    override fun onNegative() {
    }
}
