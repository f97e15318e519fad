package com.aldevia.main.session

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.IntroActivity
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.nextStartedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.utils.DeeplinkingUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A session's shared link, opened on the phone, opens the app on that session. */
@RunWith(AppTestRunner::class)
class ShareLinkTest {

    @Test
    fun aSharedLinkOpensItsSession() {
        val email = "link@example.com"
        val (_, list) = homeFeed(email) { recordedCourtSession(email, "Link match") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_share_session).performClick()
        val link = nextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

        // The phone hands the link to the app's activity that claims it.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val claimed = view.resolveActivity(ApplicationProvider.getApplicationContext<Application>().packageManager)!!
        Robolectric.buildActivity(Class.forName(claimed.className).asSubclass(Activity::class.java), view).setup()
        startNext(MainActivity::class.java)
        val session = startNext(SessionInfoActivity::class.java)
        // It plays the shared video (its player is up), under the session's name.
        settleUntil(60000) { session.supportFragmentManager.findFragmentByTag("VideoPlayerFragment")?.view != null }
        settleUntil { session.findViewById<TextView>(R.id.tv_info_sessionname)?.text?.toString() == "Link match" }
    }

    @Test
    fun aWebLinkToASessionWithALongIdOpensTheApp() {
        // The web app's route to a session whose id is past the int range: the app opens (the intro, no one signed in) and keeps the session to show.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://videos.example/#/activities/3000000001")).addCategory(Intent.CATEGORY_BROWSABLE)
        val claimed = view.resolveActivity(ApplicationProvider.getApplicationContext<Application>().packageManager)!!
        Robolectric.buildActivity(Class.forName(claimed.className).asSubclass(Activity::class.java), view).setup()
        assertEquals(IntroActivity::class.java.name, nextStartedActivity().component!!.className)
        assertEquals("3000000001", DeeplinkingUtils.getDeepLink("SESSION"))
    }

    @Test
    fun aLinkToASessionTheServerDoesNotHaveLeavesTheFeed() {
        val email = "gone-link@example.com"
        homeFeed(email) { recordedCourtSession(email, "Kept match") }
        // The web app's route to a session the server does not have (deleted since it was shared).
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://videos.example/#/activities/999999")).addCategory(Intent.CATEGORY_BROWSABLE)
        val claimed = view.resolveActivity(ApplicationProvider.getApplicationContext<Application>().packageManager)!!
        Robolectric.buildActivity(Class.forName(claimed.className).asSubclass(Activity::class.java), view).setup()
        val main = startNext(MainActivity::class.java)
        // The link is used up; the app stays on the feed, which lists the user's own session.
        settleUntil(90000) {
            DeeplinkingUtils.getDeepLink("SESSION") == null &&
                (main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_home_sessions)?.adapter?.itemCount ?: 0) >= 1
        }
    }
}
