/*
 * Drives the profile's pickers end to end under Robolectric: a test opens the profile from More,
 * taps a field or an Add button, and then `pick` builds the picker activity from the intent that
 * tap started, works in it, and delivers its result back to the caller by hand. Each test then
 * polls the fake server's user record until the choice appears there. Coaches and clubs are put
 * straight into the server's database before any screen opens. `pick` has to follow the tap that
 * started the picker, because it consumes the next started intent.
 */
package com.aldevia.main.fragments.more

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aldevia.main.R
import com.aldevia.main.activities.profile.MyClubsActivity
import com.aldevia.main.activities.profile.MyCoachesActivity
import com.aldevia.main.activities.profile.ProfileActivity
import com.aldevia.main.activities.profile.SetClubsActivity
import com.aldevia.main.activities.profile.SetCoachesActivity
import com.aldevia.main.activities.profile.SetLocationActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The profile's pickers (location; clubs and coaches of a sport) save what the user picks. */
class PickersTest : MoreTab() {

    /**
     * A getter, so the server's database is looked up again on every access rather than held in a
     * field.
     */
    private val db get() = AppTestRunner.server.db

    /**
     * Taps More's Profile row and builds the `ProfileActivity` from the intent that tap started.
     */
    private fun openProfile(email: String) = openMore(email).opened(R.id.v_profile, ProfileActivity::class.java)

    /** Starts the screen [from] asked for, lets [use] work in it, then hands its result back to [from]. */
    private fun <T : Activity> pick(from: Activity, cls: Class<T>, use: (T) -> Unit) {
        // This intent is the picker's start request; it also serves as the request that
        // `receiveResult` answers below, so `from` gets the result for the request it actually
        // made.
        val request: Intent = nextStartedActivity()
        val picker = Robolectric.buildActivity(cls, request).setup().get()
        use(picker)
        // A picker that has not finished on its own is closed with Back, so its result code and
        // intent are read only after it has ended.
        if (!picker.isFinishing) picker.onBackPressed()
        // Hands the picker's result back to `from` as if the system had returned it.
        shadowOf(from).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * Lists a view and all its descendants depth-first, the view itself first; for example, a
     * group with two leaf children yields three views.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Clicks the first `TextView` anywhere in the window whose text equals the string resource;
     * `first` throws if there is none.
     */
    private fun Activity.tapText(text: Int) =
        window.decorView.all().first { it is TextView && it.text.toString() == getString(text) }.performClick()

    private fun RecyclerView.tapFirst() {
        // The adapter binds its rows later than the list appears, so this waits for row 0 to exist
        // before clicking it.
        settleUntil { findViewHolderForAdapterPosition(0) != null }
        findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun pickedLocationIsSaved() {
        val profile = openProfile("location@example.com")
        settleUntil { profile.findViewById<View>(R.id.et_location) != null }
        profile.findViewById<View>(R.id.et_location).performClick()
        pick(profile, SetLocationActivity::class.java) { picker ->
            picker.findViewById<View>(R.id.set_location_country).performClick()
            val countries = picker.findViewById<RecyclerView>(R.id.recycler_country)
            // The search text is set again on every settle round until the country list has at
            // least one item.
            settleUntil { picker.findViewById<EditText>(R.id.sv_location_search).setText("test"); countries.adapter!!.itemCount > 0 }
            countries.tapFirst()
            // The lambda returns once the city label reads Harbour City, and `pick` then closes
            // the picker and hands back its result.
            settleUntil { picker.findViewById<TextView>(R.id.set_location_city).text.toString() == "Harbour City" }
        }
        settleUntil { profile.findViewById<TextView>(R.id.et_location).text.contains("Harbour City") }
        // Save is clicked through the menu; the server record is then polled until its `Address`
        // contains the city.
        shadowOf(profile).clickMenuItem(R.id.save)
        settleUntil { db.userByEmail("location@example.com").profile["Address"].toString().contains("Harbour City") }
    }

    @Test
    fun pickedClubAndCoachAreSaved() {
        // Carla is added as a user with `UserType` 4 who is linked to facility 1000 for sport 1.
        db.addUser("carla-coach@example.com", "Secret123", JsonObject().apply {
            addProperty("FirstName", "Carla"); addProperty("LastName", "Coach"); addProperty("UserType", 4)
            add("Facilities", JsonArray().apply { add(JsonObject().apply { add("Facility", JsonObject().apply { addProperty("ID", 1000) }); addProperty("Sport", 1) }) })
        })
        val profile = openProfile("clubs@example.com")
        settleUntil { profile.findViewById<ViewPager>(R.id.viewpager).adapter != null }
        // No frames are drawn here, so a sliding page would never arrive: it is put in place at once.
        profile.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1, false)
        settleUntil { profile.findViewById<View>(R.id.v_my_clubs) != null }
        // Read once here; the later checks poll this same object while the app saves.
        val user = db.userByEmail("clubs@example.com").profile

        val clubs = profile.opened(R.id.v_my_clubs, MyClubsActivity::class.java)
        clubs.tapText(R.string.btn_add)
        // Nothing is tapped in this picker: it is only waited on until its club label shows the
        // club, and Back in `pick` then returns its result.
        pick(clubs, SetClubsActivity::class.java) { picker ->
            settleUntil { picker.findViewById<TextView>(R.id.set_location_club).text.toString() == "Harbour Tennis Club" }
        }
        settleUntil { "${user["Facilities"]}".contains("1000") }

        val coaches = profile.opened(R.id.v_my_coaches, MyCoachesActivity::class.java)
        coaches.tapText(R.string.btn_add)
        pick(coaches, SetCoachesActivity::class.java) { picker ->
            val search = picker.window.decorView.all().filterIsInstance<EditText>().first { it.parent.parent is br.com.mauker.materialsearchview.MaterialSearchView }
            val list = picker.findViewById<RecyclerView>(R.id.rv_search)
            settleUntil { search.setText("carla"); list.adapter != null && list.adapter!!.itemCount > 0 }
            list.tapFirst()
            settleUntil { picker.isFinishing }
        }
        settleUntil { "${user["Coaches"]}".contains("Carla") }
    }

    /** A second tap while the coaches list closes adds no second coach. */
    @Test
    fun aSecondQuickTapAddsNoSecondCoach() {
        // Builds a new array on every call, so that each user gets its own `JsonArray` instance.
        fun club() = JsonArray().apply { add(JsonObject().apply { add("Facility", JsonObject().apply { addProperty("ID", 1000) }); addProperty("Sport", 1) }) }
        for (first in listOf("Cleo", "Cora")) db.addUser("${first.lowercase()}-coach@example.com", "Secret123", JsonObject().apply {
            addProperty("FirstName", first); addProperty("LastName", "Coach"); addProperty("UserType", 4); add("Facilities", club())
        })
        val email = "two-taps@example.com"
        // The `setUp` lambda gives the signed-in user club 1000 as well, before the More tab
        // opens.
        val profile = openMore(email) { db.userByEmail(email).profile.add("Facilities", club()) }.opened(R.id.v_profile, ProfileActivity::class.java)
        settleUntil { profile.findViewById<ViewPager>(R.id.viewpager).adapter != null }
        profile.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1, false)
        settleUntil { profile.findViewById<View>(R.id.v_my_coaches) != null }
        val user = db.userByEmail(email).profile

        val coaches = profile.opened(R.id.v_my_coaches, MyCoachesActivity::class.java)
        coaches.tapText(R.string.btn_add)
        pick(coaches, SetCoachesActivity::class.java) { picker ->
            val search = picker.window.decorView.all().filterIsInstance<EditText>().first { it.parent.parent is br.com.mauker.materialsearchview.MaterialSearchView }
            val list = picker.findViewById<RecyclerView>(R.id.rv_search)
            // Both seeded coaches must be listed, which means more than one row.
            settleUntil { search.setText("coach"); (list.adapter?.itemCount ?: 0) > 1 }
            settleUntil { list.findViewHolderForAdapterPosition(1) != null }
            val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            // Both rows are clicked back to back with no settling in between, so the second click
            // lands while the picker is closing.
            rows.forEach { it.performClick() }
            settleUntil { picker.isFinishing }
        }
        settleUntil { "${user["Coaches"]}".contains("Cleo") }
        // Only the first click counts: the record holds Cleo and no one else.
        assertEquals(1, user.getAsJsonArray("Coaches").size())
    }
}
