package com.aldevia.main.fragments.more

import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.DashboardActivity
import com.aldevia.main.activities.LeaderboardActivity
import com.aldevia.main.testing.settleUntil
import android.widget.TextView
import com.aldevia.main.session.recordedCourtSession
import com.aldevia.main.session.taggedEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** A19 + A20: the dashboard and the leaderboard open from More and show what the server answers, computed from what was played. */
class StatsScreensTest : MoreTab() {

    @Test
    fun dashboardLoads() {
        val dashboard = openMore("dashboard@example.com").opened(R.id.v_dashboard, DashboardActivity::class.java)
        settleUntil { (dashboard.findViewById<RecyclerView>(R.id.rv_dashboard_stats).adapter?.itemCount ?: 0) > 0 }
    }

    /** The player tagged one point in a session he played: the leaderboard ranks him with it. */
    @Test
    fun leaderboardLoads() {
        val home = openMore("leader@example.com") { taggedEvent("leader@example.com", recordedCourtSession("leader@example.com")) }
        val board = home.opened(R.id.v_leaderboard, LeaderboardActivity::class.java)
        settleUntil { board.findViewById<RecyclerView>(R.id.leaderboard_rv).adapter != null }
        assertEquals("Test Player", board.findViewById<TextView>(R.id.tv_own_name).text.toString())
        assertEquals("1", board.findViewById<TextView>(R.id.tv_own_speed).text.toString())
    }
}
