package com.aldevia.main.broadcast

import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** E1: a manager of two clubs switches the broadcast center to the other one from the toolbar avatar. */
class FacilitySwitchTest : BroadcastCenter() {

    @Test
    fun theManagerSwitchesClub() {
        val email = "two-clubs@example.com"
        val home = openCenter(email) { server.setClubManager(it, 1001) }
        home.click(R.id.v_toolbar_sport_avatar)
        val clubs = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_facilities) }
        settleUntil { (clubs()?.adapter?.itemCount ?: 0) == 2 }
        // The second club of the list (sorted by name): its row as the dialog's list shows it.
        @Suppress("UNCHECKED_CAST") val adapter = clubs()!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(clubs()!!, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        row.itemView.performClick()
        settleUntil { server.db.userByEmail(email).profile.get("__managedFacility")?.asLong == 1001L }
    }
}
