/*
 * Binds one search result row and colours the first occurrence of the current search word in the
 * facility name. It expects searchWord to be lowercase already, as QrSearchFacilityAdapter stores
 * it.
 */
package com.aldevia.main.ui.qr.mobilelogin.coachEntrance

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.main.R
import com.aldevia.main.databinding.ItemFacilitySearchBinding
import java.util.Locale

class QrSearchFacilityHolder(
    private val context: Context,
    private val itemBinding: ItemFacilitySearchBinding,
    private val clickListener: (FacilityQr) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun onBind(facility: FacilityQr, searchWord: String) {
        // A null name is shown as an empty string.
        val facilityName = facility.facilityName ?: ""
        val colorSearchWord = context.getColor(R.color.base_blue)
        val colorFacilityName = context.getColor(R.color.base_blue_dark)
        when {
            !TextUtils.isEmpty(searchWord) && facilityName.lowercase(Locale.getDefault()).contains(searchWord) -> {
                // The position is found in the lowercased name and applied to the original name.
                // For example, "Green Park" searched with "park" gives start 6 and end 10.
                val start = facilityName.lowercase(Locale.getDefault()).indexOf(searchWord)
                val end = start + searchWord.length
                val spannableString = SpannableString(facilityName)

                // When the match is at index 0, there is no leading text to colour dark.
                if (start > 0) {
                    spannableString.setSpan(
                        ForegroundColorSpan(colorFacilityName),
                        0,
                        start,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // The matched range uses base_blue. In the "Green Park" example, end equals the
                // name length, so the trailing span below is skipped.
                spannableString.setSpan(
                    ForegroundColorSpan(colorSearchWord),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                if (end < facilityName.length) {
                    spannableString.setSpan(
                        ForegroundColorSpan(colorFacilityName),
                        end,
                        facilityName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                itemBinding.tvFacilityName.text = spannableString
            }else ->{
                itemBinding.tvFacilityName.text = facilityName
            }
        }
        // The listener is set on each bind so a reused row reports its current facility.
        itemView.setOnClickListener {
            clickListener(facility)
        }
    }
}
