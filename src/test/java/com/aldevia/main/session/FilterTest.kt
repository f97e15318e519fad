/*
 * Tests of the filter screen opened from the home feed's search item. Each test finds the toolbar
 * whose menu holds menu_search and waits until that item is enabled. It then fires the item and
 * reads the intent the main screen asked for through startActivityForResult. It starts
 * FilterActivity with that intent. The test itself hands the filter's result intent back to the
 * main screen with receiveResult, so the feed reacts as it would on the phone.
 */
package com.aldevia.main.session

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.FilterActivity
import com.aldevia.main.interfaces.ISimpleName
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.step
import br.com.mauker.materialsearchview.MaterialSearchView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The filter screen searches the feed's sessions by name; the feed then shows only the match. */
@RunWith(AppTestRunner::class)
class FilterTest {

    @Test
    fun searchingANameFiltersTheFeed() {
        val (main, list) = homeFeed("filter@example.com", count = 2) {
            recordedCourtSession("filter@example.com", "Morning match")
            recordedCourtSession("filter@example.com", "Evening drill")
        }
        // single throws if no toolbar, or more than one, carries the search item.
        val toolbar = viewsOf(main.window.decorView, Toolbar::class.java).single { it.menu.findItem(R.id.menu_search) != null }
        // Firing the item before it is enabled would start nothing, and
        // nextStartedActivityForResult would find no intent.
        settleUntil(90000) { toolbar.menu.findItem(R.id.menu_search).isEnabled }
        toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        val asked = shadowOf(main).nextStartedActivityForResult
        val filter = startNext(FilterActivity::class.java, asked.intent)

        filter.findViewById<View>(R.id.v_search_ic).performClick()
        // The first EditText inside the MaterialSearchView takes the query, and setting its text
        // starts the search.
        viewsOf(viewsOf(filter.window.decorView, MaterialSearchView::class.java).single(), EditText::class.java).first().setText("Evening")
        val results = filter.findViewById<RecyclerView>(R.id.rv_activity_search)
        // The adapter may still be null before results arrive, hence ?: 0. "Evening" matches
        // "Evening drill" only, so exactly one result is expected.
        settleUntil { (results.adapter?.itemCount ?: 0) == 1 }
        results.measure(0, 0); results.layout(0, 0, 1080, 1920)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the result ends the filter with RESULT_OK, and its result intent carries the
        // pick back.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // The result is answered to the same intent the main screen asked with, so the main screen
        // matches it to its own request.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        settleUntil(90000) { list.adapter!!.itemCount == 1 }
        // v_filter becomes visible to show that a filter is active on the feed.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.v_filter).visibility)
    }

    /** A session type picked in the filter (it leaves the content type unset) is still picked when the filter opens again. */
    @Test
    fun aPickedSessionTypeStaysWhenTheFilterOpensAgain() {
        val (main, _) = homeFeed("filter-type@example.com") { recordedCourtSession("filter-type@example.com", "Morning match") }
        val toolbar = viewsOf(main.window.decorView, Toolbar::class.java).single { it.menu.findItem(R.id.menu_search) != null }
        // open is called twice, and each call starts a new FilterActivity from the one main
        // screen.
        fun open(): Pair<android.content.Intent, FilterActivity> {
            settleUntil(90000) { toolbar.menu.findItem(R.id.menu_search).isEnabled }
            toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
            val asked = shadowOf(main).nextStartedActivityForResult.intent
            return asked to startNext(FilterActivity::class.java, asked)
        }
        val (asked, filter) = open()
        val types = filter.findViewById<Spinner>(R.id.sp_filter_content_type)
        // The sport's session types are listed once the sport spinner has taken its sport.
        val match = { (0 until types.count).firstOrNull { (types.adapter.getItem(it) as ISimpleName).nameToDisplay == "Match" } }
        settleUntil { match() != null }
        types.setSelection(match()!!)
        filter.findViewById<View>(R.id.v_search).performClick()
        step() // the tap's debounce ends on the main looper, as on the phone
        // The filter's result must reach the main screen before the second open, so that the next
        // request carries the picked type.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).resultIntent)

        // The second open starts a fresh filter, and the chosen type comes back in its spinner.
        val again = open().second.findViewById<Spinner>(R.id.sp_filter_content_type)
        assertEquals("Match", (again.selectedItem as ISimpleName).nameToDisplay)
    }
}
