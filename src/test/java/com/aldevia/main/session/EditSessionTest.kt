package com.aldevia.main.session

import android.view.View
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** B5: the session's info tab renames the session for the user (their own name for it, kept by the server). */
@RunWith(AppTestRunner::class)
class EditSessionTest {

    @Test
    fun theInfoTabRenamesTheSession() {
        var sessionId = 0L
        val session = openFirstSession(homeFeed("edit@example.com") { sessionId = recordedCourtSession("edit@example.com") }.second)
        val info = session.findViewById<View>(R.id.vp_session_info)
        settleUntil { info.findViewById<View>(R.id.iv_three_dots_menu) != null }
        info.findViewById<View>(R.id.iv_three_dots_menu).performClick()
        choose(R.id.menu_edit_activity_name)
        inDialog<EditText>(R.id.et_dialog_session_name).setText("Club final")
        inDialog<View>(R.id.btn_save).performClick()
        settleUntil {
            val mine = AppTestRunner.server.db.get("sessions", sessionId).getAsJsonArray("sessionAppearance")[0].asJsonObject
            mine["SessionName"]?.takeUnless { it.isJsonNull }?.asString == "Club final"
        }
    }

    /** B1: a session deleted from its info tab leaves the user's feed once they acknowledge it. */
    @Test
    fun theInfoTabDeletesTheSessionFromTheFeed() {
        val (main, list) = homeFeed("feed-delete@example.com") { recordedCourtSession("feed-delete@example.com") }
        val session = openFirstSession(list)
        val info = session.findViewById<View>(R.id.vp_session_info)
        settleUntil { info.findViewById<View>(R.id.iv_three_dots_menu) != null }
        info.findViewById<View>(R.id.iv_three_dots_menu).performClick()
        choose(R.id.menu_delete_activity)
        inDialog<View>(R.id.btn_ok).performClick()
        settleUntil { session.isFinishing }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, shadowOf(session).resultCode, shadowOf(session).resultIntent)
        inDialog<View>(R.id.btn_account_deleted_go_it).performClick()
        settleUntil { list.adapter!!.itemCount == 0 }
    }
}
