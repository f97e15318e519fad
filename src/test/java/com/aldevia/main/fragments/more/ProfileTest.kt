package com.aldevia.main.fragments.more

import android.view.View
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.activities.IntroActivity
import com.aldevia.main.activities.profile.ProfileActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.aldevia.main.views.dialogs.DeleteAccountDialog

/** A10 + A11: the profile opened from More saves personal data; deleting the account signs out. */
class ProfileTest : MoreTab() {

    private fun openProfile(email: String): ProfileActivity {
        val profile = openMore(email).opened(R.id.v_profile, ProfileActivity::class.java)
        settleUntil { profile.findViewById<EditText>(R.id.et_first_name)?.text?.toString() == "Test" }
        return profile
    }

    @Test
    fun editedNameIsSaved() {
        val profile = openProfile("profile@example.com")
        profile.findViewById<EditText>(R.id.et_first_name).setText("Anna")
        shadowOf(profile).clickMenuItem(R.id.save)
        val user = AppTestRunner.server.db.userByEmail("profile@example.com")
        settleUntil { profile.isFinishing }
        assertEquals("Anna", (user.profile as JsonObject)["FirstName"].asString)
    }

    @Test
    fun deletingTheAccountSignsOut() {
        val profile = openProfile("delete@example.com")
        profile.findViewById<View>(R.id.v_delete_account).performClick()
        var dialog: View? = null
        settleUntil {
            dialog = profile.supportFragmentManager.fragments.filterIsInstance<DeleteAccountDialog>().firstOrNull()?.view
            dialog != null
        }
        dialog!!.findViewById<EditText>(R.id.et_password).setText("Secret123")
        dialog!!.findViewById<View>(R.id.btn_delete_account).performClick()
        assertEquals(IntroActivity::class.java.name, nextStartedActivity().component!!.className)
        assertNull(AppTestRunner.server.db.userByEmail("delete@example.com"))
    }
}
