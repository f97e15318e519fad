/*
 * Walks batch control through the QR tab helpers. A coach picks a facility and opens batch control
 * from the toolbar. The coach then selects both ready courts and starts them through the settings
 * screen, and afterwards selects both active sessions and stops them. selectAllAndAct serves both
 * halves: it needs the select courts screen, taps rows 0 and 1, then taps the action button.
 */
package com.aldevia.main.qr

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import org.junit.Test

/** A coach starts both courts of the club at once through batch control, then ends both the same way. */
class BatchControlTest : QrTab() {

    private fun selectAllAndAct(home: com.aldevia.main.activities.MainActivity) {
        // Waits for both the destination and its list, since the list appears only after
        // navigation.
        settleUntil { home.at() == R.id.selectCourtsFragment && home.findViewById<RecyclerView>(R.id.rv_selectable_list) != null }
        val list = home.findViewById<RecyclerView>(R.id.rv_selectable_list)
        for (position in 0..1) {
            // Scrolls each row into view until its holder is bound, because only a bound row can
            // be clicked.
            settleUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        home.findViewById<View>(R.id.btn_action).performClick()
    }

    @Test
    fun aCoachStartsAndEndsBothCourts() {
        val home = openCoachTab("batch@example.com", 1001)
        home.listed(R.id.rv_facilities, "Riverside Padel Center").performClick()
        settleUntil { home.at() == R.id.smartCourtsFragment && home.courtCount() == 2 }
        val batchControl = { home.findViewById<Toolbar>(R.id.toolbar).withText("Batch control") }
        settleUntil { batchControl()?.isShown == true }
        batchControl()!!.performClick()

        settleUntil { home.at() == R.id.batchControlFragment && home.findViewById<TextView>(R.id.tv_ready_to_start_count)?.text?.toString() == "2" }
        home.findViewById<View>(R.id.ll_ready_to_start_courts).performClick()
        selectAllAndAct(home)
        // The settings screen must have loaded before its start button is tapped.
        home.awaitSettings()
        home.findViewById<View>(R.id.btn_save_and_start).performClick()
        // Courts 3 and 4 must both be running on the server.
        settleUntil { server.running(3) != null && server.running(4) != null }

        settleUntil { home.at() == R.id.batchControlFragment && home.findViewById<TextView>(R.id.tv_my_active_sessions_count)?.text?.toString() == "2" }
        home.findViewById<View>(R.id.ll_active_sessions).performClick()
        selectAllAndAct(home)
        // Confirms the stop for courts 3 and 4.
        confirmStop(3, 4)
    }
}
