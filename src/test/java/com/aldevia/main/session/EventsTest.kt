package com.aldevia.main.session

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.fragments.session.SessionEventsFragment
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The events tab lists the session's tagged events; one is deleted in editing mode. */
@RunWith(AppTestRunner::class)
class EventsTest {

    @Test
    fun theEventsTabListsAndDeletesATag() {
        var tagId = 0L
        val session = openFirstSession(homeFeed("events@example.com") {
            tagId = taggedEvent("events@example.com", recordedCourtSession("events@example.com"))
        }.second)
        val page = openPage(session, SessionEventsFragment::class.java)
        val events = page.requireView().findViewById<RecyclerView>(R.id.lv_video_events)
        settleUntil { (events.adapter?.itemCount ?: 0) >= 1 }

        page.requireView().findViewById<View>(R.id.tv_events_edit).performClick()
        settleUntil { events.measure(0, 0); events.layout(0, 0, 1080, 1920); events.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.v_delete_event)?.isShown == true }
        events.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_delete_event).performClick()
        inDialog<View>(R.id.v_dialog_positive).performClick()
        settleUntil { AppTestRunner.server.db.get("tags", tagId) == null }
    }

    /** The user tags a moment of the recording, picks that event for a clip and names it: the clip is filed under the session. */
    @Test
    fun aClipMadeFromAnEventIsFiledUnderTheSession() {
        val sessionId = openClipNameDialog(tagPanel("event-clip@example.com"))
        inDialog<android.widget.EditText>(R.id.et_dialog_session_name).setText("Best point")
        inDialog<View>(R.id.btn_save).performClick()
        settleUntil { AppTestRunner.server.db.find("clips") { it["sessionId"].asLong == sessionId && it["description"]?.takeIf { d -> !d.isJsonNull }?.asString == "Best point" }.isNotEmpty() }
    }

    /** A clip's name is cut to 40 characters; Reset after typing puts the cut session name back, with no crash. */
    @Test
    fun resetPutsBackALongSessionNameCut() {
        val long = "Saturday morning doubles with the club juniors"
        openClipNameDialog(tagPanel("event-clip-long@example.com", long))
        val name = inDialog<android.widget.EditText>(R.id.et_dialog_session_name)
        name.setText("Best point")
        inDialog<View>(R.id.tv_reset_text).performClick()
        assertEquals(long.take(40), name.text.toString())
    }

    /** Tags the first type, picks that event for a clip and opens the clip's name dialog; returns the session's id. */
    private fun openClipNameDialog(panel: Triple<Long, SessionInfoActivity, SessionEventsFragment>): Long {
        val (sessionId, session, page) = panel
        var types: RecyclerView? = null
        settleUntil { types = session.findViewById(R.id.rv_tag_types); types?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }?.findViewHolderForAdapterPosition(0) != null }
        types!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val events = page.requireView().findViewById<RecyclerView>(R.id.lv_video_events)
        settleUntil { events.adapter?.itemCount == 1 && page.requireView().findViewById<View>(R.id.tv_events_create_clip).isEnabled }
        page.requireView().findViewById<View>(R.id.tv_events_create_clip).performClick()
        settleUntil { events.measure(0, 0); events.layout(0, 0, 1080, 1920); events.findViewHolderForAdapterPosition(0) != null }
        events.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settleUntil { page.requireView().findViewById<View>(R.id.v_create_video).isEnabled }
        page.requireView().findViewById<View>(R.id.v_create_highlights).performClick()
        return sessionId
    }
}
