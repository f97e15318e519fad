/*
 * Shows highlight clips as full-page video rows through a ListAdapter. One ExoPlayer, handed in
 * through setPlayer, is shared by every row. Binding attaches it to the row's player view, and
 * recycling detaches it. Share and favourite taps become ReelsCallback values sent to the
 * constructor's listener. setMuted changes the volume of that same shared player.
 */
package com.aldevia.main.ui.highlights.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.aldevia.common.entities.highlights.HighlightClip
import com.aldevia.main.databinding.ItemStoriesVideoBinding

class StoriesVideoAdapter(
    val listener: (ReelsCallback) -> Unit
) : ListAdapter<HighlightClip, StoriesVideoAdapter.VideoViewHolder>(PageDiffCallback) {
    private var exoPlayer: ExoPlayer? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Rows are matched by clip id. An existing row is rebound only when its favourite flag
     * changes, so changes to other clip fields do not refresh a visible row.
     */
    object PageDiffCallback : DiffUtil.ItemCallback<HighlightClip>() {
        override fun areItemsTheSame(oldItem: HighlightClip, newItem: HighlightClip): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HighlightClip, newItem: HighlightClip): Boolean {
            return oldItem.isFavorite == newItem.isFavorite
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItemStoriesVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    /**
     * If setPlayer has not run yet, the row stays unbound, with no player, label text or click
     * listeners. setPlayer therefore has to come before rows are bound.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = getItem(position) ?: return
        exoPlayer?.let { holder.bind(video, it, listener) }
    }

    /**
     * Clearing the player here stops a recycled view from holding the shared player while it waits
     * to be reused.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * ViewHolder for each video item.
     * - Binds video data to views.
     * - Attaches the shared ExoPlayer to the item's player view and detaches it on unbind.
     */
    inner class VideoViewHolder(
        private val binding: ItemStoriesVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            video: HighlightClip,
            player: ExoPlayer,
            listener: (ReelsCallback) -> Unit
        ) {
            binding.ivFavorite.isSelected = video.isFavorite
            // Only the first label's name is shown. A null or empty label list leaves the text
            // empty.
            binding.tvSessionName.text = video.labels?.firstOrNull()?.videoName
            println("PLAYERdebuggingf attach to surface")
            binding.playerView.player = player
            binding.ivShare.setOnClickListener { listener.invoke(ReelsCallback.ShareClicked(video)) }
            binding.ivFavorite.setOnClickListener {
                // Sends the opposite of the current flag: a clip with isFavorite false yields
                // FavoriteClicked(true, clip). The icon's selected state is set only in bind, so
                // it changes when the row is rebound with the updated clip.
                listener.invoke(ReelsCallback.FavoriteClicked(!video.isFavorite, video))
            }
        }

        fun unbind() {
            binding.playerView.player = null
        }
    }

    fun setMuted(isMuted: Boolean) {
        (exoPlayer as? SimpleExoPlayer)?.let {
            // Volume is 0 when muted and 1 otherwise. A player that is not a SimpleExoPlayer is
            // left unchanged.
            it.volume = if (isMuted) 0f else 1f
        }
    }

    fun setPlayer(player: ExoPlayer) {
        this.exoPlayer = player
    }

    sealed class ReelsCallback {
        data class ShareClicked(val clip: HighlightClip) : ReelsCallback()
        data class FavoriteClicked(val isFavorite: Boolean, val clip: HighlightClip) : ReelsCallback()
    }
}
