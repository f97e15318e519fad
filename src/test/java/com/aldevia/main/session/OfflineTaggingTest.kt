/*
 * tagPanel opens the first feed session on its Events page with the tag panel open. The test adds
 * a custom tag type through the dialog, waits for it in rv_tag_types, and taps it. It then checks
 * the server's "tags" table and the page's events list.
 */
package com.aldevia.main.session

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.adapters.session.OfflineTaggingTypeAdapter
import com.aldevia.main.adapters.session.events.ASessionEventsAdapter
import com.aldevia.main.fragments.session.SessionEventsFragment
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.providers.OfflineTaggingTypeProvider
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.junit.runner.RunWith

/** The user creates a custom tag type while tagging a recording, tags with it, and the tag is saved and listed. */
@RunWith(AppTestRunner::class)
class OfflineTaggingTest {

    @Test
    fun aCustomTagTypeTagsTheRecording() {
        val (sessionId, session, page) = tagPanel("he-tagging@example.com")

        var types: RecyclerView? = null
        // Tag types load after the panel opens, so the test waits until the list has at least one.
        settleUntil { types = session.findViewById(R.id.rv_tag_types); (types?.adapter?.itemCount ?: 0) > 0 }
        session.findViewById<View>(R.id.v_tag_custom_add).performClick()
        inDialog<EditText>(R.id.et_custom_name).setText("Net rush")
        inDialog<View>(R.id.tv_custom_save).performClick()

        var position = -1
        settleUntil {
            // The list is looked up again on every check rather than reused.
            types = session.findViewById(R.id.rv_tag_types)
            val adapter = types!!.adapter as OfflineTaggingTypeAdapter
            // Each item is wrapped in OfflineTaggingTypeProvider to read its typeName. The
            // position stays -1 while the new type is absent.
            position = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.let { item -> OfflineTaggingTypeProvider(item).typeName } == "Net rush" } ?: -1
            // The list is laid out on each pass so the matching row gets a view holder before it
            // is clicked.
            types!!.measure(0, 0); types!!.layout(0, 0, 1080, 1920)
            position >= 0 && types!!.findViewHolderForAdapterPosition(position) != null
        }
        types!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        // The server row must belong to this session (__session) and carry the custom name.
        settleUntil { AppTestRunner.server.db.find("tags") { it["__session"]?.asLong == sessionId && it["CustomName"]?.asString == "Net rush" }.isNotEmpty() }
        val events = page.requireView().findViewById<RecyclerView>(R.id.lv_video_events)
        // Exactly one event must be listed, and its type name must be the custom tag's.
        settleUntil { events.adapter?.itemCount == 1 && ((events.adapter as ASessionEventsAdapter<*, *, *, *>).getItem(0) as ISessionEvent).type.name == "Net rush" }
    }
}
