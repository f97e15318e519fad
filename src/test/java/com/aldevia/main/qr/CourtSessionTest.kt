package com.aldevia.main.qr

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import org.junit.Test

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
}
