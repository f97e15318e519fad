package com.aldevia.main.broadcast

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import org.junit.Test

/** A player takes the court while the manager is on the summary; the stand-in refuses the start and the failure shows. */
class StartFailedTest : BroadcastCenter() {

    @Test
    fun aTakenCourtShowsTheStartFailed() {
        val home = openCenter("failed@example.com").courts()
        home.court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { home.at() == R.id.broadcastSettingsStep1Fragment && home.findViewById<View>(R.id.btn_next)?.isEnabled == true }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSettingsStep2Fragment && home.findViewById<View>(R.id.btn_action)?.isEnabled == true }
        home.click(R.id.btn_action)
        settleUntil { home.at() == R.id.broadcastSettingsSummaryFragment && home.shown(R.id.btn_start) }
        server.startSession(registeredUser("player-e7@example.com"), 1)
        home.click(R.id.btn_start)
        settleUntil { home.at() == R.id.broadcastSessionStartsFailFragment && home.shown(R.id.tv_error_title) }
    }
}
