package com.aldevia.main.fragments.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The More tab of a signed-in user, settled; [row] taps one of its rows and names the activity it started. */
@RunWith(AppTestRunner::class)
abstract class MoreTab {

    protected fun openMore(email: String, setUp: (userId: Long) -> Unit = {}): MainActivity {
        val home = signedInHome(email, setUp)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.moreFragment
        settleUntil { home.findViewById<View>(R.id.v_sign_out)?.isShown == true }
        return home
    }

    protected fun row(home: MainActivity, id: Int): String {
        tap(home.findViewById(id))
        return nextStartedActivity().component!!.className
    }

    /** Taps the view [id] of this screen and starts the screen of [type] it opens, as the system would. */
    protected fun <T : android.app.Activity> android.app.Activity.opened(id: Int, type: Class<T>): T {
        tap(findViewById(id))
        return org.robolectric.Robolectric.buildActivity(type, nextStartedActivity()).setup().get()
    }
}

/** The More menu shows the user and its rows open their screens. */
class MoreTest : MoreTab() {

    @org.junit.Test
    fun rowsOpenTheirScreens() {
        val home = openMore("more@example.com")
        assertEquals("Test Player", home.findViewById<android.widget.TextView>(R.id.tv_user_name).text.toString())
        assertEquals(com.aldevia.main.activities.profile.ProfileActivity::class.java.name, row(home, R.id.v_profile))
        assertEquals(com.aldevia.main.activities.settings.SettingsActivity::class.java.name, row(home, R.id.v_settings))
    }

    /** A manager of two clubs picks the other club in More's chooser; the header and the server follow. */
    @org.junit.Test
    fun managerSwitchesClub() {
        val email = "more-two-clubs@example.com"
        switchClub(openManagersMore(email))
        assertEquals(1001L, AppTestRunner.server.db.userByEmail(email).profile.get("__managedFacility").asLong)
    }

    /** The manager's Profile shows the club, and after the switch in More the club picked. */
    @org.junit.Test
    fun managersProfileFollowsTheSwitch() {
        val home = openManagersMore("more-profile-switch@example.com")
        val club = { home.findViewById<android.widget.TextView>(R.id.tv_facility_name_cm)?.text?.toString() }
        tap(home.findViewById(R.id.v_profile))
        settleUntil { club() == "Harbour Tennis Club" }
        home.onBackPressed()
        switchClub(home)
        tap(home.findViewById(R.id.v_profile))
        settleUntil { club() == "Riverside Padel Center" }
    }

    private fun openManagersMore(email: String) = openMore(email) { AppTestRunner.server.setClubManager(it, 1000); AppTestRunner.server.setClubManager(it, 1001) }

    /** The other club picked in More's chooser; the header shows it. */
    private fun switchClub(home: MainActivity) {
        settleUntil { home.findViewById<View>(R.id.switch_sport)?.isShown == true && home.findViewById<android.widget.TextView>(R.id.tv_user_name).text.isNotEmpty() }
        tap(home.findViewById(R.id.switch_sport))
        var clubs: RecyclerView? = null
        settleUntil { clubs = ShadowDialog.getLatestDialog()?.findViewById(R.id.rv_facilities); (clubs?.childCount ?: 0) == 2 }
        tap(clubs!!.getChildAt(1))
        settleUntil { home.findViewById<android.widget.TextView>(R.id.tv_user_name).text.toString() == "Riverside Padel Center" }
    }
}
