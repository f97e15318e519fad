/*
 * Signs a user in, deletes that user from the stub server's database, then switches to the Live
 * tab so the app makes a request the server refuses. The test then waits for the home activity to
 * finish and for the intro screen to be started, and checks that the logged-in flag has cleared.
 */
package com.aldevia.main.notifications

import com.aldevia.main.R
import com.aldevia.main.activities.IntroActivity
import com.aldevia.main.live.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.AldeViaUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** A session the server refuses ("account-access-denied": the account was deleted) ends at once: the fast-logout broadcast logs out. */
@RunWith(AppTestRunner::class)
class FastLogOutTest {

    private val server = AppTestRunner.server

    @Test
    fun aDeletedAccountIsLoggedOut() {
        val home = signedInHome("fast-logout@example.com")
        settleUntil { AldeViaUtils.isUserLoggedIn() }
        // Only the server's record goes; the app still holds the session it signed in with.
        server.db.users.remove(server.userId("fast-logout@example.com")) // deleted from another device
        // Switching tabs makes the app call the server, and that call meets the refusal.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFacilitiesFragment

        settleUntil { home.isFinishing }
        // Other started activities are skipped until the intro screen's turns up.
        generateSequence { nextStartedActivity() }.first { it.component?.className == IntroActivity::class.java.name }
        assertFalse(AldeViaUtils.isUserLoggedIn())
    }
}
