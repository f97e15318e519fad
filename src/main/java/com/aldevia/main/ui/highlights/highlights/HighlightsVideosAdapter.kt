/*
 * Shows highlight sessions as rows with venue and court, start time and session name, a sport icon
 * and a preview thumbnail, and passes the tapped session to the callback given to the constructor.
 * Each list submitted to the ListAdapter is diffed with PageDiffCallback. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder gives the item at that position to the holder,
 * which fills in the text, both images and the click handler.
 */
package com.aldevia.main.ui.highlights.highlights

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemHighlightSessionBinding
import com.aldevia.main.multiplatform.entities.vectorIcon

class HighlightsVideosAdapter(private val clickListener: (SessionMiniDump) -> Unit) :
        ListAdapter<SessionMiniDump, HighlightsVideosAdapter.HighlightsVideosViewHolder>(PageDiffCallback) {
    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: HighlightsVideosViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class HighlightsVideosViewHolder(val binding: ItemHighlightSessionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: SessionMiniDump) {
            // String templates print a null facilityName or courtName as the text null, for
            // example "null, Court 2".
            binding.tvClubName.text = "${item.facilityName}, ${item.courtName}"
            binding.tvSessionInfo.text = "${item.uiSessionStartTime} | ${item.sessionName}"
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows and not the one it showed before.
            binding.root.setOnClickListener { clickListener(item) }
            // vectorIcon is read only when sport is non-null; otherwise Glide is given null as the
            // model.
            Glide.with(itemView)
                    .load(item.sport?.let { it.vectorIcon })
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.ivSportType)
            Glide.with(binding.root.context).load(item.thumbnailUrl)
                    .placeholder(R.drawable.ic_aldevia_placeholder)
                    .fitCenter().into(binding.ivHighlightPreview)
        }
    }

    /**
     * Rows are matched by sessionId, so a session whose other fields change keeps its row and is
     * only rebound; equals decides whether that rebind is needed.
     */
    object PageDiffCallback : DiffUtil.ItemCallback<SessionMiniDump>() {

        override fun areItemsTheSame(oldItem: SessionMiniDump, newItem: SessionMiniDump) =
                oldItem.sessionId == newItem.sessionId

        override fun areContentsTheSame(oldItem: SessionMiniDump, newItem: SessionMiniDump) =
                oldItem == newItem
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightsVideosAdapter.HighlightsVideosViewHolder {
        return HighlightsVideosViewHolder(ItemHighlightSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
