/*
 * Shows a facility list that can be searched. The full list is handed to the base adapter at
 * construction, and assigning searchWord swaps the shown items for a filtered subset of
 * originalData. The adapter passes the same word to each QrSearchFacilityHolder so it can
 * highlight the match.
 */
package com.aldevia.main.ui.qr.mobilelogin.coachEntrance

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.main.adapters.base.ABaseRecyclerAdapterKt
import com.aldevia.main.databinding.ItemFacilitySearchBinding
import java.util.ArrayList
import java.util.Locale

class QrSearchFacilityAdapter(
    facilitiesList: List<FacilityQr>,
    private val clickListener: (FacilityQr) -> Unit
) : ABaseRecyclerAdapterKt<FacilityQr>(facilitiesList) {

    var searchWord = ""
        set(value) {
            // The word is lowercased before it is stored. The filter below and the holder's
            // highlighting both compare it against lowercased names.
            field = value.lowercase(Locale.getDefault())
            // The match is a case-insensitive substring test, and facilities with a null name
            // never match. For example, "park" keeps "Green Park" and drops "Central Club".
            val searched: List<FacilityQr> = originalData.filter {
                it.facilityName?.lowercase(Locale.getDefault())?.contains(searchWord) == true
            }
            // An empty query restores a new copy of the full original list rather than the
            // filtered result.
            setItems(
                if (!TextUtils.isEmpty(searchWord)) searched else ArrayList(originalData)
            )
        }

    /**
     * Hands the initial list to the base adapter; later searches filter originalData.
     */
    init {
        setData(facilitiesList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFacilitySearchBinding.inflate(inflater, parent, false)
        return QrSearchFacilityHolder(parent.context, binding, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as QrSearchFacilityHolder).onBind(item, searchWord)
    }
}
