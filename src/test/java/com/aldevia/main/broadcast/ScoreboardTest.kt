/*
 * Each test opens a court's expanded screen and, from it, the scoreboard overlay form. The first
 * saves a link and checks the runner's overlays table through attached(). It then reopens the form
 * to preview the link and remove it. The second types an IOnCourt live-scoring link and checks
 * that the preview activity shows that court's players.
 */
package com.aldevia.main.broadcast

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import com.aldevia.main.R
import com.aldevia.main.qr.startedActivity
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.qr.broadcastcenter.settings.integration.previewintegration.IOnCourtPreviewActivity
import com.aldevia.main.ui.qr.broadcastcenter.settings.integration.previewintegration.WebViewFullScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A scoreboard overlay page is attached to a court from its expanded card, previewed full screen and removed. */
class ScoreboardTest : BroadcastCenter() {

    /**
     * Returns the url of the overlays row keyed 501 000 000, or null when that row or its url is
     * absent; the key is computed as a Long, the type the table is looked up by.
     */
    private fun attached() = server.db.table("overlays")[501L * 1_000_000L]?.get("url")?.asString

    @Test
    fun anOverlayIsAddedPreviewedAndRemoved() {
        val home = openCenter("scoreboard@example.com").courts()
        home.court(0)!!.performClick()
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && home.shown(R.id.iv_court_session_scoreboard) }
        home.click(R.id.iv_court_session_scoreboard)
        settleUntil { home.at() == R.id.addScoreboardOverlayFragment && home.shown(R.id.et_integration_link) }
        home.findViewById<EditText>(R.id.et_integration_link).setText("https://scores.example/court1")
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        // Waits on both sides: the server row holds the link and the app is back on the expanded
        // court.
        settleUntil { attached() == "https://scores.example/court1" && home.at() == R.id.broadcastSmartCourtsExpFragment && home.shown(R.id.iv_court_session_scoreboard) }

        // Again from the court: the page is previewed full screen, then removed.
        home.click(R.id.iv_court_session_scoreboard)
        // With a link saved, the form now offers an enabled preview and a remove button.
        settleUntil { home.at() == R.id.addScoreboardOverlayFragment && home.findViewById<View>(R.id.btn_preview)?.isEnabled == true && home.shown(R.id.btn_remove) }
        home.click(R.id.btn_preview)
        val started = startedActivity(WebViewFullScreenActivity::class.java)
        // The started full-screen intent carries the saved link under SCOREBOARD_LINK_TO_PREVIEW.
        assertEquals("https://scores.example/court1", started.getStringExtra("SCOREBOARD_LINK_TO_PREVIEW"))
        home.click(R.id.btn_remove)
        // Removing takes effect only on save, after which the overlays row is gone and attached()
        // returns null.
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        settleUntil { attached() == null }
    }

    /** Court 2 keeps its score with IOnCourt; a live-scoring link is previewed in the IOnCourt preview: that court's scoreboard. */
    @Test
    fun anIOnCourtPageIsPreviewed() {
        val home = openCenter("ioncourt@example.com").courts()
        home.showCourt(1).performClick()
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && home.shown(R.id.iv_court_session_scoreboard) }
        home.click(R.id.iv_court_session_scoreboard)
        settleUntil { home.at() == R.id.addScoreboardOverlayFragment && home.shown(R.id.et_integration_link) }
        home.findViewById<EditText>(R.id.et_integration_link).setText("https://ioncourt.com/live-scoring/court-7")
        settleUntil { home.findViewById<View>(R.id.btn_preview)?.isEnabled == true }
        home.click(R.id.btn_preview)
        // The preview is built from the intent the app started, so it receives the same extras.
        val preview = Robolectric.buildActivity(IOnCourtPreviewActivity::class.java, startedActivity(IOnCourtPreviewActivity::class.java)).setup().get()
        settleUntil { preview.findViewById<TextView>(R.id.tvHomePlayer).isShown && preview.findViewById<TextView>(R.id.tvHomePlayer).text.toString() == "A. Hart" }
        assertEquals("B. Stone", preview.findViewById<TextView>(R.id.tvAwayPlayer).text.toString())
    }
}
