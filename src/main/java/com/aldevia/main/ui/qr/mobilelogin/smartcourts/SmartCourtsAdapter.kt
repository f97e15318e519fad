/*
 * RecyclerView adapter that inflates one ItemQrCourtBinding per row and wraps it in a
 * SmartCourtHolder that shares the adapter's single listener. Each CourtActivityStatus is bound
 * together with the currently selected facility. Attach and detach events are forwarded to the
 * holder so it can react to visibility changes.
 */
package com.aldevia.main.ui.qr.mobilelogin.smartcourts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemQrCourtBinding

class SmartCourtsAdapter(
    private val listener: OnSmartCourtClickListener
) :
    ABaseRecyclerAdapterKt<CourtActivityStatus>() {

    /**
     * Shared by every bound row and handed as-is to onBind; it stays null until setCurrentFacility
     * is called.
     */
    private var facility: FacilityQr? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemQrCourtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmartCourtHolder(binding, listener)
    }

    /**
     * The cast is unconditional; it holds because onCreateViewHolder only ever creates
     * SmartCourtHolder instances.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as SmartCourtHolder).onViewDetached()
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as SmartCourtHolder).onViewAttachedToWindow()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SmartCourtHolder
        val item =getItem(position)
        viewHolder.onBind(item,position, facility)
    }

    /**
     * Row id comes from the court's id, so two items for the same court report the same id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).smartCourt.id.toLong()
    }

    fun setCurrentFacility(facilityQr: FacilityQr?) {
        this.facility = facilityQr
        // Every row is rebound because the facility is passed to each holder's onBind.
        notifyDataSetChanged()
    }
}
