/*
 * Checks that the favourites screen opened from the highlights tab's toolbar lists liked clips
 * from more than one session.
 */
package com.aldevia.main.highlights

import androidx.appcompat.widget.Toolbar
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.highlights.favorites.FavoritesHighlightsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The favourites button of the highlights tab shows the clips the user liked, across sessions. */
@RunWith(AppTestRunner::class)
class FavoritesTest {

    @Test
    fun favouritesListTheLikedClips() {
        val home = highlightsTab("hl-favs@example.com") { me ->
            liked(me, playedWithHighlights("Saturday doubles", me), 2)
            liked(me, playedWithHighlights("Sunday singles", me), 1)
        }
        // Waiting for both session rows makes sure the tab has loaded before its menu is used.
        home.rows(R.id.rvHighlightsList, 2)
        home.screen().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_favorites, 0)
        settleUntil { home.screen() is FavoritesHighlightsFragment }
        // Two clips liked in one session and one in the other should add up to three rows.
        assertEquals(3, rowsIn(home.screen().requireView(), R.id.rvHighlightsList, 3).size)
    }
}
