package com.aldevia.main.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.aldevia.main.R
import com.aldevia.main.activities.SubscriberToFacilityActivity
import com.aldevia.main.activities.live.LiveFacilityDetailsActivity
import com.aldevia.main.activities.live.LiveStreamDetailActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.fillPaymentForm
import com.aldevia.main.testing.paymentForm
import com.aldevia.main.testing.tap
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.views.dialogs.LiveStreamForSubscribedDialog
import com.aldevia.main.views.dialogs.LiveSubscriptionConfirmationDialog
import com.aldevia.main.views.dialogs.LiveSubscriptionCouponDialog
import com.aldevia.main.views.dialogs.LiveSubscriptionDialog
import com.aldevia.main.views.dialogs.base.InteractiveDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** From the blocker of a premium stream, "subscribe" walks the steps to a payment the server refuses (or, for a paid user, takes); a wrong coupon is refused. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveSubscriptionTest {

    private val server = AppTestRunner.server

    private fun list(a: Activity): RecyclerView {
        settleUntil { (a.findViewById<RecyclerView>(R.id.lv_live_facilities)?.childCount ?: 0) > 0 }
        return a.findViewById(R.id.lv_live_facilities)
    }

    /** From the launcher: Live tab, "Harbour Tennis Club", its premium court, the blocker, "subscribe to live". */
    private fun subscriptionSteps(email: String): SubscriberToFacilityActivity {
        offAir = premiumOnAir()
        val home = signedInHome(email)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFacilitiesFragment
        rowNamed(list(home), "Harbour Tennis Club").performClick()
        val page = Robolectric.buildActivity(LiveFacilityDetailsActivity::class.java, nextStartedActivity()).setup().get()
        list(page).getChildAt(0).performClick()
        stream = Robolectric.buildActivity(LiveStreamDetailActivity::class.java, nextStartedActivity()).setup()
        settleUntil(60000) { blocker.isAdded && blocker.activity === stream.get() }
        blocker.requireView().findViewById<View>(R.id.btn_subscribe_to_live).run { assertTrue(isEnabled); performClick() }
        subscribing = nextStartedActivity()
        assertEquals(SubscriberToFacilityActivity::class.java.name, subscribing.component!!.className)
        stream.pause().stop() // covered by the subscription screen
        return Robolectric.buildActivity(SubscriberToFacilityActivity::class.java, subscribing).setup().get()
    }

    private val blocker = LiveStreamForSubscribedDialog.getInstance()
    private lateinit var stream: ActivityController<LiveStreamDetailActivity>
    private lateinit var subscribing: Intent

    /** The subscription screen closes: the stream's screen gets its answer and is in front again. */
    private fun backAtTheStream(steps: SubscriberToFacilityActivity) {
        settleUntil { steps.isFinishing }
        shadowOf(stream.get()).receiveResult(subscribing, shadowOf(steps).resultCode, shadowOf(steps).resultIntent)
        stream.restart().resume()
    }

    /** Walks the steps: a plan, checkout, "Pay by card": the payment form. */
    private fun payByCard(): View {
        val dialog = LiveSubscriptionDialog.getInstance()
        for (step in listOf(R.id.v_select_plan, R.id.v_live_pay_chekout, R.id.v_live_checkout_stripe)) tap(dialog, step)
        return paymentForm()
    }

    private var offAir: () -> Unit = {}

    @After
    fun offAir() = offAir.invoke()

    /** One process runs every test: the shared dialogs go with the screens of the test before (as if the user left them). */
    @Before @After
    fun leaveSharedDialogs() {
        for (shared in listOf(LiveStreamForSubscribedDialog.getInstance(), LiveSubscriptionDialog.getInstance())) {
            val host = shared.activity ?: continue
            if (host.lifecycle.currentState == Lifecycle.State.RESUMED) getInstrumentation().run { callActivityOnPause(host); callActivityOnStop(host) }
            shared.dismissAllowingStateLoss()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(dialog: DialogFragment, id: Int) {
        var button: View? = null
        settleUntil { button = dialog.view?.findViewById(id); button?.isShown == true }
        button!!.performClick()
    }

    @Test
    fun theStepsEndInAPaymentTheServerRefuses() {
        val steps = subscriptionSteps("live-subscribe@example.com")
        val form = payByCard()
        // A wrong card number keeps Pay off; a good one, with a country picked, pays.
        form.findViewById<EditText>(R.id.et_pay_card).setText("4242 4242 4242 4241")
        assertFalse(form.findViewById<View>(R.id.btn_pay).isEnabled)
        fillPaymentForm(form)
        tap(form.findViewById(R.id.btn_pay))
        // The server answers unpaid: the steps close and its refusal is shown over the subscription screen until the user closes it.
        var refusal: InteractiveDialog<*>? = null
        settleUntil { refusal = steps.supportFragmentManager.fragments.filterIsInstance<InteractiveDialog<*>>().firstOrNull(); refusal?.view?.isShown == true }
        assertEquals(steps.getString(R.string.dialog_mess_response_error), refusal!!.requireView().findViewById<TextView>(R.id.v_dialog_mess).text.toString())
        assertFalse(steps.isFinishing)
        tap(refusal!!, R.id.v_dialog_positive)
        backAtTheStream(steps)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(steps).resultCode)
        settleUntil { blocker.isAdded && blocker.activity === stream.get() && blocker.requireView().isShown }
        assertFalse(server.db.isPaid(server.userId("live-subscribe@example.com")))
        assertEquals(0, server.db.find("subscriptions") { it.get("userId").asLong == server.userId("live-subscribe@example.com") }.size)
    }

    /** A user the billing stand-in takes payments from: the blocker closes, "You're subscribed" shows and the stream plays. */
    @Test
    fun aPaidSubscriptionOpensTheStream() {
        val steps = subscriptionSteps("live-paid@example.com")
        server.setPaid(server.userId("live-paid@example.com"), true)
        val form = payByCard()
        fillPaymentForm(form)
        tap(form.findViewById(R.id.btn_pay))
        backAtTheStream(steps)
        assertEquals(Activity.RESULT_OK, shadowOf(steps).resultCode)
        val subscription = server.db.find("subscriptions") { it.get("userId").asLong == server.userId("live-paid@example.com") }.single()
        assertEquals("Testland", subscription.getAsJsonObject("metadata").get("countryName").asString)
        settleUntil { !blocker.isAdded && stream.get().supportFragmentManager.fragments.any { it is LiveSubscriptionConfirmationDialog && it.isAdded } }
        val confirmation = stream.get().supportFragmentManager.fragments.first { it is LiveSubscriptionConfirmationDialog } as DialogFragment
        tap(confirmation, R.id.v_start_watching)
        // The blocker paused the player: play starts the stream, whose video comes in and turns the button to pause.
        val playPause = stream.get().findViewById<ImageView>(R.id.ic_play_pause)
        settleUntil { !confirmation.isAdded && playPause.isShown }
        playPause.performClick()
        settleUntil(60000) { shadowOf(playPause.drawable).createdFromResId == R.drawable.ic_pause }
    }

    @Test
    fun aWrongCouponIsRefused() {
        subscriptionSteps("live-coupon@example.com")
        val dialog = LiveSubscriptionDialog.getInstance()
        tap(dialog, R.id.v_select_plan)
        tap(dialog, R.id.v_live_pay_coupon)
        var coupon: LiveSubscriptionCouponDialog? = null
        settleUntil { coupon = dialog.childFragmentManager.fragments.filterIsInstance<LiveSubscriptionCouponDialog>().firstOrNull(); coupon?.view != null }
        coupon!!.requireView().findViewById<EditText>(R.id.et_live_coupon).setText("WRONG10")
        tap(coupon!!, R.id.v_live_pay_coupon)
        val info = coupon!!.requireView().findViewById<TextView>(R.id.tv_live_coupon_description)
        settleUntil { info.isShown && info.text.toString() == coupon!!.getString(R.string.live_subscription_coupon_invalid) }
        assertFalse(coupon!!.requireView().findViewById<View>(R.id.tv_live_pay_submit).isEnabled)
    }
}
