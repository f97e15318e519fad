/*
 * Robolectric tests of signing in against the stub server. Each test registers its user on the
 * server first. It then fills SignInActivity's fields and taps a button. It either reads the next
 * started intent, or polls with settleUntil for a field error, the view model's flag or a mail in
 * the "emails" table. The reset helper opens the forgot-password dialog and returns its view, so
 * that two tests can check its outcome from different sides.
 */
package com.aldevia.main.activities

import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.views.dialogs.ForgotPasswordDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** From the intro to sign in; field errors, then the home screen. */
@RunWith(AppTestRunner::class)
class SignInTest {

    @Test
    fun introLeadsToSignInWhichOpensHome() {
        registeredUser("signin@example.com")
        // Without the grant the intro would start a permission request (see IntroTest), and the
        // next started intent would not be sign-in.
        locationGranted()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<android.view.View>(R.id.btn_intro_login).performClick()
        val intent = nextStartedActivity()
        assertEquals(SignInActivity::class.java.name, intent.component!!.className)

        val signIn = Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
        // Tapping with both fields empty must put an error on the e-mail field; it may be set
        // asynchronously, hence the poll.
        signIn.findViewById<android.view.View>(R.id.btn_signin).performClick()
        settleUntil { signIn.findViewById<TextInputLayout>(R.id.ti_signin_email).error != null }

        signIn.findViewById<EditText>(R.id.et_signin_email).setText("signin@example.com")
        signIn.findViewById<EditText>(R.id.et_signin_pass).setText("Secret123")
        signIn.findViewById<android.view.View>(R.id.btn_signin).performClick()
        // If the intent has no component, its whole text goes into the failure message.
        assertEquals(MainActivity::class.java.name, nextStartedActivity().let { it.component?.className ?: "$it" })
    }

    /** A password with a backslash reaches the token endpoint as typed, so the app gets the user's token. */
    @Test
    fun passwordWithABackslashGetsTheToken() {
        // The Kotlin literal is the ten characters Sec\ret123, with one backslash.
        val id = registeredUser("slash@example.com", "Sec\\ret123")
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<EditText>(R.id.et_signin_email).setText("slash@example.com")
        signIn.findViewById<EditText>(R.id.et_signin_pass).setText("Sec\\ret123")
        signIn.findViewById<android.view.View>(R.id.btn_signin).performClick()
        assertEquals(MainActivity::class.java.name, nextStartedActivity().let { it.component?.className ?: "$it" })
        // The token the app stored must resolve on the server to the same user id, which shows the
        // password reached the server unaltered.
        assertEquals(id, AppTestRunner.server.db.userByToken(AldeViaUtils.getUserToken())?.id)
    }

    /** Sign in's reset dialog with [email] typed and Reset tapped; its view. */
    private fun reset(signIn: SignInActivity, email: String): android.view.View {
        signIn.findViewById<android.view.View>(R.id.btn_signin_forgot).performClick()
        var dialog: android.view.View? = null
        settleUntil {
            // The dialog lives in the activity's own fragment manager, so no nested search is
            // needed.
            dialog = signIn.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordDialog>().firstOrNull()?.view
            dialog != null
        }
        dialog!!.findViewById<EditText>(R.id.et_fpass).setText(email)
        dialog!!.findViewById<android.view.View>(R.id.btn_fpass_reset).performClick()
        return dialog!!
    }

    /** The reset dialog from sign in asks the server to send a new password, which arrives by mail. */
    @Test
    fun forgotPasswordSendsANewOne() {
        registeredUser("forgot@example.com")
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        reset(signIn, "forgot@example.com")
        // Scoped to the activity, the provider returns the very view model instance the activity
        // uses.
        val model = androidx.lifecycle.ViewModelProvider(signIn)[com.aldevia.main.viewmodel.SignInViewModel::class.java]
        settleUntil { model.passwordSent.value == true }
        val mail = AppTestRunner.server.db.find("emails") { it["to"].asString == "forgot@example.com" }.single()
        // Passes only if the server changed the password and mailed it: the body ends with a space
        // and the password now stored.
        assertTrue(mail["body"].asString.endsWith(" " + AppTestRunner.server.db.userByEmail("forgot@example.com").password))
    }

    /** An e-mail no account uses gets a worded error on the reset dialog's field. */
    @Test
    fun forgotPasswordOfAnUnknownEmailSaysSo() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val field = reset(signIn, "nobody@example.com").findViewById<TextInputLayout>(R.id.ti_fpass)
        // Compared with the string resource, so the test follows the wording in any locale.
        settleUntil { field.error?.toString() == signIn.getString(R.string.forgot_pass_unknown_email) }
    }
}
