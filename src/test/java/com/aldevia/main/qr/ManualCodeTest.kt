/*
 * Checks manual code entry on the QR tab against the stub server: a known court code leads to the
 * smart courts screen of its facility, and an unknown code ends at an error dialog.
 */
package com.aldevia.main.qr

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A court's manual code opens its facility's smart courts; a code no court has is refused. */
class ManualCodeTest : QrTab() {

    @Test
    fun courtCodeOpensTheFacilitysCourts() {
        val home = openQrTab("manual@example.com")
        home.enterCode("MANUALCODE01")
        assertEquals("Harbour Tennis Club", home.findViewById<TextView>(R.id.tv_facility_name).text.toString())
    }

    @Test
    fun anUnknownCodeIsRefused() {
        val home = openQrTab("wrongcode@example.com")
        // These steps repeat enterCode without its final wait for the courts screen, which an
        // unknown code never reaches.
        home.findViewById<View>(R.id.btn_enter_code_manual).performClick()
        settleUntil { home.findViewById<View>(R.id.et_qr)?.isShown == true }
        home.findViewById<EditText>(R.id.et_qr).setText("NOSUCHCODE99")
        home.findViewById<View>(R.id.btn_sclogin_connect).performClick()
        val refused = home.getString(R.string.sclogin_connecting_failed_qr)
        // The refusal shows in a dialog, so the test searches the latest dialog's view tree for
        // the message instead of the activity's.
        settleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(refused) != null }
    }
}
