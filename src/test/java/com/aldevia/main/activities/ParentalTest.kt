/*
 * Robolectric tests of the parental activation a child account meets on the home screen. The
 * child's profile carries a birthday about ten years back and a parent's e-mail. One test reaches
 * home through signedInHome, whose setUp hook edits the profile before the splash signs in. The
 * other walks the launcher path: splash, intro, sign in, home, passing each started intent to the
 * next activity. Both find the dialog by searching every fragment, however deeply nested, and poll
 * the stub server's "emails" table with settleUntil until the app's mail arrives.
 */
package com.aldevia.main.activities

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.views.dialogs.ParentalActivationDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.server.StubServer

/** A child's home asks for the parent's activation, mails the parent and lets the child in once confirmed. */
@RunWith(AppTestRunner::class)
class ParentalTest {

    /**
     * Flattens depth first, each fragment before its children, so a dialog shown from a fragment
     * inside the nav host's child manager is found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun parentConfirmsTheChild() {
        val db = AppTestRunner.server.db
        var kid = 0L
        // Runs before the splash signs in, so the app reads the child's birthday and parent e-mail
        // at its first profile load; the id is kept for the activation step.
        val home = signedInHome("kid@example.com") {
            kid = it
            // Worked: 10 * 366 * 86400000L = 316224000000 ms, a little over ten years, so the
            // child counts as under 13. The trailing L makes the product a Long; in Int it would
            // overflow.
            db.user(it).profile.addProperty("BirthdayDate", StubServer.dsDate(System.currentTimeMillis() - 10 * 366 * 86400000L))
            db.user(it).profile.addProperty("ParentEmail", "mum@example.com")
        }
        // Home asks once the child's profile is known: here on coming back to the Home tab.
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        for (tab in listOf(R.id.moreFragment, R.id.homeFragment)) {
            home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
            // Waiting for each destination before the next selection keeps the two tab switches
            // from overlapping.
            settleUntil { nav.currentDestination?.id == tab }
        }
        var dialog: View? = null
        // The assignment inside the predicate carries the found view out of the poll; null means
        // the dialog has not been created yet.
        settleUntil { dialog = home.supportFragmentManager.all().filterIsInstance<ParentalActivationDialog>().firstOrNull()?.view; dialog != null }
        dialog!!.findViewById<EditText>(R.id.et_parental_email).setText("dad@example.com")
        dialog!!.findViewById<View>(R.id.btn_parental_resend).performClick()
        settleUntil { db.find("emails") { it["to"].asString == "dad@example.com" }.isNotEmpty() }

        // Sets the flag directly on the server's profile, standing for the parent's confirmation;
        // the check button makes the app read it again.
        db.user(kid).profile.addProperty("IsActivatedByParent", true)
        dialog!!.findViewById<View>(R.id.btn_parental_check).performClick()
        settleUntil { nav.currentDestination?.id == R.id.moreFragment }
    }

    /** A child who signs in on the sign-in screen is asked at once; the parent's mail words what the child joined as. */
    @Test
    fun aChildSigningInIsAskedAtOnce() {
        val db = AppTestRunner.server.db
        val kid = registeredUser("kid-signin@example.com")
        db.user(kid).profile.addProperty("BirthdayDate", StubServer.dsDate(System.currentTimeMillis() - 10 * 366 * 86400000L))
        db.user(kid).profile.addProperty("ParentEmail", "nan@example.com")
        AldeViaUtils.setCurrentProfile(null) // a fresh install
        locationGranted()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Location is already granted, so the intro starts no permission request and its login tap
        // starts sign-in.
        Robolectric.buildActivity(IntroActivity::class.java, nextStartedActivity()).setup().get().findViewById<View>(R.id.btn_intro_login).performClick()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStartedActivity()).setup().get()
        signIn.findViewById<EditText>(R.id.et_signin_email).setText("kid-signin@example.com")
        signIn.findViewById<EditText>(R.id.et_signin_pass).setText("Secret123")
        signIn.findViewById<View>(R.id.btn_signin).performClick()
        val home = Robolectric.buildActivity(MainActivity::class.java, nextStartedActivity()).setup().get()
        var dialog: View? = null
        settleUntil { dialog = home.supportFragmentManager.all().filterIsInstance<ParentalActivationDialog>().firstOrNull()?.view; dialog != null }
        dialog!!.findViewById<View>(R.id.btn_parental_resend).performClick()
        settleUntil { db.find("emails") { it["to"].asString == "nan@example.com" }.isNotEmpty() }
        // single() also fails if more than one mail went to the parent.
        assertEquals("Test has joined to play Tennis and, being under 13, needs your permission.\n\nPlease confirm the account of Test.",
            db.find("emails") { it["to"].asString == "nan@example.com" }.single()["body"].asString)
    }
}
