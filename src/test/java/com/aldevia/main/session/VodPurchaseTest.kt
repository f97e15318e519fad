package com.aldevia.main.session

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.fillPaymentForm
import com.aldevia.main.testing.paymentForm
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** B1: a video on demand's buy button in My feed opens the payment form; the server refuses an unpaid user and sells to one it takes payments from. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VodPurchaseTest {

    @Test
    fun aVideoOnDemandIsBoughtOnlyOncePaid() {
        val email = "vod-buyer@example.com"
        val server = AppTestRunner.server
        val (main, list) = homeFeed(email) { recordedCourtSession(email, "Padel final", court = 4) }
        val buy = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_vod_purchase) }
        /** Buy, the form filled in and Pay tapped: the answer the app shows, closed with OK. */
        fun purchase(): String {
            buy().performClick()
            val form = paymentForm()
            fillPaymentForm(form)
            tap(form.findViewById(R.id.btn_pay))
            var answer: View? = null
            settleUntil { answer = WindowManagerGlobal.getInstance().windowViews.last().takeIf { (it.findViewById<View>(R.id.btn_ok)?.width ?: 0) > 0 }; answer != null }
            val text = answer!!.findViewById<TextView>(R.id.tv_message).text.toString()
            tap(answer!!.findViewById(R.id.btn_ok))
            return text
        }
        assertEquals(main.getString(R.string.transaction_result, main.getString(R.string.failed)), purchase())
        assertTrue(buy().isShown)
        assertTrue(server.db.find("vodPurchases") { it.get("userId").asLong == server.userId(email) }.isEmpty())

        server.setPaid(server.userId(email), true)
        assertEquals(main.getString(R.string.transaction_result, main.getString(R.string.successful)), purchase())
        assertFalse(buy().isShown)
        assertEquals(1, server.db.find("vodPurchases") { it.get("userId").asLong == server.userId(email) }.size)
    }
}
