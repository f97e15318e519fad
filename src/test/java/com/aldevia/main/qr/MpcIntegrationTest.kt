/*
 * Drives the My Pickleball Coach flows through MainActivity against the stub server: connecting
 * from the More tab's integrations, sharing a clip after ending a session on court 7 from its
 * card, and reaching the same screen from a tapped push. Each test clicks views, waits with
 * settleUntil for a navigation destination or server state, and then checks where the app landed
 * or what the server stored.
 */
package com.aldevia.main.qr

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.notifications.tapPush
import com.aldevia.main.session.recordedCourtSession
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.views.dialogs.LoadingDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** A player connects My Pickleball Coach from the integrations (the list shows it active), and shares a pickleball session's clip to it from the court screen and from the clip's push. */
class MpcIntegrationTest : QrTab() {

    @Test
    fun aPlayerConnectsMpc() {
        val home = signedInHome("mpc@example.com")
        // integration() switches to the More tab, opens the integrations list and scrolls to the
        // row titled with the MPC name; its action button starts the connect flow.
        home.integration(R.string.mpc_name).findViewById<View>(R.id.btn_action).performClick()
        settleUntil { home.at() == R.id.mpcIntegrationFragment && home.findViewById<View>(R.id.btn_approve_connect)?.isShown == true }
        home.findViewById<View>(R.id.btn_approve_connect).performClick()
        settleUntil { home.findViewById<View>(R.id.cl_connect_success)?.isShown == true }
        // awaitActive presses back until the integrations list shows again, then waits for the
        // row's state to read ACTIVE.
        home.awaitActive(R.string.mpc_name)
    }

    /** A session on Westside's pickleball court ends: the courts screen offers its clip; Confirm connects MPC and shares the clip there. */
    @Test
    fun aPickleballSessionsClipIsSharedToMpc() {
        val home = openQrTab("mpc-clip@example.com")
        home.enterCode("MANUALCODE07")
        home.showCourt(0).findViewById<View>(R.id.tv_court_session_action).performClick()
        home.awaitSettings()
        home.findViewById<View>(R.id.btn_save_and_start).performClick()
        // The start has reached the server once court 7 has an unstopped schedule, and the app
        // must be back on the courts list before a card can end it.
        settleUntil { home.at() == R.id.smartCourtsFragment && server.running(7) != null }
        home.endOnCard(0, 7)
        settleUntil { home.onScreen<View>(R.id.clMPCClipView)?.isShown == true }
        home.onScreen<View>(R.id.btn_confirm)!!.performClick()
        settleUntil { home.at() == R.id.mpcIntegrationFragment && home.findViewById<View>(R.id.btn_approve_and_share)?.isShown == true }
        home.findViewById<View>(R.id.btn_approve_and_share).performClick()
        settleUntil { home.findViewById<View>(R.id.cl_success_connect_and_share)?.isShown == true }
        // single() fails if the share left no event or more than one event for this user.
        val event = server.db.find("mpcEvents") { it["userId"].asLong == server.userId("mpc-clip@example.com") }.single()
        val shared = server.db.userByEmail("mpc-clip@example.com").profile["__integrations"].asJsonObject["5400"].asJsonArray
        // The profile keeps shared urls under key 5400 of its integrations object, and that list
        // must hold exactly the event's video url.
        assertEquals(listOf(event["video"].asJsonObject["url"].asString), shared.map { it.asString })
    }

    /** The stand-in's mpc_video_created push for a pickleball session: its notification opens the MPC screen to share the clip. */
    @Test
    fun theClipsPushOpensTheMpcScreen() {
        signedInHome("mpc-push@example.com")
        recordedCourtSession("mpc-push@example.com", "Dink drill", court = 7)
        // The push for the recorded session is the last notification tagged with this user's id as
        // text; its payload is what the tap delivers.
        val push = server.hubs.notifications.last { it["tag"].asString == server.userId("mpc-push@example.com").toString() }["payload"].asString
        val home = Robolectric.buildActivity(MainActivity::class.java, tapPush(push, "Your clip of Dink drill is ready to share with My Pickleball Coach")).setup().get()
        settleUntil { home.at() == R.id.mpcIntegrationFragment && home.findViewById<View>(R.id.btn_approve_and_share)?.isShown == true }
        // Declining returns the app to the QR tab without sharing.
        home.findViewById<View>(R.id.btn_next_time_connect_share).performClick()
        settleUntil { home.at() == R.id.qrEntranceScanFragment }
    }

    /** MPC was disconnected elsewhere while its screen offered the clip: the share is refused, the error shows and the loader ends. */
    @Test
    fun aRefusedShareShowsTheErrorAndEndsTheLoader() {
        val email = "mpc-refused@example.com"
        // Before the app loads, the setUp hook gives the profile an empty 5400 list, so the screen
        // offers the share button for an already connected user.
        signedInHome(email) { server.db.user(it).profile.add("__integrations", JsonObject().apply { add("5400", JsonArray()) }) }
        recordedCourtSession(email, "Dink drill", court = 7)
        val push = server.hubs.notifications.last { it["tag"].asString == server.userId(email).toString() }["payload"].asString
        val home = Robolectric.buildActivity(MainActivity::class.java, tapPush(push, "Your clip of Dink drill is ready to share with My Pickleball Coach")).setup().get()
        settleUntil { home.at() == R.id.mpcIntegrationFragment && home.findViewById<View>(R.id.btn_share_clip)?.isShown == true }
        // Removing the key after the screen is shown makes the server refuse the share that the
        // screen still offers.
        server.db.userByEmail(email).profile.getAsJsonObject("__integrations").remove("5400")
        home.findViewById<View>(R.id.btn_share_clip).performClick()
        val error = home.getString(R.string.dialog_mess_response_error)
        settleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(error) != null }
        // Two more seconds on the clock give the loader time to be dismissed, so any loader found
        // afterwards is one that was never ended.
        settleFor(2000)
        val screen = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        assertTrue(screen.childFragmentManager.fragments.none { it is LoadingDialog })
        home.findViewById<View>(R.id.btn_next_time_sharing).performClick()
        settleUntil { home.at() == R.id.qrEntranceScanFragment }
    }
}
