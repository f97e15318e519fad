/*
 * Supplies a RecyclerView with one card per streaming destination: it inflates the overview item
 * layout for each new row and hands the item at a position to its holder for display.
 */
package com.aldevia.main.ui.qr.broadcastcenter.streamingdestinations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemOverviewStreamingDestinationBinding

class BCOverviewStreamDestinationAdapter : ABaseRecyclerAdapterKt<IStreamingDestination>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ItemOverviewStreamingDestinationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BCOverviewStreamDestinationHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as BCOverviewStreamDestinationHolder).onBind(getItem(position))
    }

}
