/*
 * Shows the participants of a session in a RecyclerView, with one bound row per Participator.
 * Every row shares the same click listener and the same menu-availability flag. updateData
 * replaces both the flag and the list, then redraws all rows.
 */
package com.aldevia.main.ui.qr.mobilelogin.qrlogin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.Participator
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemQrUsersInSessionBinding

class UsersInSessionAdapter(
    private var isUserMenuAvailable: Boolean,
    private val listener: OnUserMenuClickListener

    ) : ABaseRecyclerAdapterKt<Participator>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemQrUsersInSessionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UsersInSessionHolder(binding, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates UsersInSessionHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UsersInSessionHolder).onBind(isUserMenuAvailable, getItem(position), position)
    }

    fun updateData(isMenuAvailable:Boolean, participants: List<Participator>) {
        isUserMenuAvailable = isMenuAvailable
        setData(participants)
        // A full refresh is needed because a change to the flag affects every row, not just the
        // rows whose items changed.
        notifyDataSetChanged()
    }
}
