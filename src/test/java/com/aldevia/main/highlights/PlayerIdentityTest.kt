package com.aldevia.main.highlights

import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.highlights.highlightsession.HighlightsSessionFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.mymoments.HighlightsSessionMyMomentsFragment
import com.aldevia.main.ui.highlights.playeridentity.PlayerIdentityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** F2: in a session with several players the user first picks which detected player he is, then sees that player's moments. */
@RunWith(AppTestRunner::class)
class PlayerIdentityTest {

    @Test
    fun pickingHisPlayerOpensTheSessionWithHisMoments() {
        val home = highlightsTab("hl-who@example.com") { me -> playedWithHighlights("Doubles night", registeredUser("hl-partner@example.com"), me) }
        home.rows(R.id.rvHighlightsList)[0].performClick()
        settleUntil { home.screen() is PlayerIdentityFragment }
        val players = rowsIn(home.screen().requireView(), R.id.rvPlayerPhotoList, 2)
        assertEquals(2, players.size)
        players[1].performClick()
        settleUntil { home.screen().requireView().findViewById<android.view.View>(R.id.btn_confirm).isEnabled }
        home.screen().requireView().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        settleUntil { home.screen() is HighlightsSessionFragment }
        // His two moments and the session's general clip.
        assertEquals(3, rowsIn(home.child(HighlightsSessionMyMomentsFragment::class.java).requireView(), R.id.rvHighlightsList, 3).size)
    }
}
