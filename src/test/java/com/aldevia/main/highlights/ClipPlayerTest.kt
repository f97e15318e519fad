package com.aldevia.main.highlights

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.drag
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.aldevia.main.ui.highlights.highlightsession.HighlightClipsPlayerFragment
import com.aldevia.main.ui.highlights.highlightsession.HighlightsSessionFragment
import com.aldevia.main.ui.highlights.highlightsession.RootHighlightClipFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.coaching.HighlightsSessionCoachingFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** A tapped coaching clip plays in the regular clip player, named by its moment, and shares as a link. */
@RunWith(AppTestRunner::class)
class ClipPlayerTest {

    @Test
    fun aCoachingClipPlaysAndSharesAsALink() {
        var session = 0L
        val home = coachingClip("hl-coached@example.com") { session = playedWithHighlights("Serve drills", it) }
        settleUntil { home.screen() is HighlightClipsPlayerFragment }
        var player: View? = null
        settleUntil {
            player = home.screen().childFragmentManager.fragments.filterIsInstance<RootHighlightClipFragment>().firstOrNull()?.view
            player?.findViewById<android.widget.TextView>(R.id.tv_info_sessionname)?.text?.isNotEmpty() == true
        }
        assertEquals("Coach's review", player!!.text(R.id.tv_info_sessionname)) // the clip's moment, as its label names it
        // Shared as a link: the phone's share sheet gets the clip's address.
        player!!.findViewById<View>(R.id.llShareContainer).performClick()
        var dialog: Dialog? = null
        settleUntil { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; dialog != null }
        dialog!!.findViewById<View>(R.id.rbLink).performClick()
        dialog!!.findViewById<View>(R.id.btnSourceNext).performClick()
        val shared = nextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        val clip = AppTestRunner.server.db.find("clips") { it["sessionId"].asLong == session && it["__kind"]?.asString == "isCoachingTabClip" }.single()
        assertEquals(clip["videoUrl"].asString, shared)
    }

    /** A row of the player's list shares its own clip: as a video, the phone's share sheet gets that clip's downloaded file. */
    @Test
    fun aRowsShareClipSharesItsClipAsAVideo() {
        var session = 0L
        val home = coachingClip("hl-row-share@example.com") { session = playedWithHighlights("Volleys", it) }
        val row = rowsIn(home.child(RootHighlightClipFragment::class.java).requireView(), R.id.rvRelatedHL).last()
        val clip = AppTestRunner.server.db.find("clips") { it["sessionId"].asLong == session && it.has("__kind") && it["description"].asString == row.text(R.id.tvSessionName) }.single()
        tap(row.findViewById(R.id.llShareContainer))
        var dialog: Dialog? = null
        settleUntil { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; dialog != null }
        dialog!!.findViewById<View>(R.id.btnSourceNext).performClick() // Video is the one checked
        val shared = nextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${clip["id"].asLong}_H.mp4", shared.lastPathSegment)
    }

    /** Cancel on the downloading screen stops the clip's download and closes the dialog, the player still open. */
    @Test
    fun cancellingADownloadClosesTheDialog() {
        val home = coachingClip("hl-cancel@example.com") { playedWithHighlights("Volleys", it) }
        tap(rowsIn(home.child(RootHighlightClipFragment::class.java).requireView(), R.id.rvRelatedHL).last().findViewById(R.id.llShareContainer))
        var dialog: Dialog? = null
        settleUntil { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; dialog != null }
        dialog!!.findViewById<View>(R.id.btnSourceNext).performClick() // Video: the download starts
        assertTrue(dialog!!.findViewById<View>(R.id.btnDownloadCancel).isShown)
        dialog!!.findViewById<View>(R.id.btnDownloadCancel).performClick()
        settleUntil { !dialog!!.isShowing }
        assertFalse(home.isFinishing)
    }

    @Test
    fun aDragDownFromTheMiddleOfTheClipClosesThePlayer() {
        val home = coachingClip("hl-drag@example.com") { playedWithHighlights("Drop shots", it) }
        val player = home.child(RootHighlightClipFragment::class.java).requireView()
        // The finger goes down on the middle of the clip and down past half the screen.
        drag(player.findViewById(R.id.videoplayer_container_hl), home.window.decorView.height * 0.6f)
        settleUntil { home.screen() is HighlightsSessionFragment }
        assertFalse(home.isFinishing)
    }

    /** The clip's info folds away under its arrow and, the arrow clicked again, shows again. */
    @Test
    fun theInfoArrowShowsTheInfoAgain() {
        val home = coachingClip("hl-info@example.com") { playedWithHighlights("Lobs", it) }
        val player = home.child(RootHighlightClipFragment::class.java).requireView()
        val info = player.findViewById<View>(R.id.clScrollArea)
        player.findViewById<View>(R.id.iv_arrow_collapse_hl).performClick()
        settleUntil { !info.isShown }
        player.findViewById<View>(R.id.iv_arrow_collapse_hl).performClick()
        settleFor(500)
        assertTrue(info.isShown && info.alpha == 1f)
    }

    /** The highlights tab of [email] (its session set up by [played]): the first session's first coaching clip tapped. */
    private fun coachingClip(email: String, played: (userId: Long) -> Unit): com.aldevia.main.activities.MainActivity {
        val home = highlightsTab(email, played)
        home.rows(R.id.rvHighlightsList)[0].performClick()
        settleUntil { home.screen() is HighlightsSessionFragment }
        val tabs = home.screen().requireView().findViewById<TabLayout>(R.id.tab_layout)
        settleUntil { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.select()
        rowsIn(home.child(HighlightsSessionCoachingFragment::class.java).requireView(), R.id.rvHighlightsList)[0].performClick()
        return home
    }
}
