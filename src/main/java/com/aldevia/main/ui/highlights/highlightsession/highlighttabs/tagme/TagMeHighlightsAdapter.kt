/*
 * Binds highlight clips to preview cells. Each cell's height is set to half the screen width, its
 * image is loaded with Glide from the clip's screenshot URL, and a tap passes that clip to the
 * listener the fragment supplied.
 */
package com.aldevia.main.ui.highlights.highlightsession.highlighttabs.tagme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.main.R
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemTagMeHighlightBinding

class TagMeHighlightsAdapter(
    private val clickListener: (clip: HighlightClip) -> Unit
) : ABaseRecyclerAdapterKt<HighlightClip>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemCoachingHighlightHolder(ItemTagMeHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Integer half of the screen width, set on every bind so recycled views keep it: 1080 px
        // gives 540, and 1081 px also gives 540.
        val size: Int = holder.itemView.resources.run { displayMetrics.widthPixels.div(2) }
        holder.itemView.layoutParams.height = size
        (holder as ItemCoachingHighlightHolder).onBind(getItem(position))
    }

    inner class ItemCoachingHighlightHolder(
        val binding: ItemTagMeHighlightBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: HighlightClip) {
            // Reassigned on each bind so a recycled view reports the clip it currently shows.
            binding.root.setOnClickListener { clickListener(item) }
            Glide.with(binding.root.context)
                .load(item.screenShotUrl)
                .placeholder(R.drawable.ic_aldevia_placeholder)
                .centerCrop()
                .into(binding.ivHighlightPreview)
        }
    }
}
