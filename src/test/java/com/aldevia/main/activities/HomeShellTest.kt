package com.aldevia.main.activities

import androidx.navigation.fragment.NavHostFragment
import com.aldevia.main.R
import com.aldevia.main.testing.settleUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.aldevia.main.testing.AppTestRunner

/** A8: the home shell opens the feed and the bottom bar switches between its tabs. */
@RunWith(AppTestRunner::class)
class HomeShellTest {

    @Test
    fun bottomBarSwitchesTabs() {
        val home = signedInHome("shell@example.com")
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for (tab in listOf(R.id.liveFacilitiesFragment, R.id.highlightsFragment, R.id.moreFragment, R.id.homeFragment)) {
            bar.selectedItemId = tab
            settleUntil { nav.currentDestination!!.id == tab }
        }
    }
}
