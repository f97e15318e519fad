package com.aldevia.main.qr

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertTrue
import org.junit.Test

/** D7: asking for AI highlights on a court leads to the web payment; nothing is bought, so the purchase stays pending. */
class HighlightsPurchaseTest : QrTab() {

    @Test
    fun highlightsAreOfferedButStayUnpaid() {
        val home = openQrTab("highlights@example.com")
        home.enterCode("MANUALCODE02")
        home.showCourt(1).findViewById<View>(R.id.tv_court_session_action).performClick()
        settleUntil { home.at() == R.id.qrLoginSettingsFragment && home.findViewById<View>(R.id.clHighlights)?.isShown == true }
        home.findViewById<CompoundButton>(R.id.sw_highlights).isChecked = true
        home.findViewById<View>(R.id.btn_save_and_start).performClick()
        settleUntil { home.at() == R.id.highlightsIntroFragment && home.findViewById<View>(R.id.btnGetAiHl)?.isEnabled == true }
        home.findViewById<View>(R.id.btnGetAiHl).performClick()

        // (The QR tab's notification permission request was started first.)
        var payment = nextStartedActivity()
        while (payment.action != Intent.ACTION_VIEW) payment = nextStartedActivity()
        assertTrue(payment.dataString!!.contains("payment/"))
        assertTrue(home.findViewById<View>(R.id.clPending).isShown)
        val me = server.db.userByEmail("highlights@example.com").id
        assertTrue(server.db.find("highlightPurchases") { it["userId"].asLong == me }.isEmpty())
    }
}
