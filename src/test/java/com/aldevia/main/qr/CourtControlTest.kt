package com.aldevia.main.qr

import android.view.View
import android.widget.ListView
import com.aldevia.main.R
import com.aldevia.main.activities.login.LoginUsersAddingActivity
import com.aldevia.main.activities.login.OnlineTaggingActivity
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.registeredUser
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** D5: on the court's screen the player who runs the session bookmarks, tags events, adds a group's players and stops it. */
class CourtControlTest : QrTab() {

    @Test
    fun theSessionIsControlledFromTheCourt() {
        val friend = registeredUser("control-friend@example.com")
        val home = openTab("control@example.com", R.id.btn_enter_code_manual) { server.addGroup(it, "Tuesday doubles", friend) }
        val session = home.openRunningCourt("control@example.com", 1)["__session"].asLong
        settleUntil { home.onScreen<View>(R.id.iv_court_session_bookmark)!!.isEnabled }

        home.onScreen<View>(R.id.iv_court_session_bookmark)!!.performClick()
        settleUntil { server.db.find("tags") { it["__session"].asLong == session }.isNotEmpty() }
        home.onScreen<View>(R.id.iv_court_session_tag)!!.performClick()
        startedActivity(OnlineTaggingActivity::class.java)

        home.onScreen<View>(R.id.tv_qrlogin_session_users_add)!!.performClick()
        val adding = startedActivity(LoginUsersAddingActivity::class.java)
        val picker = Robolectric.buildActivity(LoginUsersAddingActivity::class.java, adding).setup().get()
        val groups = picker.findViewById<ListView>(R.id.lv_login_users)
        val done = picker.window.decorView.withText(picker.getString(R.string.action_done))!!
        settleUntil { groups.childCount > 0 && done.isShown && done.width > 0 && done.right <= picker.window.decorView.width }
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0))
        done.performClick()
        shadowOf(home).receiveResult(adding, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settleUntil { server.running(1)!!["__participants"].asJsonArray.any { it.asJsonObject["id"].asLong == friend } }

        home.onScreen<View>(R.id.tv_court_session_action)!!.performClick()
        confirmStop(1)
    }
}
