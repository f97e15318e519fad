/*
 * Lists court activity statuses and tracks which smart courts the user has picked. The picks are
 * stored as SmartCourt values in selectedItems rather than positions, and each bind passes the
 * row's membership to CourtSelectionHolder. A row tap toggles membership, redraws that row and
 * then reports the court to clickListener, while addSelected merges courts chosen elsewhere.
 */
package com.aldevia.main.ui.qr.mobilelogin.selectcourts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemSmartcourtSelectionBinding

class CourtSelectionAdapter(private val clickListener: (SmartCourt) -> Unit) :
    ABaseRecyclerAdapterKt<CourtActivityStatus>() {
    /**
     * Membership tests use contains and remove, so selection depends on SmartCourt equality.
     */
    var selectedItems = arrayListOf<SmartCourt>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemSmartcourtSelectionBinding.inflate(inflater, parent, false)
        return CourtSelectionHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val courtHolder = holder as CourtSelectionHolder
        val item = getItem(position)
        // The toggle lambda captures the position and court of this bind.
        courtHolder.onBind(item, selectedItems.contains(item.smartCourt)) {
            if (!selectedItems.contains(item.smartCourt)) {
                selectedItems.add(item.smartCourt)
            } else {
                selectedItems.remove(item.smartCourt)
            }
            // Redraws just this row so its selected state matches the new membership before the
            // listener runs.
            notifyItemChanged(position)
            clickListener.invoke(item.smartCourt)
        }
    }

    fun clearSelected() {
        selectedItems.clear()
        selectedItems = arrayListOf()
    }

    fun addSelected(courts: List<SmartCourt>) {
        // Skips courts already held: with [A] selected and [A, B] given, only B is added.
        selectedItems.addAll(courts.filter { !selectedItems.contains(it) })
        // Every row is rebound because any of them may have become selected.
        notifyDataSetChanged()
    }

}
