/*
 * Shows highlight clips in a RecyclerView and marks the one whose clip id matches the clip
 * currently playing. setClips replaces the backing list and setSelection stores the chosen id.
 * Both then redraw every row, so each bind reads the shared currentPlayableClipId again to decide
 * selection. Each row loads a sport icon and a screenshot with Glide, fills in text fields and
 * enables sharing only when some resolution is on the cloud. Clicks go to the supplied listener.
 */
package com.aldevia.main.ui.highlights.highlightsession

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.ResolutionProps
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemHighlightChildBinding
import com.aldevia.main.multiplatform.entities.vectorIcon
import androidx.recyclerview.widget.RecyclerView
import kotlin.random.Random

class RelatedHighlightsAdapter(
    val listener: HighlightsVideosClickListener
) :
    RecyclerView.Adapter<RelatedHighlightsAdapter.RelatedHighlightsViewHolder>() {


    private val clipsList = mutableListOf<HighlightClipToPlay>()
    /**
     * Id of the clip marked as selected. It starts at 0, so until setSelection is called only a
     * clip with id 0 counts as selected.
     */
    private var currentPlayableClipId : Long = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedHighlightsViewHolder {
        return RelatedHighlightsViewHolder(
            ItemHighlightChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = clipsList.size

    override fun onBindViewHolder(holder: RelatedHighlightsViewHolder, position: Int) {
        holder.bindThis(clipsList[position])
    }

    fun setClips(clips: List<HighlightClipToPlay>) {
        // The list is copied rather than kept by reference, so later changes to the caller's list
        // reach the adapter only through another setClips call.
        clipsList.clear()
        clipsList.addAll(clips)

        notifyDataSetChanged()
    }

    fun setSelection(clip : HighlightClipToPlay){
        // Only the id is kept. Rows are compared by clip.clip.id, so two entries sharing an id
        // would both show as selected.
        currentPlayableClipId = clip.clip.id

        notifyDataSetChanged()
    }

    inner class RelatedHighlightsViewHolder(
        val binding: ItemHighlightChildBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindThis(item: HighlightClipToPlay) {

            // Selection is recomputed on every bind because holders are recycled and can still
            // carry the state of an earlier item.
            binding.root.isSelected = isClipSelected(item)

            // Clearing the image first keeps a recycled row from showing the previous item's icon
            // while the new load runs. When sport is null, Glide is given null to load.
            binding.ivSportType.setImageDrawable(null)
            Glide.with(itemView)
                .load(item.sport?.let { it.vectorIcon })
                .centerCrop()
                .dontAnimate()
                .into(binding.ivSportType)
            Glide.with(binding.root.context)
                .load(item.clip.screenShotUrl)
                .placeholder(R.drawable.ic_aldevia_placeholder)
                .fitCenter()
                .into(binding.ivHighlightPreview)

            binding.tvCourtName.text = item.courtName

            binding.tvFacilityName.text = item.facilityName

            // Uses the first label's videoName. It falls back to sessionName when labels is null
            // or empty, or when that videoName is null.
            binding.tvSessionName.text = item.clip.labels?.firstOrNull()?.videoName?: item.sessionName

            binding.tvSessionDate.text = item.uiSessionStartTime


            binding.pbHighlightViewed.progress = Random.nextInt(0, 100)

            // Sharing is enabled only when some resolution of the clip is available on the cloud
            val compressedResolution = mutableListOf<ResolutionProps>()
            if (item.clip.isVideoOnCloud == true) {
                item.clip.resolution?.let { compressedResolution.add(it) }
            }

            // For example, an original on the cloud, one compressed 720x1280 copy on the cloud and
            // one 0x0 copy give a list of size 2, so sharing is enabled.
            item.clip.compressedResolutions?.forEach {
                if (it.isOnCloud == true && it.height != 0 && it.width != 0) {
                    compressedResolution.add(it)
                }
            }

            if (compressedResolution.isNotEmpty()) {
                binding.llShareContainer.apply {
                    isEnabled = true
                    alpha = 1f
                }
            } else {
                binding.llShareContainer.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            }

            // Listeners are reassigned on every bind so they capture this item, not the one a
            // recycled holder showed before.
            binding.llShareContainer.setOnClickListener{
                listener.onShareClick(item)
            }

            binding.clClipDataContainer.setOnClickListener {
                // Tapping the row that is already playing does nothing.
                if(!isClipSelected(item)){
                    listener.onItemClick(item)
                }
            }
        }

        private fun isClipSelected(item: HighlightClipToPlay): Boolean {
            return currentPlayableClipId == item.clip.id
        }

    }
}
