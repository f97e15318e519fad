package com.aldevia.main.live

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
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
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.views.dialogs.LiveStreamForSubscribedDialog
import com.aldevia.main.views.dialogs.LiveSubscriptionCouponDialog
import com.aldevia.main.views.dialogs.LiveSubscriptionDialog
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
import org.robolectric.annotation.Config

/** C5: from the blocker of a premium stream, "subscribe" walks the steps to a payment the server refuses; a wrong coupon is refused. */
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
        val blocker = LiveStreamForSubscribedDialog.getInstance()
        val home = signedInHome(email)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFacilitiesFragment
        rowNamed(list(home), "Harbour Tennis Club").performClick()
        val page = Robolectric.buildActivity(LiveFacilityDetailsActivity::class.java, nextStartedActivity()).setup().get()
        list(page).getChildAt(0).performClick()
        val stream = Robolectric.buildActivity(LiveStreamDetailActivity::class.java, nextStartedActivity()).setup()
        settleUntil(60000) { blocker.isAdded && blocker.activity === stream.get() }
        blocker.requireView().findViewById<View>(R.id.btn_subscribe_to_live).run { assertTrue(isEnabled); performClick() }
        val started = nextStartedActivity()
        assertEquals(SubscriberToFacilityActivity::class.java.name, started.component!!.className)
        stream.pause().stop() // covered by the subscription screen
        return Robolectric.buildActivity(SubscriberToFacilityActivity::class.java, started).setup().get()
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
        val dialog = LiveSubscriptionDialog.getInstance()
        for (step in listOf(R.id.v_select_plan, R.id.v_live_pay_chekout, R.id.v_live_checkout_stripe)) tap(dialog, step)
        // The purchase went to the server, which answered unpaid: the steps close and the screen answers "not subscribed".
        settleUntil { steps.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(steps).resultCode)
        assertFalse(server.db.isPaid(server.userId("live-subscribe@example.com")))
        assertEquals(0, server.db.find("subscriptions") { true }.size)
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
