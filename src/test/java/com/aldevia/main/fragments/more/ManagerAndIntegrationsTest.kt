package com.aldevia.main.fragments.more

import androidx.navigation.fragment.NavHostFragment
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import org.junit.Test

/** More leads a club manager to the club profile and a tennis player to the integrations. */
class ManagerAndIntegrationsTest : MoreTab() {

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun clubManagerOpensTheClubProfile() {
        val home = openMore("club-profile@example.com") { AppTestRunner.server.setClubManager(it, 1000) }
        tap(home.findViewById(R.id.v_profile))
        settleUntil { home.destination() == R.id.clubManagerProfileFragment }
    }

    @Test
    fun tennisPlayerOpensTheIntegrations() {
        val home = openMore("integrations@example.com")
        tap(home.findViewById(R.id.v_user_integrations))
        settleUntil { home.destination() == R.id.userIntegrationsFragment }
        // The user sees the integrations' rows (the test ends after their answer, not while it is on its way).
        settleUntil { home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_integrations_list)?.findViewHolderForAdapterPosition(0) != null }
    }
}
