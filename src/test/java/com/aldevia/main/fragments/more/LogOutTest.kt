package com.aldevia.main.fragments.more

import com.aldevia.main.R
import com.aldevia.main.activities.IntroActivity
import com.aldevia.main.activities.SplashScreenActivity
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Signing out from More opens the intro, and the next start no longer signs in. */
class LogOutTest : MoreTab() {

    @Test
    fun signOutForgetsTheUser() {
        val home = openMore("logout@example.com")
        assertEquals(IntroActivity::class.java.name, row(home, R.id.v_sign_out))
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        assertEquals(IntroActivity::class.java.name, nextStartedActivity().component!!.className)
    }
}
