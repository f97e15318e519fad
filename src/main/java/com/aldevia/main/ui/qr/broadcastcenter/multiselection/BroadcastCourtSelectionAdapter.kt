/*
 * Lists courts so that taps toggle multi-selection. The adapter keeps the selected courts in
 * selectedItems and passes each row's membership to the holder when it binds. A tap toggles
 * membership, redraws that row, then reports the court to clickListener. clearSelected and
 * addSelected change the set from outside and redraw every row.
 */
package com.aldevia.main.ui.qr.broadcastcenter.multiselection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemBcSmartcourtSelectionBinding

class BroadcastCourtSelectionAdapter(private val clickListener: (BCCourtStatusInfo) -> Unit) :
    ABaseRecyclerAdapterKt<BCCourtStatusInfo>() {

    var selectedItems = ArrayList<BCCourtStatusInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BroadcastCourtSelectionHolder(
            ItemBcSmartcourtSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BroadcastCourtSelectionHolder) {
            getItem(position).let { item ->
                this.onBind(item, selectedItems.contains(item)) {
                    // Membership is checked with equals of BCCourtStatusInfo, so an equal court
                    // instance also counts as selected.
                    if (!selectedItems.contains(item)) selectedItems.add(item)
                    else selectedItems.remove(item)
                    notifyItemChanged(position)
                    clickListener.invoke(item)
                }
            }
        }
    }

    fun clearSelected() {
        selectedItems.clear()
        selectedItems = ArrayList<BCCourtStatusInfo>()
        notifyDataSetChanged()
    }

    fun addSelected(courts: List<BCCourtStatusInfo>) {
        // Courts already selected are skipped so the list holds no duplicates. Every row is
        // redrawn because any of them may change.
        selectedItems.addAll(courts.filter { !selectedItems.contains(it) })
        notifyDataSetChanged()
    }

}
