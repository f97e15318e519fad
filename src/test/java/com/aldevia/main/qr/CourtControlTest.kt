/*
 * Runs one session from the court screen. The test adds two groups for the player and opens
 * running court 1, then bookmarks, opens tagging, adds the friend through the group picker and
 * stops the session. The picker is built as its own activity from the intent the court screen
 * started, and its result is handed back to the home activity by hand.
 */
package com.aldevia.main.qr

import android.view.View
import android.widget.GridView
import com.aldevia.main.R
import com.aldevia.main.activities.login.LoginUsersAddingActivity
import com.aldevia.main.activities.login.OnlineTaggingActivity
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** On the court's screen the player who runs the session bookmarks, tags events, adds the players of a group of the court's sport and stops it. */
class CourtControlTest : QrTab() {

    @Test
    fun theSessionIsControlledFromTheCourt() {
        val friend = registeredUser("control-friend@example.com")
        val home = openTab("control@example.com", R.id.btn_enter_code_manual) {
            server.addGroup(it, "Tuesday doubles", 1, friend)
            // Only the first group may be listed: the wait below requires exactly one child.
            server.addGroup(it, "Padel pals", 65, friend) // not listed on a tennis court
        }
        // The running court's record gives the session id that tags are matched against.
        val session = home.openRunningCourt("control@example.com", 1)["__session"].asLong
        // Taps on the bookmark wait until it is enabled.
        settleUntil { home.onScreen<View>(R.id.iv_court_session_bookmark)!!.isEnabled }

        home.onScreen<View>(R.id.iv_court_session_bookmark)!!.performClick()
        settleUntil { server.db.find("tags") { it["__session"].asLong == session }.isNotEmpty() }
        home.onScreen<View>(R.id.iv_court_session_tag)!!.performClick()
        startedActivity(OnlineTaggingActivity::class.java)

        home.onScreen<View>(R.id.tv_qrlogin_session_users_add)!!.performClick()
        val adding = startedActivity(LoginUsersAddingActivity::class.java)
        val picker = Robolectric.buildActivity(LoginUsersAddingActivity::class.java, adding).setup().get()
        val groups = picker.findViewById<GridView>(R.id.gv_livecourt_add)
        val add = picker.findViewById<View>(R.id.btn_livecourt_add)
        // The add button must be shown and fit within the window's height, so that it can be
        // reached on screen.
        settleUntil { groups.childCount == 1 && groups.getChildAt(0).withText("Tuesday doubles") != null && add.isShown && add.bottom <= picker.window.decorView.height }
        groups.getChildAt(0).performClick()
        add.performClick()
        // Passes the picker's result code and intent back to home for the request it started.
        shadowOf(home).receiveResult(adding, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The friend must appear among court 1's participants on the server.
        settleUntil { server.running(1)!!["__participants"].asJsonArray.any { it.asJsonObject["id"].asLong == friend } }

        home.onScreen<View>(R.id.tv_court_session_action)!!.performClick()
        confirmStop(1)
    }
}
