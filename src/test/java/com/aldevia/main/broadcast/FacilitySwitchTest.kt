package com.aldevia.main.broadcast

import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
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
        settleUntil { (clubs()?.childCount ?: 0) == 2 }
        // The second club of the list (sorted by name).
        tap(clubs()!!.getChildAt(1))
        settleUntil { server.db.userByEmail(email).profile.get("__managedFacility")?.asLong == 1001L }
    }
}
