/*
 * Checks the order of the highlights list and what its rows show, for two sessions with
 * highlights.
 */
package com.aldevia.main.highlights

import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The highlights tab lists the sessions whose highlights the user got, newest first. */
@RunWith(AppTestRunner::class)
class HighlightsListTest {

    @Test
    fun theTabListsSessionsWithBoughtHighlights() {
        val home = highlightsTab("hl-list@example.com") { me ->
            playedWithHighlights("Morning rally", me)
            playedWithHighlights("Evening match", me)
        }
        val rows = home.rows(R.id.rvHighlightsList, 2)
        assertEquals(2, rows.size)
        // "Evening match" is set up second and is expected first, as the newest session.
        assertTrue(rows[0].text(R.id.tvSessionInfo).endsWith("| Evening match"))
        assertTrue(rows[1].text(R.id.tvSessionInfo).endsWith("| Morning rally"))
        // The club's name is the text before the first comma of the club field.
        assertEquals("Harbour Tennis Club", rows[1].text(R.id.tvClubName).substringBefore(","))
    }
}
