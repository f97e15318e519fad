package com.aldevia.main.fragments.more

import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.DashboardActivity
import com.aldevia.main.activities.DashboardCompareActivity
import com.aldevia.main.activities.DashboardFilterActivity
import com.aldevia.main.activities.LeaderboardActivity
import com.aldevia.main.activities.LeaderboardFilterActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.aldevia.graphs.views.GraphRingChart
import com.aldevia.main.session.recordedCourtSession
import com.aldevia.main.session.taggedEvent
import com.aldevia.main.session.startNext
import com.aldevia.main.qr.withText
import android.view.View
import android.view.WindowManagerGlobal
import com.google.gson.JsonObject
import stubs.server.StubServer
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard and the leaderboard open from More and show what the server answers, computed from what was played. */
class StatsScreensTest : MoreTab() {

    /** The player tagged a winner in a session he played: compared on Points won, the players' winners ring shows it, beside his own. */
    @Test
    fun dashboardLoads() {
        val home = openMore("dashboard@example.com") { taggedEvent("dashboard@example.com", recordedCourtSession("dashboard@example.com")) }
        val dashboard = home.opened(R.id.v_dashboard, DashboardActivity::class.java)
        val stats = dashboard.findViewById<RecyclerView>(R.id.rv_dashboard_stats)
        settleUntil { (stats.adapter?.itemCount ?: 0) > 0 }
        repeat(3) { tap(dashboard.findViewById(R.id.iv_dashboard_forward)) }
        compare(dashboard)
        settleUntil { winners(stats, R.id.gr_chart_compare)?.let { it.isShown && it.value > 0 } == true }
        assertTrue(winners(stats, R.id.gr_chart_primary)!!.value > 0) // his own winners
    }

    /** Compared with women, the winners ring shows the two women's average share of winners; with women under 12, the girl's. */
    @Test
    fun dashboardCompareChoice() {
        val email = "dashboard-compare@example.com"
        val home = openMore(email) {
            taggedEvent(email, recordedCourtSession(email))
            for ((her, born) in listOf("compare-woman@example.com" to 631152000000L, "compare-girl@example.com" to 1451606400000L)) {
                AppTestRunner.server.db.addUser(her, "Secret123", JsonObject().apply { addProperty("IsMale", false); addProperty("BirthdayDate", StubServer.dsDate(born)) })
                val played = recordedCourtSession(her)
                taggedEvent(her, played) // a winner each
                if (her.startsWith("compare-woman")) taggedEvent(her, played, 21) // and the woman's unforced error: half her points
            }
        }
        val dashboard = home.opened(R.id.v_dashboard, DashboardActivity::class.java)
        val stats = dashboard.findViewById<RecyclerView>(R.id.rv_dashboard_stats)
        settleUntil { (stats.adapter?.itemCount ?: 0) > 0 }
        repeat(3) { tap(dashboard.findViewById(R.id.iv_dashboard_forward)) }
        compare(dashboard, "Female")
        settleUntil { winners(stats, R.id.gr_chart_compare)?.let { it.isShown && it.value == 75f } == true }
        tap(dashboard.findViewById(R.id.v_dashboard_compare)) // compare off
        compare(dashboard, "Female", "Under 12")
        settleUntil { winners(stats, R.id.gr_chart_compare)?.let { it.isShown && it.value == 100f } == true }
    }

    /** Compare opens the choice of players; the [choices] tapped (a gender, an age range's row of its spinner), Done compares with them. */
    private fun compare(dashboard: DashboardActivity, vararg choices: String) {
        tap(dashboard.findViewById(R.id.v_dashboard_compare))
        val asked = nextStartedActivity()
        val choice = startNext(DashboardCompareActivity::class.java, asked)
        for (text in choices) {
            choice.window.decorView.withText(text)?.let { tap(it); continue }
            tap(choice.findViewById(R.id.sp_compare_age))
            var row: View? = null
            settleUntil { row = WindowManagerGlobal.getInstance().windowViews.last().withText(text); row != null }
            tap(row!!)
        }
        tap(choice.window.decorView.withText(choice.getString(R.string.action_done))!!)
        shadowOf(dashboard).receiveResult(asked, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
    }

    /** A ring of the Points won tab's row of winners. */
    private fun winners(stats: RecyclerView, id: Int): GraphRingChart? {
        stats.measure(0, 0); stats.layout(stats.left, stats.top, stats.left + 1080, stats.top + 1920) // every row, below the compare bar
        return stats.findViewHolderForAdapterPosition(4)?.itemView?.findViewById(id)
    }

    /** The player won a point in a match and one in a practice; choosing Practice in the filter leaves the practice's alone. */
    @Test
    fun dashboardFilterNarrows() {
        val email = "dashboard-filter@example.com"
        val home = openMore(email) { for (type in listOf(1, 9)) taggedEvent(email, recordedCourtSession(email, type = type)) }
        val dashboard = home.opened(R.id.v_dashboard, DashboardActivity::class.java)
        val won = dashboard.findViewById<GraphRingChart>(R.id.gr_dashboard_main2)
        settleUntil { won.value == 2f }
        tap(dashboard.window.decorView.withText(dashboard.getString(R.string.action_filter_by))!!)
        val asked = nextStartedActivity()
        val filter = startNext(DashboardFilterActivity::class.java, asked)
        tap(filter.findViewById<View>(R.id.rv_filter_type).withText("Practice")!!)
        tap(filter.window.decorView.withText(filter.getString(R.string.action_done))!!)
        shadowOf(dashboard).receiveResult(asked, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        settleUntil { won.value == 1f }
    }

    /** The board ranks the seeded players by the fastest shot the courts measured on their sessions; a junior finds her own place below it. */
    @Test
    fun leaderboardLoads() {
        val board = openMore("junior1@harbour.test").opened(R.id.v_leaderboard, LeaderboardActivity::class.java)
        val list = board.findViewById<RecyclerView>(R.id.leaderboard_rv)
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Colin Coach", "Jack Junior", "Jill Junior", "Arch Player"), names(board)) // the manager hides from the board
        assertTrue(board.findViewById<View>(R.id.v_own_record).isShown)
        assertEquals("3", board.findViewById<TextView>(R.id.tv_own_rank).text.toString())
    }

    /** Backhands in matches leave the juniors (the coach only practised, the archived match was a practice), women no one
     *  (the seed's players are men); the bar's reset brings the whole board back. */
    @Test
    fun leaderboardFilterNarrows() {
        val board = openMore("junior2@harbour.test").opened(R.id.v_leaderboard, LeaderboardActivity::class.java)
        val whole = listOf("Colin Coach", "Jack Junior", "Jill Junior", "Arch Player")
        settleUntil { names(board) == whole }
        filter(board, "Backhand", "Matches")
        settleUntil { names(board) == listOf("Jack Junior", "Jill Junior") }
        filter(board, "Female")
        settleUntil { names(board).isEmpty() }
        tap(board.findViewById(R.id.iv_filter_reset))
        settleUntil { names(board) == whole }
    }

    /** The bar opens the filter; the [choices] tapped, Done hands it back to the board. */
    private fun filter(board: LeaderboardActivity, vararg choices: String) {
        tap(board.findViewById(R.id.v_filter))
        val asked = nextStartedActivity()
        val filter = startNext(LeaderboardFilterActivity::class.java, asked)
        for (choice in choices) tap(filter.window.decorView.withText(choice)!!)
        tap(filter.window.decorView.withText(filter.getString(R.string.action_done))!!)
        shadowOf(board).receiveResult(asked, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
    }

    /** The names on the board, top first. */
    private fun names(board: LeaderboardActivity): List<String> {
        val list = board.findViewById<RecyclerView>(R.id.leaderboard_rv)
        list.measure(0, 0); list.layout(list.left, list.top, list.left + 1080, list.top + 1920) // every row, below the bar
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_leader_name).text.toString() }
    }
}
