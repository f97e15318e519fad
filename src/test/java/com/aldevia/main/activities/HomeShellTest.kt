/*
 * Drives the signed-in home activity's bottom navigation and checks the NavHostFragment's
 * controller. The first test selects each tab in turn, ending back on home, and waits for the
 * matching destination. The second test checks that back from More returns home with the home tab
 * selected. It also checks that on the live facilities tab, back first closes an open
 * MaterialSearchView and stays on that destination.
 */
package com.aldevia.main.activities

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import br.com.mauker.materialsearchview.MaterialSearchView
import com.aldevia.main.R
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.aldevia.main.testing.AppTestRunner

/** The home shell opens the feed and the bottom bar switches between its tabs. */
@RunWith(AppTestRunner::class)
class HomeShellTest {

    @Test
    fun bottomBarSwitchesTabs() {
        val home = signedInHome("shell@example.com")
        // The destination comes from the nav host's controller, so the assertions follow the
        // screen actually shown, not just the bar's selection.
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for (tab in listOf(R.id.liveFacilitiesFragment, R.id.highlightsFragment, R.id.moreFragment, R.id.homeFragment)) {
            bar.selectedItemId = tab
            // Each step waits for the destination before selecting the next tab.
            settleUntil { nav.currentDestination!!.id == tab }
        }
    }

    /** Back follows the shown screen: from More it returns to My feed with its tab lit; on Live it first closes the open search. */
    @Test
    fun backFollowsTheShownScreen() {
        val home = signedInHome("shell-back@example.com")
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = R.id.moreFragment
        settleUntil { nav.currentDestination!!.id == R.id.moreFragment }
        home.onBackPressed()
        settleUntil { nav.currentDestination!!.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, bar.selectedItemId)
        bar.selectedItemId = R.id.liveFacilitiesFragment
        // The null-safe check allows the button not to exist until the live screen is laid out.
        settleUntil { home.findViewById<View>(R.id.fac_search)?.isShown == true }
        tap(home.findViewById(R.id.fac_search))
        val search = home.findViewById<MaterialSearchView>(R.id.search_view)
        assertTrue(search.isOpen)
        home.onBackPressed()
        // A fixed wait rather than a condition, because the assertion is that the destination does
        // not change.
        settleFor(500)
        assertFalse(search.isOpen)
        assertEquals(R.id.liveFacilitiesFragment, nav.currentDestination!!.id)
    }
}
