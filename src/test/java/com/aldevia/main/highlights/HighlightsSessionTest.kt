/*
 * Checks that a session opened from the highlights tab shows its name and three tabs, and sorts
 * the session's clips into them. Each tab's list is read from that tab's child fragment after the
 * tab is selected.
 */
package com.aldevia.main.highlights

import com.aldevia.main.R
import com.aldevia.main.ui.highlights.highlightsession.HighlightsSessionFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.coaching.HighlightsSessionCoachingFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.mymoments.HighlightsSessionMyMomentsFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.tagme.HighlightsSessionTagMeFragment
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A tapped session opens with its clips split into the my moments, coaching and tag me tabs. */
@RunWith(AppTestRunner::class)
class HighlightsSessionTest {

    @Test
    fun aSessionShowsItsClipsByTab() {
        val home = highlightsTab("hl-tabs@example.com") { playedWithHighlights("Club final", it) }
        home.rows(R.id.rvHighlightsList)[0].performClick()
        settleUntil { home.screen() is HighlightsSessionFragment }
        val session = home.screen().requireView()
        // The session screen's title is the name given when the session was set up.
        assertEquals("Club final", session.text(R.id.tvSessionName))
        val tabs = session.findViewById<TabLayout>(R.id.tab_layout)
        // The tabs are added once the session has loaded, so the test waits until all three are
        // present.
        settleUntil { tabs.tabCount == 3 }
        // The three labels must appear in this order: my moments, coaching, then tag me.
        assertEquals(listOf(R.string.my_moments_tab_label, R.string.coaching_tab_label, R.string.tagme_tab_label).map { home.getString(it) }, (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // Two moments of his own and the session's general clip; one coaching and one tag me clip.
        assertEquals(3, rowsIn(home.child(HighlightsSessionMyMomentsFragment::class.java).requireView(), R.id.rvHighlightsList, 3).size)
        // Selecting a tab brings up its child fragment, whose list is then read for its rows.
        tabs.getTabAt(1)!!.select()
        assertEquals(1, rowsIn(home.child(HighlightsSessionCoachingFragment::class.java).requireView(), R.id.rvHighlightsList).size)
        tabs.getTabAt(2)!!.select()
        assertEquals(1, rowsIn(home.child(HighlightsSessionTagMeFragment::class.java).requireView(), R.id.rvHighlightsList).size)
    }
}
