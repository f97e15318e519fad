/*
 * Walks the session settings wizard (step 1, step 2, summary) against the runner's server. The
 * first test enters an over-long name, starts the session, checks the schedules table and ends the
 * session from the grid card. The second starts from the expanded court and checks where closing
 * returns. The third, for club 1001, picks the premium live option and checks that the summary
 * shows it.
 */
package com.aldevia.main.broadcast

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A court's start walks step 1 (a long name is cut to 64), step 2 and the summary; the court goes live, then stops from the grid. */
class WizardTest : BroadcastCenter() {

    @Test
    fun startAndStopACourtBroadcast() {
        val home = openCenter("wizard@example.com").courts()
        home.court(0)!!.findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { home.at() == R.id.broadcastSettingsStep1Fragment && home.shown(R.id.et_session_name) }
        // The name field takes at most 64 characters: a longer name is cut, not refused.
        val name = home.findViewById<EditText>(R.id.et_session_name)
        // The expected title: the 14-character phrase repeated 5 times is 70 characters. take(64)
        // keeps four copies plus "Evening ", and trim drops that trailing space, leaving 63
        // characters.
        val named = "Evening match ".repeat(5).take(64).trim()
        name.setText("Evening match ".repeat(5))
        assertEquals(64, name.text.length)
        settleUntil { home.findViewById<View>(R.id.btn_next)?.isEnabled == true }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSettingsStep2Fragment && home.findViewById<View>(R.id.btn_action)?.isEnabled == true }
        home.click(R.id.btn_action)
        // The summary shows the trimmed name, not the 64 characters held in the field.
        settleUntil { home.at() == R.id.broadcastSettingsSummaryFragment && home.findViewById<TextView>(R.id.tv_session_title)?.text?.toString() == named }
        home.click(R.id.btn_start)
        settleUntil { home.at() == R.id.broadcastSmartCourtsFragment && running(1) }
        // The server must hold a schedule under that trimmed name for court 1 (hostedLiveCourtId).
        assertTrue(server.db.find("schedules") { it.get("__name").asString == named && it.get("hostedLiveCourtId").asLong == 1L }.isNotEmpty())
        home.endOnCard(0, 1)
    }

    /** A start from the court's own screen returns to it; closing it then shows the courts grid, not the wizard. */
    @Test
    fun closingTheCourtStartedFromItsScreenShowsTheGrid() {
        val home = openCenter("wizard-court@example.com").courts()
        home.showCourt(0).performClick()
        // Read from resources, so the comparison holds whatever text start_session has.
        val start = home.getString(R.string.start_session)
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && home.onScreen<TextView>(R.id.tv_court_session_action)?.text?.toString() == start }
        home.click(R.id.tv_court_session_action)
        settleUntil { home.at() == R.id.broadcastSettingsStep1Fragment && home.shown(R.id.et_session_name) }
        home.findViewById<EditText>(R.id.et_session_name).setText("Evening match")
        settleUntil { home.findViewById<View>(R.id.btn_next)?.isEnabled == true }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSettingsStep2Fragment && home.findViewById<View>(R.id.btn_action)?.isEnabled == true }
        home.click(R.id.btn_action)
        settleUntil { home.at() == R.id.broadcastSettingsSummaryFragment && home.shown(R.id.btn_start) }
        home.click(R.id.btn_start)
        // After the start, the app returns to the expanded court rather than the grid and shows
        // its close icon.
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && running(1) && home.shown(R.id.ivIconClose) }
        home.click(R.id.ivIconClose)
        settleUntil { home.at() == R.id.broadcastSmartCourtsFragment }
    }

    /** Riverside streams live for free or for subscribers: step 2 offers Free / Premium and the summary shows Premium, picked. */
    @Test
    fun premiumLiveIsOfferedAndSummarised() {
        val email = "wizard-premium@example.com"
        // The user also manages club 1001 and is switched to it, since the premium option is
        // expected for that club.
        val home = openCenter(email) { server.setClubManager(it, 1001) }.switchClub(email).courts()
        home.showCourt(1).findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { home.at() == R.id.broadcastSettingsStep1Fragment && home.shown(R.id.et_session_name) }
        home.findViewById<EditText>(R.id.et_session_name).setText("Evening match")
        settleUntil { home.findViewById<View>(R.id.btn_next)?.isEnabled == true }
        home.click(R.id.btn_next)
        settleUntil { home.at() == R.id.broadcastSettingsStep2Fragment && home.shown(R.id.rb_livestream_free) && home.shown(R.id.rb_livestream_premium) }
        home.click(R.id.rb_livestream_premium)
        // The chosen option's label, read from the screen, is what the summary must repeat.
        val premium = home.onScreen<TextView>(R.id.rb_livestream_premium)!!.text.toString()
        settleUntil { home.findViewById<View>(R.id.btn_action)?.isEnabled == true }
        home.click(R.id.btn_action)
        settleUntil { home.at() == R.id.broadcastSettingsSummaryFragment && home.onScreen<TextView>(R.id.tv_live_stream_type)?.text?.toString() == premium }
    }
}
