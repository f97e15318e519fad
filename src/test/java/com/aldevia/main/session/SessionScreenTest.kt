package com.aldevia.main.session

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aldevia.main.R
import com.aldevia.main.fragments.session.SessionClipsFragment
import com.aldevia.main.fragments.session.SessionGeneralExtendedFragment
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.aldevia.main.qr.withText
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A session opened from the feed shows its player and its tabs, titled as the strings say; each tab shows its page. */
@RunWith(AppTestRunner::class)
class SessionScreenTest {

    @Test
    fun theSessionScreenMovesThroughItsTabs() {
        val session = openFirstSession(homeFeed("tabs@example.com") { taggedEvent("tabs@example.com", recordedCourtSession("tabs@example.com")) }.second)
        // A court session's player comes once its clips are known, a turn after its tabs: the screen is there with both.
        settleUntil { session.supportFragmentManager.findFragmentByTag("VideoPlayerFragment") != null }
        val tabs = session.findViewById<TabLayout>(R.id.appbar_tabLayout)
        // A tagged court tennis session: info, clips, events and stats pages (no coaching clips, so no coaching tab).
        val titles = listOf(R.string.session_tab_activity, R.string.session_tab_videos, R.string.session_tab_events, R.string.session_tab_statistics).map(session::getString)
        settleUntil { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView?.findViewById<TextView>(R.id.tv_tab_title)?.text.toString() }.sorted() == titles.sorted() }
        val pager = session.findViewById<ViewPager>(R.id.vp_session_info)
        val pages = (tabs.tabCount - 1 downTo 0).map { i ->
            tabs.getTabAt(i)!!.select()
            settleUntil { pager.currentItem == i }
            val page: Fragment = pager.adapter!!.instantiateItem(pager, i) as Fragment
            settleUntil { page.isResumed && page.view != null }
            page.javaClass
        }.reversed()
        assertEquals(SessionGeneralExtendedFragment::class.java, pages[0])
        assertTrue(pages.any { it == SessionClipsFragment::class.java })
        assertNotNull(session.supportFragmentManager.findFragmentByTag("VideoPlayerFragment"))
    }

    /** Harbour sells no videos, so its session is no VOD session: the card says no VOD, and the page shows its player, whom a tap lists. */
    @Test
    fun aHarbourSessionShowsItsPlayers() {
        val email = "harbour-players@example.com"
        val (_, list) = homeFeed(email) { recordedCourtSession(email) }
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_vod_indicator).isShown)
        val page = openPage(openFirstSession(list), SessionGeneralExtendedFragment::class.java)
        val players = page.requireView().findViewById<RecyclerView>(R.id.rv_players_list)
        settleUntil { players.isShown && players.childCount == 1 }
        tap(players.getChildAt(0))
        settleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Test Player") != null }
    }
}
