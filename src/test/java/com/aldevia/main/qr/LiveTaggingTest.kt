package com.aldevia.main.qr

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.login.OnlineTaggingActivity
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** B14: from the court's screen the player tags a live event (type, then team); the tag reaches the session and is listed. */
class LiveTaggingTest : QrTab() {

    @Test
    fun aLiveTagReachesTheRunningSession() {
        val email = "ht-live@example.com"
        val home = openQrTab(email)
        val session = server.playing(email, 1)["__session"].asLong
        home.enterCode("MANUALCODE01")
        home.court(0)!!.performClick()
        home.awaitRunningCourt()
        home.onScreen<View>(R.id.iv_court_session_tag)!!.performClick()
        val tagging = Robolectric.buildActivity(OnlineTaggingActivity::class.java, startedActivity(OnlineTaggingActivity::class.java)).setup().get()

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
}
