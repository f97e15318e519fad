/*
 * Shows each IdentityUserItem as a row of up to five avatar images and passes taps back through
 * the callback given to the constructor. onCreateViewHolder inflates the row binding into a
 * HighlightsVideosViewHolder. onBindViewHolder casts the recycled holder back to that type and
 * binds it to the item from getItem(position). The item list and getItem come from
 * ABaseRecyclerAdapterKt.
 */
package com.aldevia.main.ui.highlights.playeridentity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.IdentityUserItem
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemPlayerIdentityBinding

class PlayerIdentityAdapter(
    private val clickListener: (IdentityUserItem) -> Unit
) : ABaseRecyclerAdapterKt<IdentityUserItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HighlightsVideosViewHolder(
            ItemPlayerIdentityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HighlightsVideosViewHolder).onBind(getItem(position))
    }

    inner class HighlightsVideosViewHolder(val binding: ItemPlayerIdentityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: IdentityUserItem) {
            // Copies the item's selection flag onto the row view, so selected-state styling
            // follows the data on every bind.
            itemView.isSelected = item.isSelected
            // Holders are recycled, so all five slots are reset first. Clearing cancels a pending
            // Glide load from the previous item, and GONE hides old images. For example, a holder
            // that last showed 4 avatars and now binds 2 keeps slots 3 and 4 hidden.
            listOf(binding.circleIv1, binding.circleIv2, binding.circleIv3, binding.circleIv4, binding.circleIv5).forEach {
                Glide.with(itemView.context).clear(it)
                it.visibility = View.GONE
            }
            // Only indexes 0 to 4 have a slot. Avatars after the fifth match no branch and are not
            // shown.
            item.avatars.forEachIndexed { index, avatar ->
                when (index) {
                    0 -> {
                        binding.circleIv1.visibility = View.VISIBLE
                        Glide.with(itemView.context).load(avatar.fileName).into(binding.circleIv1)
                    }
                    1 -> {
                        binding.circleIv2.visibility = View.VISIBLE
                        Glide.with(itemView.context).load(avatar.fileName).into(binding.circleIv2)
                    }
                    2 -> {
                        binding.circleIv3.visibility = View.VISIBLE
                        Glide.with(itemView.context).load(avatar.fileName).into(binding.circleIv3)
                    }
                    3 -> {
                        binding.circleIv4.visibility = View.VISIBLE
                        Glide.with(itemView.context).load(avatar.fileName).into(binding.circleIv4)
                    }
                    4 -> {
                        binding.circleIv5.visibility = View.VISIBLE
                        Glide.with(itemView.context).load(avatar.fileName).into(binding.circleIv5)
                    }
                }
            }
            // The listener is set again on each bind so that it captures the item bound now, not
            // one from an earlier bind.
            itemView.setOnClickListener {
                clickListener(item)
            }
        }
    }
}
