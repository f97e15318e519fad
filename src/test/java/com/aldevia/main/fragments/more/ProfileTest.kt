/*
 * Tests of the profile screen reached from More. Each test signs in its own user by email and can
 * seed that user's stored profile through the setUp hook. It then edits the screen and reads the
 * stub server's stored user to see what arrived. The profile's Save is pressed through the menu,
 * and the test waits for the activity to finish before checking the server. Pickers open in
 * windows of their own, so the tests look for them among all the app's window views.
 */
package com.aldevia.main.fragments.more

import android.view.View
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.activities.IntroActivity
import com.aldevia.main.activities.profile.ProfileActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.WindowManagerGlobal
import com.aldevia.main.qr.withText
import com.aldevia.main.session.inDialog
import com.aldevia.main.testing.tap
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.aldevia.main.views.dialogs.DeleteAccountDialog

/** The profile opened from More saves personal data; deleting the account signs out. */
class ProfileTest : MoreTab() {

    /**
     * setUp gets the new user's id and is passed on to openMore, so a test can change the stored
     * profile that the screen then loads.
     */
    private fun openProfile(email: String, setUp: (userId: Long) -> Unit = {}): ProfileActivity {
        val profile = openMore(email, setUp).opened(R.id.v_profile, ProfileActivity::class.java)
        // Every user opened here must load with the first name "Test". Waiting for it means later
        // setText calls land on the loaded profile rather than before it arrives.
        settleUntil { profile.findViewById<EditText>(R.id.et_first_name)?.text?.toString() == "Test" }
        return profile
    }

    @Test
    fun editedNameIsSaved() {
        val profile = openProfile("profile@example.com")
        profile.findViewById<EditText>(R.id.et_first_name).setText("Anna")
        shadowOf(profile).clickMenuItem(R.id.save)
        // The stored user object is fetched once. Its profile is read only after the activity
        // finishes, when the save has reached the server.
        val user = AppTestRunner.server.db.userByEmail("profile@example.com")
        settleUntil { profile.isFinishing }
        assertEquals("Anna", user.profile["FirstName"].asString)
    }

    /** A name with a backslash is saved as typed. */
    @Test
    fun nameWithABackslashIsSavedAsTyped() {
        val profile = openProfile("backslash@example.com")
        // The Kotlin literal holds a backslash followed by t, not a tab character, so the stored
        // name must keep both characters.
        profile.findViewById<EditText>(R.id.et_first_name).setText("Ann\\tBob")
        shadowOf(profile).clickMenuItem(R.id.save)
        settleUntil { profile.isFinishing }
        assertEquals("Ann\\tBob", AppTestRunner.server.db.userByEmail("backslash@example.com").profile["FirstName"].asString)
    }

    /** A left-handed player saves a ranking on the Tennis tab, then the profile: the server keeps both. */
    @Test
    fun rankingAndHandSurviveASave() {
        // IsLefty is set on the server before the screen opens, so the screen starts from a
        // left-handed profile that the later save must keep.
        val profile = openProfile("lefty@example.com") { AppTestRunner.server.db.user(it).profile.addProperty("IsLefty", true) }
        tap(profile.findViewById<View>(R.id.tl_sport_tabs).withText("Tennis")!!)
        (profile.findViewById<android.view.ViewGroup>(R.id.v_my_rankings).getChildAt(0)).performClick() // the ripple's row takes its clicks
        val add = inDialog<View>(R.id.v_rankings_add)
        add.performClick() // a 0-sized placeholder: clicked, not tapped
        // The add view's root is the rankings dialog, which holds the type spinner, the score
        // field and the dialog's own save.
        val rankings = add.rootView
        var row: View? = null
        // The spinner row is looked up again on each round until it has been laid out with a
        // width, because it cannot be tapped before then.
        settleUntil { row = rankings.findViewById(R.id.sp_ranking_types); (row?.width ?: 0) > 0 }
        tap(row!!)
        var atp: View? = null
        // The spinner's dropdown opens as a new window, so its "ATP" row is searched for in the
        // last window view.
        settleUntil { atp = WindowManagerGlobal.getInstance().windowViews.last().withText("ATP"); atp != null }
        tap(atp!!)
        rankings.findViewById<EditText>(R.id.et_ranking_score).setText("120")
        tap(rankings.findViewById(R.id.save))
        val user = AppTestRunner.server.db.userByEmail("lefty@example.com")
        // The rankings dialog's save reaches the server on its own; the test waits for the one
        // stored ranking before pressing the profile's Save.
        settleUntil { user.profile["Ranks"]?.asJsonArray?.size() == 1 }
        shadowOf(profile).clickMenuItem(R.id.save)
        settleUntil { profile.isFinishing }
        // After the profile save, the ranking saved from the dialog must still be there, alongside
        // the seeded IsLefty.
        assertEquals(1, user.profile["Ranks"].asJsonArray.size())
        assertTrue(user.profile["IsLefty"].asBoolean)
    }

    /** A ranking's type shows as stored (UTR) when the rankings open, and as picked (ITF) on a new row. */
    @Test
    fun rankingTypesShowAsPicked() {
        val profile = openProfile("ranks@example.com") {
            // One ranking is stored before opening, with TypeId 4; the test expects its row to
            // show UTR.
            AppTestRunner.server.db.user(it).profile.add("Ranks", com.google.gson.JsonParser.parseString("""[{"TypeId":4,"CurrentRank":"9","HighestRank":"9"}]"""))
        }
        tap(profile.findViewById<View>(R.id.tl_sport_tabs).withText("Tennis")!!)
        (profile.findViewById<android.view.ViewGroup>(R.id.v_my_rankings).getChildAt(0)).performClick()
        val add = inDialog<View>(R.id.v_rankings_add)
        val rows = add.rootView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_rankings)
        // Each call returns the type spinner of the list child at that position, or null while
        // that row does not exist yet.
        val type = { row: Int -> rows.getChildAt(row)?.findViewById<View>(R.id.sp_ranking_types) }
        settleUntil { type(0)?.withText("UTR") != null }
        // Clicking add appends a second row at position 1, which must show the type picked for it
        // rather than the stored one.
        add.performClick()
        settleUntil { (type(1)?.width ?: 0) > 0 }
        tap(type(1)!!)
        var itf: View? = null
        settleUntil { itf = WindowManagerGlobal.getInstance().windowViews.last().withText("ITF"); itf != null }
        tap(itf!!)
        settleUntil { type(1)?.withText("ITF") != null }
    }

    /** The hand picked alone on the Tennis tab reaches the server with the profile's Save. */
    @Test
    fun handPickedAloneIsSaved() {
        val profile = openProfile("hand@example.com")
        tap(profile.findViewById<View>(R.id.tl_sport_tabs).withText("Tennis")!!)
        val pager = profile.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
        // A 1x1 canvas is enough, because only the draw calls matter here, not the pixels.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        settleUntil { profile.window.decorView.draw(frame); pager.scrollX == pager.width } // the pager slides over as frames are drawn
        tap(profile.findViewById(R.id.v_hand_playing_title))
        var left: View? = null
        // The Left choice can be in any open window, so every window view is searched, not only
        // the last one.
        settleUntil { left = WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull { it.withText("Left") }; left != null }
        tap(left!!)
        shadowOf(profile).clickMenuItem(R.id.save)
        settleUntil { profile.isFinishing }
        assertTrue(AppTestRunner.server.db.userByEmail("hand@example.com").profile["IsLefty"].asBoolean)
    }

    /**
     * Deleting needs the password typed into the dialog; success is shown by the intro screen
     * starting and the server no longer knowing the email.
     */
    @Test
    fun deletingTheAccountSignsOut() {
        val profile = openProfile("delete@example.com")
        profile.findViewById<View>(R.id.v_delete_account).performClick()
        var dialog: View? = null
        settleUntil {
            // The dialog is found among the activity's fragments and counts as ready once its view
            // has been created.
            dialog = profile.supportFragmentManager.fragments.filterIsInstance<DeleteAccountDialog>().firstOrNull()?.view
            dialog != null
        }
        dialog!!.findViewById<EditText>(R.id.et_password).setText("Secret123")
        dialog!!.findViewById<View>(R.id.btn_delete_account).performClick()
        assertEquals(IntroActivity::class.java.name, nextStartedActivity().component!!.className)
        // userByEmail returns null once the account is gone.
        assertNull(AppTestRunner.server.db.userByEmail("delete@example.com"))
    }
}
