package com.aldevia.main.session

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.SessionInfoActivity
import com.aldevia.main.adapters.session.events.ASessionEventsAdapter
import com.aldevia.main.fragments.session.SessionEventsFragment
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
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

    /** The user replaces the type of his tag of a custom type by Winner (Edit, then the type): the tag is listed, and saved, as a winner. */
    @Test
    fun aCustomTagReplacedByWinnerBecomesAWinner() {
        val (sessionId, session, page) = tagPanel("events-replace@example.com")
        settleUntil { (session.findViewById<RecyclerView>(R.id.rv_tag_types)?.adapter?.itemCount ?: 0) > 0 }
        session.findViewById<View>(R.id.v_tag_custom_add).performClick()
        inDialog<EditText>(R.id.et_custom_name).setText("Drill")
        inDialog<View>(R.id.tv_custom_save).performClick()
        tap("Drill")
        val events = page.requireView().findViewById<RecyclerView>(R.id.lv_video_events)
        settleUntil { events.adapter?.itemCount == 1 }
        session.findViewById<View>(R.id.v_tag_decline).performClick()
        page.requireView().findViewById<View>(R.id.tv_events_edit).performClick()
        settleUntil { events.measure(0, 0); events.layout(0, 0, 1080, 1920); events.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.v_edit_event)?.isShown == true }
        events.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_edit_event).performClick()
        inDialog<RecyclerView>(R.id.rv_dialog_body)
        tap("Winner")
        settleUntil { AppTestRunner.server.db.find("tags") { it["__session"]?.asLong == sessionId && it.getAsJsonObject("TagType")["Id"].asLong == 18L }.isNotEmpty() }
        settleUntil { ((events.adapter as ASessionEventsAdapter<*, *, *, *>).getItem(0) as ISessionEvent).type.value == 18 }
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

    /** A finger's tap on the shown text [text] of the topmost window showing it (a list's row, a popup's item). */
    private fun tap(text: String) {
        var view: View? = null
        settleUntil { view = WindowManagerGlobal.getInstance().windowViews.asReversed().flatMap { viewsOf(it, TextView::class.java) }.firstOrNull { it.isShown && it !is EditText && it.text.toString() == text }; view != null }
        tap(view!!)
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
