/*
 * Fills one facility row with the avatar initials and logo, the sport icon loaded through Glide,
 * the sport and facility names, and a mark for the selected facility. It also sets the row's click
 * handler.
 */
package com.aldevia.main.views.dialogs.choosesport

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.main.databinding.ItemFacilitySportBinding
import com.aldevia.main.multiplatform.entities.nameToDisplay
import com.aldevia.main.multiplatform.entities.vectorIcon
import com.aldevia.main.utils.AldeViaUtils

class FacilitySportTypeHolder(
        private val itemBinding: ItemFacilitySportBinding,
        private val clickListener: (BCFacilityInfo) -> Unit,
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun onBind(facility: BCFacilityInfo, selectedItemId: Long) {
        itemBinding.vSportClubAvatar.caFacilityLogo.run {
            setInitialsWithoutSpace(
                    AldeViaUtils.getInitials(
                            facility.facilityName.split(" ").let { if (it.size > 1) "${it[0]} ${it[1]}" else facility.facilityName }
                    )
            )
            loadImage(facility.facilityLogo)
        }
        Glide.with(itemView)
                .load(facility.sport.vectorIcon)
                .centerCrop()
                .dontAnimate()
                .into(itemBinding.vSportClubAvatar.ivSportType)
        itemBinding.tvSportName.text = facility.sport.nameToDisplay
        itemBinding.tvFacilityName.text = facility.facilityName
        // Both branches set the visibility because holders are reused, so a mark left from a
        // previous facility must be hidden.
        itemBinding.ivIcSelected.visibility = if (facility.id == selectedItemId) View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a reused view reports the facility it
        // currently shows.
        itemView.setOnClickListener {
            clickListener.invoke(facility)
        }
    }
}
