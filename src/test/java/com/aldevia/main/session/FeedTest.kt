/*
 * Two tests of the home feed built by homeFeed. homeFeed seeds sessions on the test server and
 * returns once the list holds the requested number of cards. The tests then act on the cards or
 * the refresh view and check both the adapter and the server's database. Deleting goes through the
 * card's three-dots menu, the popup item picked with choose, and the dialog's OK button.
 */
package com.aldevia.main.session

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** The home feed lists the user's sessions, deletes one and shows one played after it loaded on a refresh. */
@RunWith(AppTestRunner::class)
class FeedTest {

    @Test
    fun theFeedListsAndDeletesSessions() {
        val ids = ArrayList<Long>()
        // count = 2 makes homeFeed wait until both seeded sessions are listed before any card is
        // touched.
        val (_, list) = homeFeed("feed@example.com", count = 2) {
            ids += recordedCourtSession("feed@example.com", "Morning match")
            ids += recordedCourtSession("feed@example.com", "Evening match")
        }
        // Without a measure and layout the list has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The club sells no videos: a card offers no purchase.
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_vod_purchase).isShown)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_three_dots_menu).performClick()
        choose(R.id.menu_delete_activity)
        inDialog<View>(R.id.btn_ok).performClick()
        settleUntil { list.adapter!!.itemCount == 1 }
        // Of the two seeded ids exactly one still has a "sessions" row, so the delete reached the
        // server and not only the adapter.
        assertEquals(1, ids.count { AppTestRunner.server.db.get("sessions", it) != null })
    }

    @Test
    fun aSessionPlayedAfterTheFeedLoadedShowsOnRefresh() {
        val email = "feed-late@example.com"
        val (main, list) = homeFeed(email) { recordedCourtSession(email, "Morning match") }
        // This session is recorded after homeFeed returned with one card, so only the refresh can
        // bring the count to 2.
        recordedCourtSession(email, "Late match")
        main.findViewById<View>(R.id.v_refresh_activities).performClick()
        settleUntil(90000) { list.adapter!!.itemCount == 2 }
    }
}
