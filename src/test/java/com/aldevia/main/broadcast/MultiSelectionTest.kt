/*
 * Opens multi-select from the courts grid, selects every row and starts, expecting settings step 1
 * with its list of court names.
 */
package com.aldevia.main.broadcast

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.testing.settleUntil
import org.junit.Test

/** Multi-selecting both courts leads to one settings wizard for the two of them. */
class MultiSelectionTest : BroadcastCenter() {

    @Test
    fun bothCourtsGoToOneWizard() {
        val home = openCenter("multi@example.com").courts()
        settleUntil { home.shown(R.id.tv_multi_select_menu) }
        home.click(R.id.tv_multi_select_menu)
        // A bound row 1 shows that at least two selectable courts have loaded before select-all is
        // pressed.
        settleUntil { home.at() == R.id.broadcastMultiSelectionFragment && home.findViewById<RecyclerView>(R.id.rv_selectable_list)?.findViewHolderForAdapterPosition(1) != null }
        home.click(R.id.cb_select_all)
        settleUntil { home.findViewById<View>(R.id.btn_action_start)?.isEnabled == true }
        home.click(R.id.btn_action_start)
        settleUntil { home.at() == R.id.broadcastSettingsStep1Fragment && home.shown(R.id.tv_courts_name_list) }
    }
}
