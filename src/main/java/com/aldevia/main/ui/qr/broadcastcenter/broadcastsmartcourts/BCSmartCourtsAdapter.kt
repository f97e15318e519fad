/*
 * Binds court status entries to list rows. Each row is a BCSmartCourtHolder that gets the shared
 * click listener and is told when it attaches to or detaches from the window.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemBroadcastCenterQrCourtBinding

class BCSmartCourtsAdapter(private val listener: OnBCSmartCourtClickListener) :
    ABaseRecyclerAdapterKt<BCCourtStatusInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBroadcastCenterQrCourtBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BCSmartCourtHolder(binding, listener)
    }

    /**
     * The casts here hold because onCreateViewHolder only ever creates BCSmartCourtHolder.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BCSmartCourtHolder).onViewDetached()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as BCSmartCourtHolder).onViewAttachedToWindow()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BCSmartCourtHolder).onBind(getItem(position), position)
    }

    /**
     * The item id is the admin mobile station id widened to Long, so two entries with the same
     * station id report the same id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).smartCourt.adminMobileStationId.toLong()
    }
}
