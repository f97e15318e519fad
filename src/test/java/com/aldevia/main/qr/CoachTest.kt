package com.aldevia.main.qr

import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.testing.settleUntil
import org.junit.Test

/** A coach's QR tab opens the coach entrance; picking a facility there lists all of its courts. */
class CoachTest : QrTab() {

    @Test
    fun aCoachPicksAFacility() {
        val home = openCoachTab("coach@example.com", 1000)
        val facilities = home.findViewById<RecyclerView>(R.id.rv_facilities)
        settleUntil { facilities.findViewHolderForAdapterPosition(0) != null }
        facilities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settleUntil { home.at() == R.id.smartCourtsFragment && home.courtCount() == 2 }
    }
}
