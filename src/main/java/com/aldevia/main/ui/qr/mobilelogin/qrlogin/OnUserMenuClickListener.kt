/*
 * Callback for a remove action on a user row, giving its position, the user and a name to show.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import com.aldevia.common.entities.qrlogin.Participator

interface OnUserMenuClickListener {
    fun onRemoveUserClick(position: Int, user: Participator, userName: String)
}
