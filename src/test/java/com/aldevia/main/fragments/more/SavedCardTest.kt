package com.aldevia.main.fragments.more

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.fragment.NavHostFragment
import com.aldevia.main.R
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.texts
import org.junit.Test

/**
 * The saved card screen says no card is saved (the stand-in takes no payments). The app hides its More row on
 * every resume; the row's own tap still leads there.
 */
class SavedCardTest : MoreTab() {

    @Test
    fun noCardIsSaved() {
        val home = openMore("card@example.com")
        home.findViewById<View>(R.id.constraint_purchases).performClick()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        settleUntil { nav.currentDestination?.id == R.id.savedPurchasesFragment }
        settleUntil {
            val root = home.findViewById<ComposeView>(R.id.composeViewSavedCard)?.getChildAt(0) as? ViewRootForTest
            root?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.contains(home.getString(R.string.add_your_payment_n_method)) == true
        }
    }
}
