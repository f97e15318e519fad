/*
 * Binds highlight sessions from a PagingDataAdapter into item views that show facility, court,
 * start time, name, sport icon and thumbnail. Each row's click passes its SessionMiniDump to the
 * listener given at construction. DiffCallback lets paging updates redraw only the rows whose
 * session or contents changed.
 */
package com.aldevia.main.ui.highlights.highlights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemHighlightSessionBinding
import com.aldevia.main.multiplatform.entities.vectorIcon

class HighlightsPagingAdapter(
    private val clickListener: (SessionMiniDump) -> Unit
) :
    PagingDataAdapter<SessionMiniDump, RecyclerView.ViewHolder>(diffCallback = DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHighlightSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HighlightsVideosPagingViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates HighlightsVideosPagingViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HighlightsVideosPagingViewHolder).onBind(getItem(position))
    }

    inner class HighlightsVideosPagingViewHolder(val binding: ItemHighlightSessionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: SessionMiniDump?) {
            // getItem can return null for a position that is not loaded yet, and the row is then
            // left as it was.
            if (item == null) return;
            with(binding) {
                tvClubName.text = "${item.facilityName}, ${item.courtName}"
                tvSessionInfo.text = "${item.uiSessionStartTime} | ${item.sessionName}"
                // The listener is set again on every bind, so a recycled row reports its current
                // item.
                root.setOnClickListener { clickListener(item) }
                // The icon comes from the sport's vectorIcon; a null sport gives Glide a null
                // model.
                Glide.with(itemView)
                    .load(item.sport?.let { it.vectorIcon })
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.ivSportType)
                Glide.with(root.context)
                    .load(item.thumbnailUrl)
                    .placeholder(R.drawable.ic_aldevia_placeholder)
                    .fitCenter()
                    .into(ivHighlightPreview)

            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SessionMiniDump>() {
        /**
         * Rows match by sessionId, and contents compare with equals, so a change in any compared
         * field rebinds the row.
         */
        override fun areItemsTheSame(oldItem: SessionMiniDump, newItem: SessionMiniDump): Boolean =
            oldItem.sessionId == newItem.sessionId

        override fun areContentsTheSame(oldItem: SessionMiniDump, newItem: SessionMiniDump): Boolean =
            oldItem == newItem
    }

}
