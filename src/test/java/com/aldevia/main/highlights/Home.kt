package com.aldevia.main.highlights

import android.view.View
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.settleUntil

/** The home screen's highlights tab of [email], signed in from the launcher after [before] ran with the new user's id. */
fun highlightsTab(email: String, before: (Long) -> Unit = {}): MainActivity {
    val home = signedInHome(email, before)
    home.findViewById<View>(R.id.highlightsFragment).performClick()
    return home
}

/** The rows a list shows once it has any, waiting for them. */
fun MainActivity.rows(listId: Int, atLeast: Int = 1): List<View> {
    var list: RecyclerView? = null
    settleUntil { list = findViewById(listId); (list?.childCount ?: 0) >= atLeast }
    return (0 until list!!.childCount).map { list!!.getChildAt(it) }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The fragment the home screen's navigation shows now. */
fun MainActivity.screen(): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    return host.childFragmentManager.primaryNavigationFragment!!
}

/** A child fragment of the shown screen (a tab page, a player), waiting for its view. */
fun <T : Fragment> MainActivity.child(type: Class<T>): T {
    var found: T? = null
    settleUntil { found = screen().childFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.takeIf { it.view != null }; found != null }
    return found!!
}

/** The rows of a list inside [view], waiting until it has at least [atLeast]. */
fun rowsIn(view: View, listId: Int, atLeast: Int = 1): List<View> {
    val list = view.findViewById<RecyclerView>(listId)
    settleUntil { list.isShown && list.childCount >= atLeast }
    return (0 until list.childCount).map { list.getChildAt(it) }
}
