package com.aldevia.main.qr

import android.view.View
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** D4: on the smart courts list a player starts a session on a free court and ends it from the same card. */
class CourtSessionTest : QrTab() {

    @Test
    fun startAndEndASessionFromTheCourtsCard() {
        val home = openQrTab("session@example.com")
        home.enterCode("MANUALCODE01")
        home.court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        home.awaitSettings()
        home.findViewById<View>(R.id.btn_save_and_start).performClick()
        settleUntil { home.at() == R.id.smartCourtsFragment && server.running(1) != null }

        val end = home.getString(R.string.sclogin_session_action_end)
        settleUntil { home.court(0)?.findViewById<TextView>(R.id.tv_court_session_action)?.text?.toString() == end }
        home.court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_stop_ok) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_stop_ok).performClick()
        settleUntil { server.running(1) == null }
    }
}
