/*
 * Shows favorite highlight clips as preview images in a RecyclerView, with each row's height
 * derived from the screen width. Each holder loads its clip's screenshot with Glide and passes
 * click events back through the lambda given to the adapter. The item list itself comes from the
 * base adapter through getItem.
 */
package com.aldevia.main.ui.highlights.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.main.R
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemFavoritesHighlightBinding

class FavoritesHighlightsAdapter(private val clickListener: (HighlightClip) -> Unit) : ABaseRecyclerAdapterKt<HighlightClip>() {
    inner class ItemCoachingHighlightHolder(val binding: ItemFavoritesHighlightBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: HighlightClip) {
            // The listener is reassigned on every bind, so a recycled holder reports its current
            // item rather than the one it first showed.
            binding.root.setOnClickListener { clickListener(item) }
            Glide.with(binding.root.context)
                    .load(item.screenShotUrl)
                    .placeholder(R.drawable.ic_aldevia_placeholder)
                    .centerCrop()
                    .into(binding.ivHighlightPreview)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFavoritesHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemCoachingHighlightHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The integer math runs left to right and gives a cell a third of the screen wide at a
        // 16:9 height: a width of 1080 gives 360, then 5760, then 640.
        val height = holder.itemView.resources.displayMetrics.widthPixels / 3 * 16 / 9
        holder.itemView.layoutParams.height = height
        (holder as ItemCoachingHighlightHolder).onBind(getItem(position))
    }
}
