/*
 * Drives one court's session settings form through the QrTab helpers. The name field must cap
 * input at 64 characters, and an empty name must disable the start button. A named session is then
 * started, and its name is read back from the test server's running session on court 1.
 */
package com.aldevia.main.qr

import android.view.View
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A court's session settings keep the name within 64 letters, refuse to start without one, and start as named. */
class SessionSettingsTest : QrTab() {

    @Test
    fun aNamedSessionStartsOnTheCourt() {
        val home = openQrTab("settings@example.com")
        home.openSettings(1)
        val name = home.findViewById<EditText>(R.id.et_session_name)
        // Seventy characters are set so the check below shows the field cut them down to 64, not
        // merely that it accepts 64.
        name.setText("x".repeat(70))
        assertEquals(64, name.text.length)
        name.setText("")
        assertFalse(home.findViewById<View>(R.id.btn_save_and_start).isEnabled)
        name.setText("Evening doubles")
        home.findViewById<View>(R.id.btn_save_and_start).performClick()
        // The wait needs both the return to the courts screen and a running session on court 1, so
        // the !! below never meets a null.
        settleUntil { home.at() == R.id.smartCourtsFragment && server.running(1) != null }
        assertEquals("Evening doubles", server.running(1)!!["__name"].asString)
    }
}
