package com.aldevia.main.session

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.step
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.viewmodel.AzureUploadingViewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The session's info tab renames the session for the user (their own name for it, kept by the server). */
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

    /** A session deleted meanwhile on another phone is renamed: the screen stays, with no crash. */
    @Test
    fun renamingASessionDeletedMeanwhileKeepsTheScreen() {
        var sessionId = 0L
        val session = openFirstSession(homeFeed("edit-gone@example.com") { sessionId = recordedCourtSession("edit-gone@example.com") }.second)
        val info = session.findViewById<View>(R.id.vp_session_info)
        settleUntil { info.findViewById<View>(R.id.iv_three_dots_menu) != null }
        AppTestRunner.server.db.table("sessions").remove(sessionId)
        info.findViewById<View>(R.id.iv_three_dots_menu).performClick()
        choose(R.id.menu_edit_activity_name)
        inDialog<EditText>(R.id.et_dialog_session_name).setText("Club final")
        inDialog<View>(R.id.btn_save).performClick()
        repeat(100) { step() }
        assertFalse(session.isFinishing)
    }

    /** A session deleted from its info tab leaves the user's feed once they acknowledge it. */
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

    /** A video picked on the phone is added to the session (uploaded once its chain has run to the end), and the user's own file stays. */
    @Test
    fun aPickedVideoIsAddedAndTheUsersFileStays() {
        val session = importing("add-video@example.com")
        val mine = File(session.filesDir, "my match.mp4").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        shadowOf(session).receiveResult(shadowOf(session).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(mine)))
        val saved = { WorkManager.getInstance(session).getWorkInfosByTag(AzureUploadingViewModel.TAG_SAVING).get().singleOrNull()?.state }
        settleUntil(60000) { saved() == WorkInfo.State.SUCCEEDED }
        val userId = AppTestRunner.server.db.userByEmail("add-video@example.com").id
        val blob = AppTestRunner.server.db.blobs.filterKeys { it.startsWith("/blob/devstoreaccount1/videos/manual/$userId/") }.values.single()
        assertTrue(mine.exists())
        assertArrayEquals(mine.readBytes(), blob)
    }

    /** A picked file that can't be read is not added, and the app says it couldn't import it. */
    @Test
    fun anUnreadablePickSaysItCouldNotImport() {
        val session = importing("add-unreadable@example.com")
        val gone = Uri.fromFile(File(session.filesDir, "moved away.mp4"))
        shadowOf(session).receiveResult(shadowOf(session).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(gone))
        assertEquals(session.getString(R.string.video_import_error), ShadowToast.getTextOfLatestToast())
    }

    /** [email]'s recorded session, its info tab's add-video menu chosen to import a video from the phone. */
    private fun importing(email: String): SessionInfoActivity {
        val session = openFirstSession(homeFeed(email) { recordedCourtSession(email) }.second)
        val info = session.findViewById<View>(R.id.vp_session_info)
        settleUntil { info.findViewById<View>(R.id.v_add_video) != null }
        info.findViewById<View>(R.id.v_add_video).performClick()
        choose(R.id.menu_import_video)
        return session
    }
}
