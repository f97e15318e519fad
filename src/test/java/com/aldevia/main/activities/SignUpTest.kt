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
import com.aldevia.main.notifications.tapPush
import com.aldevia.main.qr.startedActivity
import com.aldevia.main.qr.withText
import com.aldevia.main.session.recordedCourtSession
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Join from the intro; an empty form shows field errors, a filled one (sports picked in their dialog) registers and opens home; an adult needs no parent. Then join a club. */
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

    /** A field filled in after a Save with errors loses its error on the next Save; the empty ones keep theirs. */
    @Test
    fun aFilledInFieldLosesItsError() {
        val join = openJoinForm()
        val first = join.findViewById<TextInputLayout>(R.id.ti_signup_fname)
        shadowOf(join).clickMenuItem(R.id.save)
        settleUntil { first.error != null }
        join.findViewById<EditText>(R.id.et_signup_fname).setText("Ann")
        shadowOf(join).clickMenuItem(R.id.save)
        settleUntil { join.findViewById<TextInputLayout>(R.id.ti_signup_lname).error != null }
        assertNull(first.error)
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
        settleUntil {
            val top = WindowManagerGlobal.getInstance().windowViews.last()
            top.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            // A row further down the sports list comes into view as the finger scrolls it.
            found.any { it.isShown } || false.also { top.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_sports)?.scrollBy(0, 300) }
        }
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

    /** A padel player joins: the app takes the user's sport (padel) from the server, and a push about a session opens it. */
    @Test
    fun aPushAfterAJoinOpensItsSession() {
        submit("padel-join@example.com", sports = listOf(R.string.sport_type_paddle))
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component!!.className)
        val session = recordedCourtSession("padel-join@example.com", "Padel evening")
        val tapped = tapPush("""{"type":"report_scheduled_session_delayed_start_succeeded","timeStamp":"2026-01-01T10:00:00Z",
            "context":{"message":"Your session has started","sessionId":$session}}""", "Your session has started")
        Robolectric.buildActivity(MainActivity::class.java, tapped).setup()
        assertEquals("Padel evening", startedActivity(SessionInfoActivity::class.java).getStringExtra("bundle_session_title_"))
    }

    /** A temporary user who signs in finishes the account on the join form (its e-mail locked), then goes home. */
    @Test
    fun aTemporaryUserFinishesTheAccountOnTheJoinForm() {
        AppTestRunner.server.db.user(registeredUser("temp@example.com")).profile.addProperty("IsTempUser", true)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<EditText>(R.id.et_signin_email).setText("temp@example.com")
        signIn.findViewById<EditText>(R.id.et_signin_pass).setText("Secret123")
        signIn.findViewById<View>(R.id.btn_signin).performClick()
        val join = Robolectric.buildActivity(SignUpActivity::class.java, nextStartedActivity()).setup().get()
        val email = join.findViewById<EditText>(R.id.et_signup_email)
        assertEquals("temp@example.com", email.text.toString())
        assertFalse(email.isEnabled)
        fill(join, null)
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component!!.className)
        val user = AppTestRunner.server.db.userByEmail("temp@example.com")
        assertEquals("Ann", user.profile["FirstName"].asString)
        assertEquals("Secret12!", user.password)
        assertFalse(user.profile["IsTempUser"].asBoolean)
    }

    /** A child joins with a parent's e-mail: the parent is mailed to confirm. */
    @Test
    fun childsJoinMailsTheParent() {
        submit("child@example.com", 2012, "dad.lee@example.com")
        settleUntil { AppTestRunner.server.db.find("emails") { it["to"].asString == "dad.lee@example.com" }.isNotEmpty() }
    }

    /** From the intro, the join form filled in with [email] ([sports] picked in their dialog; a child's [parent]) and saved; an empty one first shows field errors. */
    private fun submit(email: String, born: Int = 1990, parent: String? = null,
                       sports: List<Int> = listOf(R.string.sport_type_tennis, R.string.sport_type_squash)) = fill(openJoinForm(), email, born, parent, sports)

    /** The join form filled in ([email] typed unless null) and saved. */
    private fun fill(join: SignUpActivity, email: String?, born: Int = 1990, parent: String? = null,
                     sports: List<Int> = listOf(R.string.sport_type_tennis, R.string.sport_type_squash)): SignUpActivity {
        shadowOf(join).clickMenuItem(R.id.save)
        settleUntil { join.findViewById<TextInputLayout>(R.id.ti_signup_fname).error != null }

        join.findViewById<EditText>(R.id.et_signup_fname).setText("Ann")
        join.findViewById<EditText>(R.id.et_signup_lname).setText("Lee")
        email?.let { join.findViewById<EditText>(R.id.et_signup_email).setText(it) }
        join.findViewById<EditText>(R.id.et_signup_pass).setText("Secret12!")
        pickBirthday(join, born)
        parent?.let { join.findViewById<EditText>(R.id.et_signup_parents).setText(it) }
        join.findViewById<View>(R.id.ac_signup_gender).performClick()
        tapRow("Female")
        join.findViewById<View>(R.id.et_signup_sports).performClick()
        sports.forEach { tapRow(join.getString(it)) }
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
