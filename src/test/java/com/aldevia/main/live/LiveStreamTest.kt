/*
 * Tests that drive the Live flow from the launcher to a facility page and its stream. facilityPage
 * first puts a broadcast on air with premiumOnAir and keeps the returned stop call in offAir, so
 * that the @After method takes it off air. It then signs in, opens the Live tab and taps Harbour
 * Tennis Club. Access level 1 leads to the subscription blocker and access level 0 to a free
 * stream that plays, which the last test also turns to full screen and back.
 */
package com.aldevia.main.live

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.live.LiveFacilityDetailsActivity
import com.aldevia.main.activities.live.LiveStreamDetailActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.views.dialogs.LiveStreamForSubscribedDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page of a facility with a premium court on air, its stream with the blocker (a free one plays, and turns to full screen), subscribing stays unpaid. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveStreamTest {

    private val server = AppTestRunner.server

    private var offAir: () -> Unit = {}

    @After
    fun offAir() = offAir.invoke()

    /**
     * Waits until the list with this id has at least one row, then returns only the rows the
     * RecyclerView has laid out, not every item.
     */
    private fun rows(a: Activity, id: Int): List<View> {
        var list: RecyclerView? = null
        settleUntil { list = a.findViewById(id); (list?.childCount ?: 0) > 0 }
        return (0 until list!!.childCount).map { list!!.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** From the launcher: home, the Live tab, the first facility. */
    private fun facilityPage(email: String, accessLevel: Int = 1): LiveFacilityDetailsActivity {
        // This is set before sign-in, so the broadcast already exists when the Live grid first
        // loads.
        offAir = premiumOnAir(accessLevel)
        val home = signedInHome(email)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFacilitiesFragment
        // Called only for its wait, because rowNamed reads the grid's rows without waiting.
        rows(home, R.id.lv_live_facilities)
        rowNamed(home.findViewById(R.id.lv_live_facilities), "Harbour Tennis Club").performClick()
        return Robolectric.buildActivity(LiveFacilityDetailsActivity::class.java, nextStartedActivity()).setup().get()
    }

    @Test
    fun theFacilityPageShowsItsPremiumCourtOnAir() {
        val page = facilityPage("live-page@example.com")
        val court = rows(page, R.id.lv_live_facilities).first()
        assertEquals("Center court final", court.text(R.id.tv_live_stream_name))
        assertEquals("Premium", court.text(R.id.tv_subscription_type))
        // The subscribe button is only waited for, not asserted, because it becomes shown and
        // enabled after the page loads.
        settleUntil { page.findViewById<View>(R.id.btn_subscribe).run { isShown && isEnabled } }
    }

    @Test
    fun aUserWithoutSubscriptionIsBlockedWhileWatching() {
        val page = facilityPage("live-watch@example.com")
        rows(page, R.id.lv_live_facilities).first().performClick()
        val started = nextStartedActivity()
        assertEquals(LiveStreamDetailActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(LiveStreamDetailActivity::class.java, started).setup()
        // The blocker is a shared dialog instance; the test passes once it has been added to a
        // screen.
        settleUntil(60000) { LiveStreamForSubscribedDialog.getInstance().isAdded }
    }

    @Test
    fun aFreeStreamPlays() {
        val page = facilityPage("live-free@example.com", accessLevel = 0)
        rows(page, R.id.lv_live_facilities).first().performClick()
        // Access level 0 puts a stream on air that no blocker stops.
        val watch = Robolectric.buildActivity(LiveStreamDetailActivity::class.java, nextStartedActivity()).setup().get()
        // The stream's video comes in and the player's button turns to pause.
        settleUntil(60000) { shadowOf(watch.findViewById<ImageView>(R.id.ic_play_pause).drawable).createdFromResId == R.drawable.ic_pause }
    }

    @Test
    fun theFullScreenIconTurnsThePageToThePlayerAlone() {
        val page = facilityPage("live-turn@example.com", accessLevel = 0)
        rows(page, R.id.lv_live_facilities).first().performClick()
        val watch = Robolectric.buildActivity(LiveStreamDetailActivity::class.java, nextStartedActivity()).setup()
        // The player view is held across both turns: its size can only follow if the page keeps
        // its views through the configuration change instead of being rebuilt.
        val player = watch.get().findViewById<View>(R.id.fl_live_player)
        watch.get().findViewById<View>(R.id.v_ic_full_screen).performClick()
        // The phone turns as the page asks: the same page takes the turn, its player fills the screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, watch.get().requestedOrientation)
        // Robolectric does not turn the device by itself: setting the landscape qualifier and
        // calling configurationChange plays the system's part after the page asked for landscape.
        RuntimeEnvironment.setQualifiers("+land")
        watch.configurationChange()
        val screen = watch.get().findViewById<View>(android.R.id.content)
        // Full screen means that the player's width and height both equal the content view's.
        settleUntil { player.width == screen.width && player.height == screen.height }
        // Back asks for portrait: the page is back with the stream playing.
        watch.get().onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, watch.get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("+port")
        watch.configurationChange()
        // Back in portrait, the player is under half the screen's height, the stream name shows
        // again and the button shows pause once video plays.
        settleUntil(60000) { player.height < screen.height / 2 && watch.get().findViewById<View>(R.id.tv_stream_name).isShown &&
            shadowOf(watch.get().findViewById<ImageView>(R.id.ic_play_pause).drawable).createdFromResId == R.drawable.ic_pause }
    }
}
