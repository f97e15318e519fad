/*
 * Displays HighlightClip items as portrait tiles sized from the screen width, loading each
 * screenshot with Glide and passing taps to the constructor's listener. onBindViewHolder sets the
 * tile height first, then fills the holder with the base adapter's item at that position.
 */
package com.aldevia.main.ui.highlights.highlightsession.highlighttabs.mymoments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.main.R
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemMyMomentsHighlightBinding

class MyMomentsHighlightsAdapter(
    private val clickListener: (HighlightClip) -> Unit,
) : ABaseRecyclerAdapterKt<HighlightClip>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemCoachingHighlightHolder(ItemMyMomentsHighlightBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    inner class ItemCoachingHighlightHolder(val binding: ItemMyMomentsHighlightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: HighlightClip) {
            // Reset on every bind so a recycled view reports the clip it currently shows.
            binding.root.setOnClickListener {
                clickListener.invoke(item)
            }
            Glide.with(binding.root.context).load(item.screenShotUrl)
                .placeholder(R.drawable.ic_aldevia_placeholder)
                .centerCrop().into(binding.ivHighlightPreview)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val widthScreen: Int = holder.itemView.context.resources.displayMetrics.widthPixels
        // Worked example: a 1080 px wide screen gives 360 px tiles and a height of 360 * 16 / 9 =
        // 640 px; integer division truncates.
        val itemWidth = widthScreen / 3

        // Portrait 9:16 tile, a third of the screen wide
        val height = itemWidth * 16 / 9

        // Only the height is changed; the width stays as inflated from the item layout.
        holder.itemView.layoutParams.height = height

        (holder as ItemCoachingHighlightHolder).onBind(getItem(position))
    }
}
