package com.aldevia.main.live

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.live.LiveStreamDetailActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.session.startNext
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A shared live stream link opens its stream in the app; a court with nothing on air leaves the user home, told so. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StreamLinkTest {

    private var offAir: () -> Unit = {}

    @After
    fun offAir() = offAir.invoke()

    /** The phone hands [link] to the app's activity that claims it; the home it opens. */
    private fun open(link: String): MainActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val claimed = view.resolveActivity(ApplicationProvider.getApplicationContext<Application>().packageManager)!!
        Robolectric.buildActivity(Class.forName(claimed.className).asSubclass(Activity::class.java), view).setup()
        return startNext(MainActivity::class.java)
    }

    @Test
    fun aStreamLinkOpensItsStream() {
        offAir = premiumOnAir(accessLevel = 0)
        signedInHome("live-link@example.com")
        // Court 1's link as the stream page shares it (facility alias, court).
        open("https://web.aldevia.com/live/harbour-tennis/1")
        val watch = startNext(LiveStreamDetailActivity::class.java)
        settleUntil(60000) { shadowOf(watch.findViewById<ImageView>(R.id.ic_play_pause).drawable).createdFromResId == R.drawable.ic_pause }
        assertEquals("Center court final", watch.findViewById<TextView>(R.id.tv_stream_name).text.toString())
    }

    @Test
    fun aLinkToACourtOffAirStaysHome() {
        signedInHome("live-link-off@example.com")
        open("https://web.courtvideo.example/livestreaming/0123456789abcdef")
        settleUntil { ShadowToast.getTextOfLatestToast() == "No live streams right now" }
    }

    @Test
    fun aLinkWithoutItsCourtStaysHome() {
        signedInHome("live-link-short@example.com")
        // The public link cut before its court number.
        val home = open("https://web.aldevia.com/live/harbour-tennis")
        settleUntil { ShadowToast.getTextOfLatestToast() == "No live streams right now" }
        assertFalse(home.isFinishing)
    }
}
