/*
 * Binds one session participant into a list row: an avatar with initials and colour, a short
 * display name, a role label, and for plain participants an optional overflow menu. The same
 * concatenated name feeds the initials helper and the colour helper. Picking "remove from session"
 * in that menu sends the bound position, the participant and the shown name to the listener given
 * at construction.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.common.entities.qrlogin.ParticipatorRole
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemQrUsersInSessionBinding
import com.aldevia.main.utils.AldeViaUtils
import java.util.Locale

class UsersInSessionHolder(
    private val itemBinding: ItemQrUsersInSessionBinding,
    private val listener: OnUserMenuClickListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val context = itemBinding.root.context

    fun onBind(isUserMenuAvailable: Boolean, item: Participator, position: Int) {
        itemBinding.caUserAvatar.apply {
            // First and last name are capitalized and joined with no space, and a null part
            // becomes empty; "ann" and "lee" give "AnnLee".
            val name = "${item.firstName?.capitalize(Locale.getDefault()).orEmpty()}${
                item.lastName?.capitalize(
                    Locale.getDefault()
                ).orEmpty()
            }"
            setInitialsWithoutSpace(
                AldeViaUtils.getInitials(name)
            )
            setColor(AldeViaUtils.getRandomColorForUser(name))
            // With no URL the avatar keeps the initials and colour set above.
            if (!item.avatarUrl.isNullOrEmpty())
                loadImage(item.avatarUrl)

        }

        // Shows the first letter of the first name plus a dot, then the capitalized last name,
        // with no space; "ann lee" gives "a.Lee", because the initial is not capitalized.
        itemBinding.tvUserName.text = "${item.firstName?.firstOrNull()?.let { "$it." }.orEmpty()}${
            item.lastName?.capitalize(
                Locale.getDefault()
            ).orEmpty()
        }"

        // Holders are recycled, so the menu is hidden first; otherwise a menu shown for a
        // participant would stay on a row later bound to an admin.
        itemBinding.vUserActions.visibility = View.GONE

        itemBinding.vUserActions.visibility = View.GONE
        itemBinding.tvUserRole.text =
            when (item.userRole) {
                ParticipatorRole.ADMIN -> "Admin"
                ParticipatorRole.COACH_ADMIN -> "Coach/Admin"
                ParticipatorRole.UMPIRE -> "Umpire"
                else -> {
                    // Only roles that reach this branch can show the menu, and only when the
                    // caller allows it.
                    itemBinding.vUserActions.visibility =
                        if (isUserMenuAvailable) View.VISIBLE else View.GONE
                    "Participant"
                }
            }

        // The listener is replaced on each bind, so it captures this bind's item and position.
        itemBinding.vUserActions.setOnClickListener {
            val popup =
                PopupMenu(ContextThemeWrapper(context, R.style.PopupOverlay), it)
            popup.inflate(R.menu.session_participants_menu);
            popup.setOnMenuItemClickListener(
                object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                        if (menuItem.itemId == R.id.menu_remove_from_session) {
                            listener.onRemoveUserClick(
                                position,
                                item,
                                "${itemBinding.tvUserName.text}"
                            )
                        }
                        return false
                    }
                })
            popup.show();
        }
    }
}
