/*
 * Fills one streaming destination card by showing a protocol badge only when the server URL begins
 * with a recognised scheme, then setting the name, the profile label and the combined link text.
 */
package com.aldevia.main.ui.qr.broadcastcenter.streamingdestinations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.main.databinding.ItemOverviewStreamingDestinationBinding
import java.util.Locale

class BCOverviewStreamDestinationHolder(private val itemBinding: ItemOverviewStreamingDestinationBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun onBind(item: IStreamingDestination) {
        // The part of the server URL before the first ':' is the stream protocol
        val streamingType = item.serverURL?.substringBefore(':')
        if (streamingType?.isValidType() == true) {
            itemBinding.tvStreamType.text = streamingType
            itemBinding.llStreamingType.visibility = View.VISIBLE
        } else {
            itemBinding.llStreamingType.visibility = View.GONE
        }

        itemBinding.tvStreamDestinationName.text = if (item is BCFacilityStreamingDestination) "Acme Live" else item.destinationName ?: ""
        itemBinding.tvVideoSettings.text = item.streamingProfile?.friendlyName ?: ""
        // A null part counts as blank, so a null URL with key "abc" shows just "abc".
        itemBinding.tvLiveStreamLink.text = (item.serverURL ?: "") + (item.streamKey ?: "")
    }

    private fun String?.isValidType(): Boolean {
        // Comparison ignores case, so "Srt" and "rtmp" both pass.
        return this?.uppercase(Locale.ROOT) == "SRT" || this?.uppercase(Locale.ROOT) == "RTMP" || this?.uppercase(Locale.ROOT) == "RTMPS"
    }
}
