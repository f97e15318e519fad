/*
 * Seeds a recorded court session with one uploaded clip and opens that session's clips page. The
 * clip is renamed through its options menu and dialog, then deleted the same way. Each step is
 * checked in the test server's database: first the clip row's description, then that both the clip
 * row and the upload with the same id are gone.
 */
package com.aldevia.main.session

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.fragments.session.SessionClipsFragment
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The clips tab lists the session's clips; a clip is renamed and removed from its menu. */
@RunWith(AppTestRunner::class)
class ClipsTest {

    @Test
    fun aClipIsRenamedAndRemoved() {
        // clipId is filled by the setup block passed to homeFeed and read by the lookups below.
        var clipId = 0L
        val session = openFirstSession(homeFeed("clips@example.com") {
            clipId = uploadedClip("clips@example.com", recordedCourtSession("clips@example.com"))
        }.second)
        val page = openPage(session, SessionClipsFragment::class.java)
        val clips = page.requireView().findViewById<RecyclerView>(R.id.rv_videos)
        settleUntil { (clips.adapter?.itemCount ?: 0) >= 1 }
        // Measuring and laying out with fixed bounds creates the rows, so
        // findViewHolderForAdapterPosition can return the first one.
        clips.measure(0, 0); clips.layout(0, 0, 1080, 1920)
        // single() fails unless exactly one clip row has this videoId. The row held here is the
        // one polled below for its new description.
        val clip = AppTestRunner.server.db.find("clips") { it["videoId"].asLong == clipId }.single()

        clips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_video_options).performClick()
        choose(R.id.menu_edit_video_name)
        inDialog<EditText>(R.id.et_dialog_session_name).setText("Best rally")
        inDialog<View>(R.id.btn_save).performClick()
        // A missing or JSON-null description counts as not yet renamed rather than throwing.
        settleUntil { clip["description"]?.takeUnless { it.isJsonNull }?.asString == "Best rally" }

        // The renamed list may be rebinding: lay it out again until its first row stands.
        settleUntil { clips.measure(0, 0); clips.layout(0, 0, 1080, 1920); clips.findViewHolderForAdapterPosition(0) != null }
        clips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_video_options).performClick()
        choose(R.id.menu_delete_clip)
        inDialog<View>(R.id.btn_ok).performClick()
        settleUntil { AppTestRunner.server.db.find("clips") { it["videoId"].asLong == clipId }.isEmpty() }
        // This is checked once, after the clip row is gone, with no wait of its own.
        assertTrue(AppTestRunner.server.db.find("uploads") { it["ID"].asLong == clipId }.isEmpty())
    }
}
