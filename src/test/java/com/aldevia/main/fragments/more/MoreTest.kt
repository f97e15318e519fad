package com.aldevia.main.fragments.more

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith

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
        home.findViewById<View>(id).performClick()
        return nextStartedActivity().component!!.className
    }
}

/** A9: the More menu shows the user and its rows open their screens. */
class MoreTest : MoreTab() {

    @org.junit.Test
    fun rowsOpenTheirScreens() {
        val home = openMore("more@example.com")
        assertEquals("Test Player", home.findViewById<android.widget.TextView>(R.id.tv_user_name).text.toString())
        assertEquals(com.aldevia.main.activities.profile.ProfileActivity::class.java.name, row(home, R.id.constraint4))
        assertEquals(com.aldevia.main.activities.settings.SettingsActivity::class.java.name, row(home, R.id.constraint5))
    }
}
