/*
 * Signs a user in on the QR tab, opens the court screen of a session started elsewhere on court 2
 * and taps replay. The test then builds the bridge activity from the intent the app started, and
 * waits for the stub server to record a replay request.
 */
package com.aldevia.main.qr

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.qr.mobilelogin.instantreplay.InstantReplayBridgeActivity
import org.junit.Test
import org.robolectric.Robolectric

/** Live replay on a running court opens the instant replay bridge, which asks the court for the last minutes. */
class InstantReplayTest : QrTab() {

    @Test
    fun liveReplayOpensTheCourtsReplay() {
        val home = openQrTab("replay@example.com")
        home.openRunningCourt("replay@example.com", 2)
        settleUntil { home.onScreen<View>(R.id.iv_court_session_replay)!!.isEnabled }
        home.onScreen<View>(R.id.iv_court_session_replay)!!.performClick()

        Robolectric.buildActivity(InstantReplayBridgeActivity::class.java, startedActivity(InstantReplayBridgeActivity::class.java)).setup()
        // Each pass creates the services the app has requested since the last one; the wait ends
        // once a replay row names station 202.
        settleUntil { createRequestedServices(); server.db.find("replays") { it["stationId"].asLong == 202L }.isNotEmpty() }
    }
}
