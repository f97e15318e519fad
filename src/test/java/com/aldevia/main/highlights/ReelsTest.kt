package com.aldevia.main.highlights

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.drag
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.aldevia.main.ui.highlights.highlightsession.HighlightClipsPlayerFragment
import com.aldevia.main.ui.highlights.highlightsession.RootHighlightClipFragment
import com.aldevia.main.ui.highlights.highlightsession.highlighttabs.mymoments.HighlightsSessionMyMomentsFragment
import com.aldevia.main.ui.highlights.stories.StoriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A tapped moment plays in the reels (stories) player, whose like button marks the clip as liked on the server. */
@RunWith(AppTestRunner::class)
class ReelsTest {

    @Test
    fun likingAMomentInTheReelsReachesTheServer() {
        var me = 0L
        var session = 0L
        val home = highlightsTab("hl-like@example.com") { me = it; session = playedWithHighlights("Tie break", it) }
        val compose = openReels(home)
        // The reel's buttons in order: grid (regular player), back, like, share.
        clickables(root(compose))[2].config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil { likedIds(me, session).isNotEmpty() }
        assertEquals(1, likedIds(me, session).size)
    }

    /** A like after paging down the reels marks that clip; the regular player (drawn as the phone draws) then shows it liked, and the clip the reels opened on as it was. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLikeAfterPagingLeavesTheOtherClips() {
        var me = 0L
        var session = 0L
        val home = highlightsTab("hl-like-paged@example.com") { me = it; session = playedWithHighlights("Deuce", it) }
        val compose = openReels(home)
        val root = { root(compose) }
        // The finger pages up to the second clip, likes it and opens the regular player on it.
        drag(compose, -compose.height * 0.6f)
        tap(compose, clickables(root())[2])
        settleUntil { likedIds(me, session).size == 1 }
        tap(compose, clickables(root())[0])
        val player = home.child(RootHighlightClipFragment::class.java).requireView()
        settleUntil { player.text(R.id.tvLike).isNotEmpty() }
        assertEquals(home.getString(R.string.btn_liked), player.text(R.id.tvLike))
        // The first clip in the player's list is the one the reels opened on, still not liked.
        tap(rowsIn(player, R.id.rvRelatedHL)[0])
        assertEquals(home.getString(R.string.btn_like), player.text(R.id.tvLike))
    }

    /** Drawn as the phone draws (GraphicsMode NATIVE): the clip player opens on a screenshot of the reels' icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePlayerIconSwitchesToTheRegularClipPlayer() {
        val home = highlightsTab("hl-reel-grid@example.com") { playedWithHighlights("Long rally", it) }
        val compose = openReels(home)
        // The user's finger on the player icon, the first of the reel's buttons.
        tap(compose, clickables(root(compose))[0])
        val player = home.child(RootHighlightClipFragment::class.java).requireView()
        settleUntil { player.findViewById<TextView>(R.id.tv_info_sessionname)?.text?.isNotEmpty() == true }
        assertTrue(home.screen().childFragmentManager.fragments.none { it is StoriesFragment })
    }

    /** The first session's first moment, tapped: the reels' Compose view, once its four buttons show. */
    private fun openReels(home: MainActivity): ComposeView {
        home.rows(R.id.rvHighlightsList)[0].performClick()
        rowsIn(home.child(HighlightsSessionMyMomentsFragment::class.java).requireView(), R.id.rvHighlightsList, 3)[0].performClick()
        settleUntil { home.screen() is HighlightClipsPlayerFragment }
        val compose = home.child(StoriesFragment::class.java).requireView().findViewById<ComposeView>(R.id.compose)
        settleUntil { clickables(root(compose)).size >= 4 }
        return compose
    }

    private fun root(compose: ComposeView) = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }
}
