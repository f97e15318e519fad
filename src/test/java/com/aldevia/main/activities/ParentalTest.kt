package com.aldevia.main.activities

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.views.dialogs.ParentalActivationDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** A6: a child's home asks for the parent's activation, mails the parent and lets the child in once confirmed. */
@RunWith(AppTestRunner::class)
class ParentalTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun parentConfirmsTheChild() {
        val db = AppTestRunner.server.db
        var kid = 0L
        val home = signedInHome("kid@example.com") {
            kid = it
            db.user(it).profile.addProperty("BirthdayDate", StubServer.dsDate(System.currentTimeMillis() - 10 * 366 * 86400000L))
            db.user(it).profile.addProperty("ParentEmail", "mum@example.com")
        }
        // Home asks once the child's profile is known: here on coming back to the Home tab.
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        for (tab in listOf(R.id.moreFragment, R.id.homeFragment)) {
            home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
            settleUntil { nav.currentDestination?.id == tab }
        }
        var dialog: View? = null
        settleUntil { dialog = home.supportFragmentManager.all().filterIsInstance<ParentalActivationDialog>().firstOrNull()?.view; dialog != null }
        dialog!!.findViewById<EditText>(R.id.et_parental_email).setText("dad@example.com")
        dialog!!.findViewById<View>(R.id.btn_parental_resend).performClick()
        settleUntil { db.find("emails") { it["to"].asString == "dad@example.com" }.isNotEmpty() }

        db.user(kid).profile.addProperty("IsActivatedByParent", true)
        dialog!!.findViewById<View>(R.id.btn_parental_check).performClick()
        settleUntil { nav.currentDestination?.id == R.id.moreFragment }
    }
}
