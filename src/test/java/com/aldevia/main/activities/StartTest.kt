/*
 * Robolectric tests of where the splash sends a user. With no stored credentials it opens the
 * intro. Credentials that sign in open home. Credentials the server refuses also lead back to the
 * intro.
 */
package com.aldevia.main.activities

import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.storeCredentials
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The launcher decides where a user starts. */
@RunWith(AppTestRunner::class)
class StartTest {

    /**
     * Fails on a null component rather than comparing a null name.
     */
    private fun started() = nextStartedActivity().component!!.className

    @Test
    fun withoutStoredCredentialsTheIntroOpens() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        assertEquals(IntroActivity::class.java.name, started())
    }

    @Test
    fun storedCredentialsSignInAndOpenHome() {
        registeredUser("start@example.com")
        storeCredentials("start@example.com", "Secret123")
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun aRefusedSignInOpensTheIntro() {
        registeredUser("wrong@example.com")
        // The user exists, so only the wrong password causes the refusal.
        storeCredentials("wrong@example.com", "not-the-password")
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        assertEquals(IntroActivity::class.java.name, started())
    }
}
