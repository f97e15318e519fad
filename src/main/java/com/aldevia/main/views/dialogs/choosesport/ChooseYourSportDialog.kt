/*
 * Shows a dialog that lists facilities whose sport name is not "Unknown", lets the user narrow the
 * list by typing, and passes the tapped facility to clickListener before closing. onCreateView
 * first fills originList, then builds the adapter, title, search box and text watcher on the
 * inflated view. The text watcher always filters from originList and pushes the result into the
 * adapter with setItems.
 */
package com.aldevia.main.views.dialogs.choosesport

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.main.R
import com.aldevia.main.views.dialogs.base.ADialogMod

class ChooseYourSportDialog(
        private val facilitiesList: List<BCFacilityInfo>,
        private val currentSelectedFacility: BCFacilityInfo,
        private val clickListener: (BCFacilityInfo) -> Unit
) : ADialogMod() {

    /**
     * Holds the full filtered list of facilities, so the search can shrink and restore the
     * adapter's items without losing entries.
     */
    val originList = mutableListOf<BCFacilityInfo>()

    override fun getDialogLayoutID() = R.layout.dialog_choose_your_sport
    override fun getTittleViewID() = -1

    override fun getDialogWidth(): Int? = R.dimen.choose_sport_dialog_width

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The list is cleared before it is filled so that creating the view again does not add
        // every facility twice.
        originList.clear()
        originList.addAll(facilitiesList.filter { !it.sport.name.equals("Unknown") })
        return super.onCreateView(inflater, container, savedInstanceState)?.also { dialog ->
            val rvFacilities: RecyclerView = dialog.findViewById(R.id.rv_facilities)
            // The adapter marks the row whose id equals the current facility's id; a tap calls
            // clickListener first and then dismisses the dialog.
            val adapter = FacilitySportTypeAdapter(currentSelectedFacility.id) {
                clickListener(it)
                this.dismiss()
            }.also { adapter ->
                adapter.setItems(facilitiesList.filter { !it.sport.name.equals("Unknown") })
            }
            rvFacilities.adapter = adapter

            val tvDialogTitle: TextView = dialog.findViewById(R.id.tv_dialog_title)
            // The plural title is used only when more than one facility is left after the filter,
            // so a single facility gets the singular title.
            tvDialogTitle.text = getString(
                    if (facilitiesList.filter { !it.sport.name.equals("Unknown") }.size > 1) R.string.choose_your_sport_dialog_title
                    else R.string.your_sport_dialog_title
            )

            val ivClearSearch: ImageView = dialog.findViewById(R.id.iv_clear_search)
            val cvSearchRoot: View = dialog.findViewById(R.id.cv_search_root)
            // The search box is shown only for more than four facilities; with exactly four it
            // stays hidden.
            cvSearchRoot.visibility = if ((originList.size > 4)) View.VISIBLE else View.GONE

            val etFilterFacilities: EditText = dialog.findViewById(R.id.et_filter_facilities)
            etFilterFacilities.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if ((s?.length ?: 0) > 0) {
                        ivClearSearch.visibility = View.VISIBLE
                        // Matching ignores case and checks either the facility name or the sport
                        // name. Because it always starts from originList, deleting characters
                        // widens the results again.
                        adapter.setItems(originList.filter { it.facilityName.contains(s!!, true) || it.sport.name.contains(s, true) })
                    } else {
                        ivClearSearch.visibility = View.GONE
                        adapter.setItems(originList)
                    }
                }
            })
            ivClearSearch.setOnClickListener {
                // Setting empty text fires onTextChanged, which hides this icon and restores the
                // full list.
                etFilterFacilities.setText("")
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(facilityInfo: BCFacilityInfo)
    }
}
