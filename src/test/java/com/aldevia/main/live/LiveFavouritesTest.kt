/*
 * Tests that a star on the Live grid persists. The first test stars the padel center and waits for
 * the stub server to hold a favourite for this user. It then opens the favourites screen from the
 * toolbar and expects exactly that one row. The second test stars the tennis club, narrows the
 * grid to Tennis through the sport filter dialog and checks that the star survives the reload.
 * Both tests start from signedInHome and liveGrid, which waits until the grid lists both
 * facilities.
 */
package com.aldevia.main.live

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.live.LiveFavouritesActivity
import com.aldevia.main.qr.withText
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/** A facility starred on the Live tab is listed on the favourites screen the tab's toolbar opens. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveFavouritesTest {

    @Test
    fun aStarredFacilityIsAFavourite() {
        val home = signedInHome("live-fav@example.com")
        tap(rowNamed(liveGrid(home), "Riverside Padel Center").findViewById<CompoundButton>(R.id.iv_favorite_indicator))
        val me = AppTestRunner.server.userId("live-fav@example.com")
        // The favourites list is only opened once the server holds the record; filtering by userId
        // ignores favourites that other users left in the shared store.
        settleUntil { AppTestRunner.server.db.find("favourites") { it.get("userId").asLong == me }.isNotEmpty() }

        tap(home.findViewById(R.id.live_favourites))
        // The toolbar tap only started an intent; building that intent's activity is what runs the
        // favourites screen.
        val favourites = Robolectric.buildActivity(LiveFavouritesActivity::class.java, nextStartedActivity()).setup().get()
        var list: RecyclerView? = null
        // This waits for any row and the next line then demands exactly one, so a second favourite
        // fails the test instead of passing the wait.
        settleUntil { list = favourites.findViewById(R.id.rv_fav); (list?.childCount ?: 0) > 0 }
        assertEquals(1, list!!.childCount)
        assertEquals("Riverside Padel Center", list!!.getChildAt(0).findViewById<TextView>(R.id.tv_live_facility).text.toString())
    }

    /** A club starred on the Live tab stays starred once the sport filter shows its sport alone. */
    @Test
    fun aStarredClubStaysStarredAfterTheSportFilter() {
        val home = signedInHome("live-fav-sport@example.com")
        val grid = liveGrid(home)
        tap(rowNamed(grid, "Harbour Tennis Club").findViewById<CompoundButton>(R.id.iv_favorite_indicator))
        tap(home.findViewById(R.id.v_all_sports_dropdown))
        var dialog: View? = null
        // The filter dialog is taken as the last window view that contains a "Tennis" label; the
        // wait covers its window attaching after the tap.
        settleUntil { dialog = WindowManagerGlobal.getInstance().windowViews.last().takeIf { it.withText("Tennis") != null }; dialog != null }
        tap(dialog!!.withText("Tennis")!!)
        tap(dialog!!.findViewById(R.id.save))
        // With Tennis alone, only one of the grid's two facilities remains; rowNamed finds it by
        // its name because rows can reorder.
        settleUntil { grid.childCount == 1 }
        assertTrue(rowNamed(grid, "Harbour Tennis Club").findViewById<CompoundButton>(R.id.iv_favorite_indicator).isChecked)
    }
}
