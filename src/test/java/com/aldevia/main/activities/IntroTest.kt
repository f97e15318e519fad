package com.aldevia.main.activities

import android.content.pm.PackageManager
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The intro asks a new user for the location (the join and sign-in buttons are in SignUpTest / SignInTest). */
@RunWith(AppTestRunner::class)
class IntroTest {

    @Test
    fun introAsksForTheLocation() {
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        val ask = nextStartedActivity()
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.action)
        assertTrue(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.any { it.contains("LOCATION") })
    }
}
