package com.aldevia.main.session

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aldevia.main.R
import com.aldevia.main.databinding.ViewSessionGraphBinding
import com.aldevia.main.fragments.session.SessionStatisticsFragment
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The stats tab of a court session graphs its players' statistics, computed from the session's tags. */
@RunWith(AppTestRunner::class)
class StatisticsTest {

    @Test
    fun theStatsTabGraphsThePointTaggedOnTheSession() {
        val email = "ht-stats@example.com"
        // One point the user won (a tagged winner at 1-3 s): a short rally, won by the user, not by the opponent.
        val session = openFirstSession(homeFeed(email) { taggedEvent(email, recordedCourtSession(email)) }.second)
        val page = openPage(session, SessionStatisticsFragment::class.java)

        val shortRallies = session.resources.getStringArray(R.array.session_graphs_rally)[0]
        var graph: ViewSessionGraphBinding? = null
        settleUntil {
            graph = graphs(page.requireView().findViewById(R.id.rv_stats)).firstOrNull { it.title == shortRallies && it.p1Stats != null }
            graph != null
        }
        assertEquals(1 to 1, graph!!.p1Stats!!.value to graph!!.p1Stats!!.max)
        assertEquals(0, graph!!.p2Stats!!.value)
    }

    /** The graph pages the stats list shows now, all rows laid out. */
    private fun graphs(list: RecyclerView): List<ViewSessionGraphBinding> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<ViewPager>(R.id.vp_session_graps) }
            .flatMap { pages -> (0 until pages.childCount).mapNotNull { DataBindingUtil.getBinding<ViewSessionGraphBinding>(pages.getChildAt(it)) } }
    }
}
