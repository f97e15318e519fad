/*
 * Fills one facility card from a FacilityQr: logo initials and image, sport icon and name, name
 * and location, a court count worded for the sport, and the active-courts badge. onBind sets every
 * view again, including the click listener, because holders are reused for different facilities.
 */
package com.aldevia.main.ui.qr.mobilelogin.coachEntrance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.databinding.ItemCoachFacilityBinding
import com.aldevia.main.multiplatform.entities.nameToDisplay
import com.aldevia.main.multiplatform.entities.vectorIcon
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.AldeViaUtils

class QrFacilityHolder(
    private val itemBinding: ItemCoachFacilityBinding,
    private val clickListener: (FacilityQr) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun onBind(facility: FacilityQr) {
        // Only the first two space-separated words feed the initials. For example, "Green Park
        // Club" is passed as "Green Park", while a one-word or null name is passed unchanged.
        itemBinding.caFacilityLogo.setInitialsWithoutSpace(
            AldeViaUtils.getInitials(
                if ((facility.facilityName?.split(" ")?.size ?: 0) > 1) {
                    "${
                        facility.facilityName?.split(" ")?.get(0).orEmpty()
                    } ${
                        facility.facilityName?.split(" ")?.get(1).orEmpty()
                    }"
                } else facility.facilityName
            )
        )
        itemBinding.caFacilityLogo.loadImage(facility.facilityLogo)
        GlideApp.with(itemView)
            .load(facility.facilitySportType.vectorIcon)
            .centerCrop()
            .into(itemBinding.ivSportType)
        itemBinding.tvSportName.text = facility.facilitySportType.nameToDisplay
        itemBinding.tvFacilityName.text = facility.facilityName
        itemBinding.tvFacilityLocation.text = "${facility.cityName}, ${facility.countryName}"

        // An unrecognised sport value falls back to Tennis terminology. The flag is true only when
        // there is more than one smart court, so the term can be plural.
        val terminology =
            (SportType.getSport(facility.facilitySportType.value) ?: SportType.Tennis).getCourtTerminology(
                facility.smartCourts.size > 1
            )

        // For example, three smart courts give "3 " followed by the plural court term for that
        // sport.
        val courtsCount =
            "${facility.smartCourts.size} ${itemView.context.getString(terminology)}"

        // When the count is zero or below, both the text and the indicator dot are hidden, so the
        // card shows no badge.
        val activeCourtsCount = facility.activeCourtsCount
        itemBinding.tvActiveCourtsCount.apply {
            text = String.format(context.getString(R.string.amount_of_active), activeCourtsCount)
            visibility = if (activeCourtsCount > 0) View.VISIBLE else View.GONE
        }
        itemBinding.vActiveCourtsIndicator.visibility =
            if (activeCourtsCount > 0) View.VISIBLE else View.GONE

        itemBinding.tvCourtsCount.text = courtsCount
        // Setting the listener on each bind means a reused view reports the facility it currently
        // shows.
        itemView.setOnClickListener {
            clickListener(facility)
        }
    }
}
