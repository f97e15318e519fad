/*
 * Supplies rows for the sport dialog's list, one holder per row. Every holder gets the same click
 * callback, and every bind gets the same selected id.
 */
package com.aldevia.main.views.dialogs.choosesport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemFacilitySportBinding

class FacilitySportTypeAdapter(
        private val selectedItemId: Long,
        private val clickListener: (BCFacilityInfo) -> Unit,
) : ABaseRecyclerAdapterKt<BCFacilityInfo>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FacilitySportTypeHolder(
                ItemFacilitySportBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                clickListener
        )
    }

    /**
     * The cast relies on onCreateViewHolder, which only ever creates a FacilitySportTypeHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FacilitySportTypeHolder).onBind(getItem(position), selectedItemId)
    }

}
