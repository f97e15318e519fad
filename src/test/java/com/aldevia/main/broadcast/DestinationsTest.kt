/*
 * Drives the broadcast center through BroadcastCenter helpers and waits with settleUntil after
 * every tap. Each wait checks both the current destination (at()) and that the view needed next is
 * ready. The first test visits the destinations menu, then walks a court's session settings to
 * step 2 and swaps its destination. The second plants a row in the runner's userDestinations
 * table, checks how the menu renders it, then deletes the row.
 */
package com.aldevia.main.broadcast

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Test

/** The menu lists the club's channel; a new session's destination is changed to it in step 2. */
class DestinationsTest : BroadcastCenter() {

    /**
     * Null when the list is missing or the row at that position has no bound view holder yet, so
     * settleUntil can poll it until the adapter has laid the row out.
     */
    private fun RecyclerView?.item(position: Int) = this?.findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun aSessionGoesToTheClubsChannel() {
        val home = openCenter("destinations@example.com")
        home.click(R.id.v_destination_courts_menu)
        // Waiting for row 0 makes sure the destinations list has loaded before the test leaves it.
        settleUntil { home.at() == R.id.overviewStreamingDestinationsFragment && home.findViewById<RecyclerView>(R.id.rv_stream_destination).item(0) != null }
        home.onBackPressedDispatcher.onBackPressed()
        settleUntil { home.shown(R.id.v_smart_courts_menu) }

        home.courts().court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { home.at() == R.id.broadcastSettingsStep1Fragment && home.findViewById<View>(R.id.btn_next)?.isEnabled == true }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSettingsStep2Fragment && home.findViewById<View>(R.id.tv_change_streaming_platform)?.isEnabled == true }
        home.click(R.id.tv_change_streaming_platform)
        settleUntil { home.at() == R.id.broadcastSettingsStreamingDestinationFragment && home.shown(R.id.btn_change_destination) }
        home.click(R.id.btn_change_destination)
        // Row 1 must be bound before it can be clicked below; the final check expects it to be the
        // club's channel.
        settleUntil { home.at() == R.id.broadcastChangeStreamingDestinationFragment && home.findViewById<RecyclerView>(R.id.rv_stream_destination).item(1) != null }
        home.findViewById<RecyclerView>(R.id.rv_stream_destination).item(1)!!.performClick()
        // Saving runs the toolbar's menu action directly rather than tapping a menu view.
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        settleUntil {
            home.at() == R.id.broadcastSettingsStreamingDestinationFragment &&
                home.findViewById<TextView>(R.id.tv_stream_destination_name)?.text?.toString() == "Harbour Tennis Club channel"
        }
    }

    /** A club channel saved with no server URL: the menu shows its link as the stream key alone, with no "null". */
    @Test
    fun aChannelWithNoServerUrlShowsItsKeyAlone() {
        val channel = server.db.put("userDestinations", "id", server.db.get("userDestinations", 7000).deepCopy().apply {
            remove("id"); addProperty("destinationName", "Keyed channel"); add("serverURL", JsonNull.INSTANCE); addProperty("__order", 9999)
        })
        // The server is shared through the runner's companion, so the finally block removes the
        // planted row even when an assertion fails.
        try {
            val home = openCenter("destinations-nourl@example.com")
            home.click(R.id.v_destination_courts_menu)
            var row: View? = null
            settleUntil {
                // Looks the row up by name among the laid-out rows, so the check does not depend
                // on the row's position in the list.
                row = home.findViewById<RecyclerView>(R.id.rv_stream_destination)?.children?.firstOrNull {
                    it.findViewById<TextView>(R.id.tv_stream_destination_name)?.text?.toString() == "Keyed channel"
                }
                home.at() == R.id.overviewStreamingDestinationsFragment && row != null
            }
            assertEquals(channel["streamKey"].asString, row!!.findViewById<TextView>(R.id.tv_live_stream_link).text.toString())
        } finally {
            server.db.table("userDestinations").remove(channel["id"].asLong)
        }
    }
}
