package com.aldevia.main.qr

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.highlights.rows
import com.aldevia.main.highlights.text
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.StartedHubService
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.net.HttpURLConnection
import java.net.URL

/** Asking for AI highlights on a court leads to the web payment; only a paid user's payment goes through. */
class HighlightsPurchaseTest : QrTab() {

    /** Court 2's session with AI highlights (named [name] if given): the web payment page opens in the browser, which answers with [status]. */
    private fun MainActivity.pay(status: Int, name: String? = null) {
        openSettings(2)
        settleUntil { findViewById<View>(R.id.clHighlights)?.isShown == true }
        name?.let { findViewById<EditText>(R.id.et_session_name).setText(it) }
        findViewById<CompoundButton>(R.id.sw_highlights).isChecked = true
        findViewById<View>(R.id.btn_save_and_start).performClick()
        settleUntil { at() == R.id.highlightsIntroFragment && findViewById<View>(R.id.btnGetAiHl)?.isEnabled == true }
        findViewById<View>(R.id.btnGetAiHl).performClick()

        // (The QR tab's notification permission request was started first.)
        var payment = nextStartedActivity()
        while (payment.action != Intent.ACTION_VIEW) payment = nextStartedActivity()
        assertTrue(findViewById<View>(R.id.clPending).isShown)
        settleUntil { hub.run(); server.hubs.connected("PurchaseHub") > 0 } // the page's outcome comes on the purchase hub
        assertEquals(status, (URL(payment.dataString!!.substringAfter("url=")).openConnection() as HttpURLConnection).responseCode)
        // Back from the browser, as the system resumes the app.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(this)
        ReflectionHelpers.callInstanceMethod<Any>(this, "performResume", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
    }

    private val hub = StartedHubService()

    @After
    fun stopHub() { hub.stop() }

    /** A declined payment: the purchase hub tells the app, which shows the failure; nothing is bought. */
    @Test
    fun highlightsAreOfferedButStayUnpaid() {
        val home = openQrTab("highlights@example.com")
        home.pay(402)
        settleUntil { home.at() == R.id.highlightsPurchaseFragment && home.findViewById<View>(R.id.clPurchaseFailed).isShown }
        val me = server.db.userByEmail("highlights@example.com").id
        assertTrue(server.db.find("highlightPurchases") { it["userId"].asLong == me }.isEmpty())
    }

    /** A paid user's session, played and ended, is listed on the Highlights tab. */
    @Test
    fun aPaidUserPlaysAndGetsHighlights() {
        val home = openTab("paid-highlights@example.com", R.id.btn_enter_code_manual) { server.setPaid(it, true) }
        home.pay(200)
        settleUntil { home.findViewById<View>(R.id.clPurchaseSuccess)?.isShown == true }
        home.findViewById<View>(R.id.btnHighlightStartSession).performClick()
        settleUntil { home.at() == R.id.smartCourtsFragment && server.running(2) != null }
        home.endOnCard(1, 2)
        home.findViewById<View>(R.id.highlightsFragment).performClick()
        assertEquals("Harbour Tennis Club", home.rows(R.id.rvHighlightsList)[0].text(R.id.tvClubName).substringBefore(","))
    }

    /** The session bought with highlights starts with the name the user typed, not the court's stored one. */
    @Test
    fun theBoughtSessionKeepsItsTypedName() {
        val home = openTab("named-highlights@example.com", R.id.btn_enter_code_manual) { server.setPaid(it, true) }
        home.pay(200, "Saturday rally")
        settleUntil { home.findViewById<View>(R.id.clPurchaseSuccess)?.isShown == true }
        home.findViewById<View>(R.id.btnHighlightStartSession).performClick()
        settleUntil { server.running(2) != null }
        assertEquals("Saturday rally", server.running(2)!!["__name"].asString)
    }
}
