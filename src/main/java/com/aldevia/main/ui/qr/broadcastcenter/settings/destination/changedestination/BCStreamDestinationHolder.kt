/*
 * Fills one destination card with a stream-type badge taken from the server URL's scheme, the
 * selection state, a click handler, a display name and the streaming profile's friendly name.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.destination.changedestination

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.aldevia.common.entities.broadcastcenter.IStreamingDestination
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityStreamingDestination
import com.aldevia.main.databinding.ItemBroadcastStreamingDestinationBinding

class BCStreamDestinationHolder(private val itemBinding: ItemBroadcastStreamingDestinationBinding):
    RecyclerView.ViewHolder(itemBinding.root) {

    fun onBind(item: IStreamingDestination, selectedItemId: Int, click: () -> Unit) {
        val destId = item.id
        val destinationType = item.serverURL?.substringBefore(':')

        if (destinationType != null && isValidType(destinationType)) {
            itemBinding.tvStreamType.text = destinationType
            itemBinding.llStreamingType.visibility = View.VISIBLE
        } else {
            itemBinding.llStreamingType.visibility = View.GONE
        }
        // Selection is set on every bind because holders are reused for other rows.
        itemView.isSelected = destId == selectedItemId
        itemView.setOnClickListener { click() }
        // Facility destinations always show the fixed name "Arena Network". Other destinations
        // show their own name, or an empty string when it is null.
        itemBinding.tvStreamDestinationName.text = if (item is BCFacilityStreamingDestination)
            "Arena Network"
        else
            item.destinationName ?: ""
        itemBinding.tvVideoSettings.text = item.streamingProfile?.friendlyName ?: ""
    }

    // Only SRT, RTMP and RTMPS URL schemes are shown as a stream type
    private fun isValidType(type: String): Boolean {
        return when (type.uppercase()) {
            "SRT",
            "RTMP",
            "RTMPS" -> true
            else -> false
        }
    }
}
