package com.aldevia.main.highlights

import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.highlights.highlights.HighlightsFragment
import com.aldevia.main.ui.highlights.highlightsession.HighlightsSessionFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.mymoments.HighlightsSessionMyMomentsFragment
import com.aldevia.main.ui.highlights.playeridentity.PlayerIdentityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** In a session with several players the user first picks which detected player he is, then sees that player's moments. */
@RunWith(AppTestRunner::class)
class PlayerIdentityTest {

    @Test
    fun pickingHisPlayerOpensTheSessionWithHisMoments() {
        val home = hisSession("hl-who@example.com", "hl-partner@example.com")
        // His two moments and the session's general clip.
        assertEquals(3, rowsIn(home.child(HighlightsSessionMyMomentsFragment::class.java).requireView(), R.id.rvHighlightsList, 3).size)
    }

    /** Back from the session he picked his player for goes to the highlights list, not to "Which player are you?". */
    @Test
    fun backFromHisSessionGoesToTheList() {
        val home = hisSession("hl-back@example.com", "hl-back-partner@example.com")
        home.onBackPressedDispatcher.onBackPressed()
        settleUntil { home.screen() is HighlightsFragment }
    }

    /** [email]'s doubles session with [partner] from the highlights list: he picks the second player and confirms. */
    private fun hisSession(email: String, partner: String): MainActivity {
        val home = highlightsTab(email) { me -> playedWithHighlights("Doubles night", registeredUser(partner), me) }
        home.rows(R.id.rvHighlightsList)[0].performClick()
        settleUntil { home.screen() is PlayerIdentityFragment }
        val players = rowsIn(home.screen().requireView(), R.id.rvPlayerPhotoList, 2)
        assertEquals(2, players.size)
        players[1].performClick()
        settleUntil { home.screen().requireView().findViewById<android.view.View>(R.id.btn_confirm).isEnabled }
        home.screen().requireView().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        settleUntil { home.screen() is HighlightsSessionFragment }
        return home
    }
}
