package com.aldevia.main.qr

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.login.OnlineTaggingActivity
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.web.feed.signalr.SignalRService
import com.google.gson.JsonObject
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** From the court's screen the player tags a live event (type, then team); the tag reaches the session and is listed. */
class LiveTaggingTest : QrTab() {

    @Test
    fun aLiveTagReachesTheRunningSession() {
        val email = "ht-live@example.com"
        val (tagging, schedule) = openTagging(email)
        val session = schedule["__session"].asLong

        settleUntil { tagging.findViewById<View>(R.id.fab_tag)?.isEnabled == true } // a minute into the session
        tagging.findViewById<View>(R.id.fab_tag).performClick()
        val winner = tagging.getString(R.string.tennis_offline_tag_winner)
        var row: View? = null
        settleUntil {
            val types = tagging.findViewById<RecyclerView>(R.id.rv_tag_types)
            types?.measure(0, 0); types?.layout(0, 0, 1080, 1920)
            row = types?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { r -> r.withText(winner) != null } }
            row != null
        }
        row!!.performClick()
        settleUntil { tagging.findViewById<View>(R.id.v_tag_home)?.isShown == true }
        tagging.findViewById<View>(R.id.v_tag_home).performClick()

        settleUntil { server.db.find("tags") { it["__session"].asLong == session }.isNotEmpty() }
        val tag = server.db.find("tags") { it["__session"].asLong == session }.single()
        assertEquals(18L, tag["TagType"].let { if (it.isJsonObject) it.asJsonObject["Id"] else it }.asLong) // a winner
        assertEquals(1L, server.db.get("labels", tag["ActionTeamLabelId"].asLong)!!["IdentityType"].asLong)
        settleUntil { (tagging.findViewById<RecyclerView>(R.id.rv_tags)?.adapter?.itemCount ?: 0) == 1 }
    }

    /** The court's session stopped from another phone ends the login, and the tagging screen closes. */
    @Test
    fun taggingClosesWhenTheSessionStops() {
        val email = "ht-leave@example.com"
        val (tagging, schedule) = openTagging(email)
        settleUntil { runHub(); server.hubs.connected("MobileApplicationsHub") > 0 }

        val stop = java.net.URL(server.baseUrl() + "api/mobile/schedules/" + schedule["id"].asLong).openConnection() as java.net.HttpURLConnection
        stop.requestMethod = "DELETE"
        stop.setRequestProperty("Authorization", "Bearer " + server.db.issueToken(server.db.userByEmail(email)))
        assertEquals(200, stop.responseCode)

        settleUntil { runHub(); tagging.isFinishing }
    }

    /** From the court's screen of [email]'s session running on court 1, the live tagging screen; the session's schedule. */
    private fun openTagging(email: String): Pair<OnlineTaggingActivity, JsonObject> {
        val home = openQrTab(email)
        val schedule = server.playing(email, 1)
        home.enterCode("MANUALCODE01")
        home.court(0)!!.performClick()
        home.awaitRunningCourt()
        home.onScreen<View>(R.id.iv_court_session_tag)!!.performClick()
        return Robolectric.buildActivity(OnlineTaggingActivity::class.java, startedActivity(OnlineTaggingActivity::class.java)).setup().get() to schedule
    }

    private var hub: ServiceController<SignalRService>? = null

    /** As the system does: the hub service the app asked for gets its start commands. */
    private fun runHub() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        generateSequence { app.nextStartedService }.filter { it.component?.className == SignalRService::class.java.name }.forEach {
            (hub ?: Robolectric.buildService(SignalRService::class.java, it).create().also { c -> hub = c }).withIntent(it).startCommand(0, 1)
        }
    }

    /** The process ends: the hub connection closes. */
    @After
    fun closeHub() {
        hub?.destroy()
    }
}
