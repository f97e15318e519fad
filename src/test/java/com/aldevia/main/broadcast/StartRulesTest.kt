package com.aldevia.main.broadcast

import android.view.View
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import org.junit.Test

/** The rules a start rests on: an empty name is named by the app; a court taken meanwhile, or a club closed for the night, fails already at step 1. */
class StartRulesTest : BroadcastCenter() {

    private fun MainActivity.stepOne() {
        court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { at() == R.id.broadcastSettingsStep1Fragment && onScreen<View>(R.id.btn_next)?.isEnabled == true }
    }

    @Test
    fun anEmptyNameIsGivenOne() {
        val home = openCenter("noname@example.com").courts().apply { stepOne() }
        home.onScreen<EditText>(R.id.et_session_name)!!.setText("")
        settleUntil { home.onScreen<View>(R.id.btn_next)?.isEnabled == true }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSettingsStep2Fragment && home.onScreen<View>(R.id.btn_action)?.isEnabled == true }
        home.click(R.id.btn_action)
        settleUntil { home.at() == R.id.broadcastSettingsSummaryFragment && home.shown(R.id.btn_start) }
        home.click(R.id.btn_start)
        settleUntil { server.db.find("schedules") { it.get("hostedLiveCourtId").asLong == 1L && !it.has("__stopped") }.any { it.get("__name").asString.isNotBlank() } }
    }

    @Test
    fun aCourtTakenMeanwhileFailsAtStepOne() {
        val home = openCenter("overlap@example.com").courts().apply { stepOne() }
        server.startSession(registeredUser("player-overlap@example.com"), 1)
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSessionStartsFailFragment && home.shown(R.id.tv_error_title) }
    }

    @Test
    fun aClubClosedOvernightRefusesAStartAfterMidnight() {
        // Closed from just before midnight until the end of this hour (UTC, the club's zone), so now is inside the night.
        val hour = System.currentTimeMillis() / 3_600_000 % 24
        val home = openCenter("overnight@example.com") {
            server.db.get("facilities", 1000).apply { addProperty("shutdownTime", "23:59:59"); addProperty("startUpTime", "%02d:59:59".format(hour)) }
        }.courts().apply { stepOne() }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSessionStartsFailFragment && home.shown(R.id.tv_error_title) }
    }
}
