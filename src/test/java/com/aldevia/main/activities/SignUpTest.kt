package com.aldevia.main.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.qr.withText
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A5: join from the intro; an empty form shows field errors, a filled one (sports picked in their dialog) registers and opens home; an adult needs no parent. A7: then join a club. */
@RunWith(AppTestRunner::class)
class SignUpTest {

    @Test
    fun joinRegistersAndOpensHome() {
        join("join@example.com")
    }

    @Test
    fun adultsFormHidesTheParentsEmail() {
        val join = openJoinForm()
        val parents = join.findViewById<View>(R.id.ti_signup_parents)
        pickBirthday(join, 2012)
        settleUntil { parents.isShown && join.findViewById<View>(R.id.tv_signup_parent_adv).isShown }
        pickBirthday(join, 1990)
        settleUntil { !parents.isShown }
        assertFalse(join.findViewById<View>(R.id.tv_signup_parent_adv).isShown)
    }

    private fun openJoinForm(): SignUpActivity {
        locationGranted()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btn_intro_join).performClick()
        return Robolectric.buildActivity(SignUpActivity::class.java, nextStartedActivity()).setup().get()
    }

    private fun pickBirthday(join: SignUpActivity, year: Int = 1990) {
        join.findViewById<View>(R.id.et_signup_bday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, 0, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** A finger's tap on the shown row holding this text in the window on top (a dialog's list, a drop-down). */
    private fun tapRow(text: String) {
        val found = ArrayList<View>()
        settleUntil { WindowManagerGlobal.getInstance().windowViews.last().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.any { it.isShown } }
        tap(found.first { it.isShown })
    }

    /** An e-mail someone already joined with is refused, and the app says so. */
    @Test
    fun anEmailInUseIsRefused() {
        registeredUser("taken@example.com")
        val join = submit("taken@example.com")
        settleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(join.getString(R.string.dialog_mess_registration_fail_email)) != null }
    }

    /** Joins through the form; returns the home it opened (what opens over home comes next). */
    private fun join(email: String): Intent {
        submit(email)
        val home = nextStartedActivity()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(2, AppTestRunner.server.db.userByEmail(email).profile["Sports"].asJsonArray.size())
        assertFalse(AppTestRunner.server.db.userByEmail(email).profile["IsLefty"].asBoolean) // the form's hand: Right
        return home
    }

    /** A6: a child joins with a parent's e-mail: the parent is mailed to confirm. */
    @Test
    fun childsJoinMailsTheParent() {
        submit("child@example.com", 2012, "dad.lee@example.com")
        settleUntil { AppTestRunner.server.db.find("emails") { it["to"].asString == "dad.lee@example.com" }.isNotEmpty() }
    }

    /** From the intro, the join form filled in with [email] (sports picked in their dialog; a child's [parent]) and saved; an empty one first shows field errors. */
    private fun submit(email: String, born: Int = 1990, parent: String? = null): SignUpActivity {
        val join = openJoinForm()
        shadowOf(join).clickMenuItem(R.id.save)
        settleUntil { join.findViewById<TextInputLayout>(R.id.ti_signup_fname).error != null }

        join.findViewById<EditText>(R.id.et_signup_fname).setText("Ann")
        join.findViewById<EditText>(R.id.et_signup_lname).setText("Lee")
        join.findViewById<EditText>(R.id.et_signup_email).setText(email)
        join.findViewById<EditText>(R.id.et_signup_pass).setText("Secret12!")
        pickBirthday(join, born)
        parent?.let { join.findViewById<EditText>(R.id.et_signup_parents).setText(it) }
        join.findViewById<View>(R.id.ac_signup_gender).performClick()
        tapRow("Female")
        join.findViewById<View>(R.id.et_signup_sports).performClick()
        tapRow(join.getString(R.string.sport_type_tennis))
        tapRow(join.getString(R.string.sport_type_squash))
        WindowManagerGlobal.getInstance().windowViews.last().findViewById<View>(R.id.save).performClick()
        settleUntil { join.findViewById<EditText>(R.id.et_signup_sports).text.isNotEmpty() }
        shadowOf(join).clickMenuItem(R.id.save)
        return join
    }

    /** After a join the club screen opens over home (it has the focus); each field, typed into, suggests its places and clubs. */
    @Test
    fun newUserJoinsAClub() {
        Robolectric.buildActivity(MainActivity::class.java, join("club@example.com")).setup()
        val club = Robolectric.buildActivity(SignUpClubActivity::class.java, nextStartedActivity()).setup().get()
        // Shown on top, as the system shows it (Robolectric's legacy graphics leaves windows hidden): it has the focus.
        club.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        settleUntil { club.hasWindowFocus() }
        for ((field, typed) in listOf(R.id.et_club_country to "Testland", R.id.et_club_state to "North Province",
                R.id.et_club_city to "Harbour City", R.id.et_club to "Harbour Tennis Club")) {
            val pick = club.findViewById<AutoCompleteTextView>(field)
            settleUntil { pick.adapter?.isEmpty == false }
            tap(pick)
            pick.setText(typed.take(4))
            settleUntil { pick.isPopupShowing }
            tapRow(typed)
        }
        club.window.decorView.touchables.first { it is TextView && it.text.toString() == club.getString(R.string.action_done) }.performClick()
        settleUntil { club.isFinishing }
        assertTrue(AppTestRunner.server.db.userByEmail("club@example.com").profile["Facilities"].toString().contains("Harbour Tennis Club"))
    }
}
