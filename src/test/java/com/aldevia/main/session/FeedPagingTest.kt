package com.aldevia.main.session

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.aldevia.main.testing.AppTestRunner

/** The home feed loads its next page on scrolling to the end and shows a newly recorded session on a pull. */
@RunWith(AppTestRunner::class)
class FeedPagingTest {

    @Test
    fun theFeedPagesOnScrollAndRefreshesOnPull() {
        val email = "hf-pages@example.com"
        val (main, list) = homeFeed(email, count = 10) {
            repeat(11) { recordedCourtSession(email, "Match $it") }
        }
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollBy(0, 100000)
        settleUntil { list.adapter!!.itemCount == 11 }

        recordedCourtSession(email, "Late match")
        list.scrollToPosition(0)
        settleUntil { !list.canScrollVertically(-1) }
        pull(main.findViewById(R.id.srl_pull))
        settleUntil(90000) { "Late match" in names(list) }
    }

    /** A finger pulls [layout]'s content down from its top, past the refresh distance, and lets go. */
    private fun pull(layout: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 1500f, MotionEvent.ACTION_UP to 1500f)) {
            val event = MotionEvent.obtain(t, t, action, 500f, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The session names the feed's cards show. */
    private fun names(list: RecyclerView): List<String> = viewsOf(list, TextView::class.java)
        .filter { it.id == R.id.tv_session_name }.map { it.text.toString() }
}
