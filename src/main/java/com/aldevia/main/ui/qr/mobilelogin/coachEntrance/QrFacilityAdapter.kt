/*
 * Lists FacilityQr items in a RecyclerView. Each row gets its own QrFacilityHolder, which is
 * filled with the item from the base adapter's getItem and passes taps to the listener given to
 * this adapter.
 */
package com.aldevia.main.ui.qr.mobilelogin.coachEntrance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemCoachFacilityBinding

class QrFacilityAdapter(private val clickListener: (FacilityQr) -> Unit) :
    ABaseRecyclerAdapterKt<FacilityQr>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCoachFacilityBinding.inflate(inflater, parent, false)
        return QrFacilityHolder(binding, clickListener)
    }

    /**
     * The cast relies on every holder coming from onCreateViewHolder above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as QrFacilityHolder).onBind(item)
    }
}
