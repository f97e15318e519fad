/*
 * Shows streaming destinations as list cards and highlights the one whose id equals
 * selectedItemId. Taps go to the callback passed to the constructor. setSelected changes the
 * highlighted id and redraws the list.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.destination.changedestination

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemBroadcastStreamingDestinationBinding

class BCStreamDestinationAdapter(private val clickListener: (item: IStreamingDestination) -> Unit)
    : ABaseRecyclerAdapterKt<IStreamingDestination>() {

    /**
     * Each holder compares its item's id with this value, so a value of 0 before any selection
     * highlights a destination whose id is 0, if there is one.
     */
    var selectedItemId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBroadcastStreamingDestinationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BCStreamDestinationHolder(binding)
    }

    /**
     * The click lambda looks up the item again by the position given at bind time, then passes it
     * to clickListener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BCStreamDestinationHolder).onBind(getItem(position), selectedItemId) { clickListener(getItem(position)) }
    }

    /**
     * Every row is rebound because both the previously selected card and the new one must change
     * state.
     */
    fun setSelected(itemId: Int) {
        selectedItemId = itemId
        notifyDataSetChanged()
    }
}
