package com.aldevia.main.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.aldevia.main.R
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.qr.withText
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.viewmodel.SignUpViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A5: join from the intro; an empty form shows field errors, a filled one registers and opens home. A7: then join a club. */
@RunWith(AppTestRunner::class)
class SignUpTest {

    @Test
    fun joinRegistersAndOpensHome() {
        join("join@example.com")
    }

    /** Joins; returns what opened over home. */
    private fun join(email: String): Intent {
        val model = submit(email)
        assertNull(model.error.value?.message)
        val top = nextStartedActivity()
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component!!.className)
        assertNotNull(AppTestRunner.server.db.userByEmail(email))
        return top
    }

    /** An e-mail someone already joined with is refused, and the app says so. */
    @Test
    fun anEmailInUseIsRefused() {
        registeredUser("taken@example.com")
        submit("taken@example.com")
        settleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Registration fail email") != null }
    }

    /** From the intro, the join form filled in with [email] and saved (an empty one first shows field errors). */
    private fun submit(email: String): SignUpViewModel {
        locationGranted()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btn_intro_join).performClick()
        val join = Robolectric.buildActivity(SignUpActivity::class.java, nextStartedActivity()).setup().get()
        shadowOf(join).clickMenuItem(R.id.save)
        settleUntil { join.findViewById<TextInputLayout>(R.id.ti_signup_fname).error != null }

        join.findViewById<EditText>(R.id.et_signup_fname).setText("Ann")
        join.findViewById<EditText>(R.id.et_signup_lname).setText("Lee")
        join.findViewById<EditText>(R.id.et_signup_email).setText(email)
        join.findViewById<EditText>(R.id.et_signup_pass).setText("Secret12!")
        join.findViewById<View>(R.id.et_signup_bday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 0, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // gender and sports come from a drop-down and a selection dialog: their choices go to the model
        val model = ViewModelProvider(join)[SignUpViewModel::class.java].apply {
            gender.value = SignUpViewModel.Gender.Male
            setSport(listOf(SportType.Tennis))
        }
        settleUntil { model.date.value != null }
        shadowOf(join).clickMenuItem(R.id.save)
        return model
    }

    @Test
    fun newUserJoinsAClub() {
        val club = Robolectric.buildActivity(SignUpClubActivity::class.java, join("club@example.com")).setup().get()
        for (field in listOf(R.id.et_club_country, R.id.et_club_state, R.id.et_club_city, R.id.et_club)) {
            val pick = club.findViewById<AutoCompleteTextView>(field)
            settleUntil { pick.adapter?.isEmpty == false }
            pick.onItemClickListener.onItemClick(null, null, 0, 0) // the first entry of its drop-down
        }
        club.window.decorView.touchables.first { it is TextView && it.text.toString() == club.getString(R.string.action_done) }.performClick()
        settleUntil { club.isFinishing }
        assertTrue(AppTestRunner.server.db.userByEmail("club@example.com").profile["Facilities"].toString().contains("Harbour Tennis Club"))
    }
}
