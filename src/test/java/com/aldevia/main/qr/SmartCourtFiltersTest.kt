/*
 * Signs a coach in at facility 1001 and works the smart courts screen of Riverside Padel Center.
 * The filter labels count the courts, Occupied narrows the list, and joining puts the coach's
 * email into the running schedule's participants. A second test keeps a StartedHubService, made
 * per test instance and stopped after each test. It checks that a session started for another user
 * on court 3 raises the open screen's Occupied count while the coach is connected to the hub.
 */
package com.aldevia.main.qr

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.StartedHubService
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test

/** A coach sees the club's courts counted by filter, keeps to the occupied one and joins the session on it. */
class SmartCourtFiltersTest : QrTab() {

    @Test
    fun aCoachFiltersTheCourtsAndJoins() {
        registeredUser("filters-player@example.com")
        // This running session for another player is the one occupied court the counts below
        // expect: All (2) splits into Occupied (1) and Ready (1), and My sessions (0) because the
        // coach has not joined yet.
        val schedule = server.playing("filters-player@example.com", 4)
        val home = openCoachTab("filters@example.com", 1001)
        home.listed(R.id.rv_facilities, "Riverside Padel Center").performClick()
        settleUntil { home.at() == R.id.smartCourtsFragment && home.courtCount() == 2 }
        fun filter(id: Int) = home.findViewById<TextView>(id)
        // Only Occupied is awaited; the other three labels are then read once, with no wait of
        // their own.
        settleUntil { filter(R.id.tv_occupied_courts).run { isShown && text.toString() == "Occupied (1)" } }
        assertEquals(listOf("All (2)", "Ready (1)", "My sessions (0)"),
            listOf(filter(R.id.tv_all_courts).text, filter(R.id.tv_ready_courts).text, filter(R.id.tv_my_sessions_courts).text).map { it.toString() })

        filter(R.id.tv_occupied_courts).performClick()
        settleUntil { home.courtCount() == 1 && home.court(0) != null }
        home.court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        // The wait polls the object that playing returned, looking in its __participants array for
        // the coach's email.
        settleUntil { schedule["__participants"].asJsonArray.any { it.asJsonObject["email"].asString == "filters@example.com" } }
    }

    private val hub = StartedHubService()

    @After
    fun stopHub() { hub.stop() }

    /** A court another phone starts is counted on the coach's open courts screen, told over the hub. */
    @Test
    fun aCourtStartedElsewhereShowsOnTheOpenScreen() {
        registeredUser("filters-other@example.com")
        val home = openCoachTab("filters-hub@example.com", 1001)
        home.listed(R.id.rv_facilities, "Riverside Padel Center").performClick()
        val occupied = { home.findViewById<TextView>(R.id.tv_occupied_courts) }
        // Each poll calls hub.run() before checking. The other session is only started once the
        // screen shows Occupied (0) and the server counts a connection to MobileApplicationsHub,
        // so the later count of 1 arrives while the coach is connected.
        settleUntil { hub.run(); occupied()?.run { isShown && text.toString() == "Occupied (0)" } == true && server.hubs.connected("MobileApplicationsHub") > 0 }
        server.playing("filters-other@example.com", 3)
        settleUntil { hub.run(); occupied().text.toString() == "Occupied (1)" }
    }
}
