/*
 * Displays highlight clips in a RecyclerView, with each item's height set to half the screen width
 * and showing a text label and a preview image loaded with Glide. Items are read through the base
 * adapter's getItem, and tapping an item passes its clip to the click callback given to the
 * constructor.
 */
package com.aldevia.main.ui.highlights.highlightsession.highlighttabs.coaching

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.main.R
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemCoachingHighlightBinding

class CoachingHighlightsAdapter(
    private val clickListener: (HighlightClip) -> Unit
) : ABaseRecyclerAdapterKt<HighlightClip>() {

    /**
     * The binding is inflated without attaching it to the parent, because RecyclerView adds item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemCoachingHighlightHolder(
            ItemCoachingHighlightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Item height is half of the screen width
        val width = holder.itemView.resources.displayMetrics.widthPixels / 2
        // Integer division: a 1080 px wide screen gives 540 px items, and a 1081 px screen also
        // gives 540 px.
        holder.itemView.layoutParams.height = width

        (holder as ItemCoachingHighlightHolder).onBind(
            getItem(position)
        )
    }

    inner class ItemCoachingHighlightHolder(val binding: ItemCoachingHighlightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: HighlightClip) {
            with(binding) {

                // The listener is set again on each bind, so a recycled holder reports the clip it
                // shows now and not an earlier one.
                binding.root.setOnClickListener {
                    clickListener.invoke(item)
                }

                // The first label's videoName takes priority, then the source video type's name,
                // and if both are null the text is cleared.
                tvSessionType.text = item.labels?.firstOrNull()?.videoName ?: item.sourceVideoType?.name

                Glide.with(binding.root.context)
                    .load(item.screenShotUrl)
                    .placeholder(R.drawable.ic_aldevia_placeholder)
                    .centerCrop()
                    .into(binding.ivHighlightPreview)
            }
        }
    }
}
