package com.aldevia.main.qr

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** On the smart courts list a player starts a session on a free court and ends it from the same card. */
class CourtSessionTest : QrTab() {

    @Test
    fun startAndEndASessionFromTheCourtsCard() {
        val home = openQrTab("session@example.com")
        home.openSettings(1)
        home.findViewById<View>(R.id.btn_save_and_start).performClick()
        settleUntil { home.at() == R.id.smartCourtsFragment && server.running(1) != null }
        home.endOnCard(0, 1)
    }

    /** Beside a session still inside its join window, the window to join or stop a session past it stays open. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, where both cards show
    fun theJoinWindowOfALateSessionStaysOpenBesideAFreshOne() {
        registeredUser("window-player@example.com")
        server.playing("window-player@example.com", 1).run { addProperty("__start", this["__start"].asLong - 1_800_000) }
        server.playing("window-player@example.com", 2)
        val home = openQrTab("window@example.com")
        home.enterCode("MANUALCODE01")
        val window = home.findViewById<View>(R.id.cl_join_stop_element)
        settleUntil { home.court(1) != null && window.isShown }
        repeat(20) { settleFor(100); assertTrue(window.isShown) }
    }
}
