package com.aldevia.main.qr

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.aldevia.main.R
import com.aldevia.main.activities.InstantReplayPlayerActivity
import com.aldevia.main.models.ReplayLinkListener
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.qr.mobilelogin.instantreplay.InstantReplayBridgeActivity
import com.aldevia.main.viewmodel.events.OnlineEventsViewModel
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel
import com.aldevia.main.web.feed.signalr.SignalRService
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** The replay the court made plays in the instant replay player, whose tags follow the session's tags on the server. */
class ReplayPlayerTest : QrTab() {

    @Test
    fun courtsReplayPlaysAndItsTagsRefresh() {
        val home = openQrTab("hp-replay@example.com")
        home.openRunningCourt("hp-replay@example.com", 2)
        settleUntil { runHub(); home.onScreen<View>(R.id.iv_court_session_replay)!!.isEnabled && server.hubs.connected("MobileApplicationsHub") > 0 }
        home.onScreen<View>(R.id.iv_court_session_replay)!!.performClick()

        Robolectric.buildActivity(InstantReplayBridgeActivity::class.java, startedActivity(InstantReplayBridgeActivity::class.java)).setup()
        var started: android.content.Intent? = null
        settleUntil { runHub(); started = startedPlayer(); started != null }
        val player = Robolectric.buildActivity(InstantReplayPlayerActivity::class.java, started).setup().also { shown = it }.get()

        val replay = server.db.find("replays") { it["stationId"].asLong == 202L }.last()
        val model = ViewModelProvider(player)[VideoPlayerUIViewModel::class.java]
        settleUntil { runHub(); model.video.value?.videoUrl == server.baseUrl() + "media/replay/${replay["id"]}.mp4" }
        settleUntil { runHub(); !player.findViewById<View>(R.id.tv_novideo).isShown }
        settleUntil { runHub(); model.isPlaying.value == true }

        // Opened at its live point, the replay goes back as the user keeps tapping rewind (a tap counts once the last one's
        // frame shows), past the live margin, then plays on. The rewinder is a 0-sized placeholder below the screen: clicked, not tapped.
        val timeline = player.findViewById<SeekBar>(R.id.sb_videoplayer_timeline)
        val rewind = player.findViewById<View>(R.id.v_videoplayer_rewind_backward_short)
        settleUntil { rewind.performClick(); timeline.progress < timeline.max - 1 }
        // It plays on as the decoder (real time, not the phone's clock) gets there.
        val back = timeline.progress
        settleUntil { timeline.progress > back }

        // A tag saved after the player has fetched the session's tags shows at its next look, ten seconds on.
        val tags = ViewModelProvider(player)[OnlineEventsViewModel::class.java].allAvailableTags
        settleUntil { tags.value != null }
        val tag = tagFromAnotherPhone(replay["sessionId"].asLong)
        settleFor(10000)
        settleUntil { tags.value.orEmpty().any { it.id == tag } }
    }

    /** A tag the user saves on the session from another phone; its id. */
    private fun tagFromAnotherPhone(session: Long): Long {
        val user = server.db.userByEmail("hp-replay@example.com")
        val body = """{"sport":1,"tags":[{"SessionId":$session,"StartTimeMilSec":1000,"EndTimeMilSec":3000,"CreatorUserId":${user.id},"TagType":18}]}"""
        val request = java.net.http.HttpRequest.newBuilder(java.net.URI(server.baseUrl() + "api/tagging/tags/add-or-update"))
            .header("Authorization", "Bearer " + server.db.issueToken(user)).header("Content-Type", "application/json")
            .method("PATCH", java.net.http.HttpRequest.BodyPublishers.ofString(body)).build()
        val answer = java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).body()
        return JsonParser.parseString(answer).asJsonArray[0].asJsonObject["Id"].asLong
    }

    private var hub: ServiceController<SignalRService>? = null
    private var shown: ActivityController<InstantReplayPlayerActivity>? = null

    /** A fresh process: no replay listener, no replays kept from an earlier test, the replay bridge not used yet. */
    @Before
    fun freshReplays() {
        InstantReplayBridgeActivity.isFirstLaunch = true
        ReplayLinkListener::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
        ReplayLinkListener::class.java.getDeclaredField("replayVideos").run { isAccessible = true; set(null, ArrayList<Any>()) }
    }

    /** As the system does: the hub service the app asked for gets its start commands. */
    private fun runHub() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        generateSequence { app.nextStartedService }.filter { it.component?.className == SignalRService::class.java.name }.forEach {
            (hub ?: Robolectric.buildService(SignalRService::class.java, it).create().also { c -> hub = c }).withIntent(it).startCommand(0, 1)
        }
    }

    /** The process ends: the player closes (its replay listener goes), then the hub connection. */
    @After
    fun closePlayer() {
        shown?.pause()?.stop()?.destroy()
        hub?.destroy()
    }

    private fun startedPlayer(): android.content.Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        .nextStartedActivity?.takeIf { it.component?.className == InstantReplayPlayerActivity::class.java.name }
}
