package com.aldevia.main.session

import android.graphics.Color
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.fillPaymentForm
import com.aldevia.main.testing.paymentForm
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A video on demand's buy button in My feed opens the payment form; the server refuses an unpaid user and sells to one it takes payments from. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VodPurchaseTest {

    @Test
    fun aVideoOnDemandIsBoughtOnlyOncePaid() {
        val email = "vod-buyer@example.com"
        val server = AppTestRunner.server
        val (main, list) = homeFeed(email) { recordedCourtSession(email, "Padel final", court = 4) }
        val buy = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_vod_purchase) }
        /** Buy, the form filled in and Pay tapped: the answer the app shows, closed with OK. With [wrongCardFirst], a wrong card
         *  typed over it first (each field tapped): Pay sends nothing and the number shows red; then the valid card again. */
        fun purchase(wrongCardFirst: Boolean = false): String {
            buy().performClick()
            val form = paymentForm()
            fillPaymentForm(form)
            val card = form.findViewById<EditText>(R.id.et_pay_card)
            fun type(number: String) = listOf(card.id to number, R.id.et_pay_exp to "12/30", R.id.et_pay_cvv to "123").forEach { (field, typed) ->
                tap(form.findViewById(field))
                form.findViewById<EditText>(field).setText(typed)
            }
            if (wrongCardFirst) {
                type("4242 4242 4242 4241")
                assertFalse(form.findViewById<View>(R.id.btn_pay).isEnabled)
                tap(form.findViewById(R.id.btn_pay))
                assertEquals(Color.RED, card.currentTextColor)
                settleFor(2000)
                assertTrue(form.isShown && WindowManagerGlobal.getInstance().windowViews.none { (it.findViewById<View>(R.id.btn_ok)?.width ?: 0) > 0 })
                type("4242 4242 4242 4242")
            }
            tap(form.findViewById(R.id.btn_pay))
            var answer: View? = null
            settleUntil { answer = WindowManagerGlobal.getInstance().windowViews.last().takeIf { (it.findViewById<View>(R.id.btn_ok)?.width ?: 0) > 0 }; answer != null }
            val text = answer!!.findViewById<TextView>(R.id.tv_message).text.toString()
            tap(answer!!.findViewById(R.id.btn_ok))
            return text
        }
        assertEquals(main.getString(R.string.transaction_result, main.getString(R.string.failed)), purchase(wrongCardFirst = true))
        assertTrue(buy().isShown)
        assertTrue(server.db.find("vodPurchases") { it.get("userId").asLong == server.userId(email) }.isEmpty())

        server.setPaid(server.userId(email), true)
        assertEquals(main.getString(R.string.transaction_result, main.getString(R.string.successful)), purchase())
        assertFalse(buy().isShown)
        assertEquals(1, server.db.find("vodPurchases") { it.get("userId").asLong == server.userId(email) }.size)
    }
}
