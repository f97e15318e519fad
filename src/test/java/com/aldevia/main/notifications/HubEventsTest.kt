package com.aldevia.main.notifications

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.common.communication.signalr.SignalRHub
import com.aldevia.main.R
import com.aldevia.main.live.rowNamed
import com.aldevia.main.live.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.StartedHubService
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.StubServer.obj

/** A broadcast that starts, told over the broadcasts hub, shows on the open Live tab without a pull to refresh; a hub asked to stop closes. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HubEventsTest {

    private val server = AppTestRunner.server
    private val hubService = StartedHubService()

    @After
    fun stopHub() { hubService.stop() }

    @Test
    fun aBroadcastStartedOnTheHubUpdatesTheLiveGrid() {
        val home = signedInHome("hub-live@example.com")
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFacilitiesFragment
        fun riverside() = home.findViewById<RecyclerView>(R.id.lv_live_facilities)?.takeIf { it.childCount == 2 }
            ?.let { rowNamed(it, "Riverside Padel Center") }?.findViewById<TextView>(R.id.tv_amount_of_courts)?.text?.toString()
        settleUntil { hubService.run(); riverside()?.startsWith("0") == true && server.hubs.connected("BroadcastsHub") > 0 }

        // Court 3 of "Riverside Padel Center" goes on air; the server tells the hub.
        server.db.put("broadcasts", "id", obj("facilityId", 1001, "courtId", 3, "stationId", 203, "name", "Padel morning",
            "cameraIds", JsonParser.parseString("[330,331]"), "__start", System.currentTimeMillis(), "__base", server.baseUrl()))
        server.push("BroadcastsHub", "broadcastStarted", obj("Id", 1, "Name", "Padel morning", "CourtId", 3, "FacilityId", 1001, "StationId", 203))

        settleUntil { hubService.run(); riverside()?.startsWith("1") == true }
    }

    @Test
    fun aHubsDelayedStopStillComesWhenAnotherHubStarts() {
        val app = signedInHome("hub-stops@example.com")
        for (hub in listOf(SignalRHub.ANALYTICS, SignalRHub.BROADCASTS)) SignalRServiceBuilder.with(app, hub).start()
        settleUntil { hubService.run(); server.hubs.connected("AnalyticsHub") > 0 && server.hubs.connected("BroadcastsHub") > 0 }
        // Both hubs are asked to stop (the stop waits a while), then one of them to start again.
        for (hub in listOf(SignalRHub.ANALYTICS, SignalRHub.BROADCASTS)) SignalRServiceBuilder.with(app, hub).stop()
        SignalRServiceBuilder.with(app, SignalRHub.BROADCASTS).start()
        settleUntil { hubService.run(); server.hubs.connected("AnalyticsHub") == 0 }
    }
}
