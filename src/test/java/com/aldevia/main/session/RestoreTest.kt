package com.aldevia.main.session

import android.view.View
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.junit.runner.RunWith

/** An archived session's card restores it (the server moves its video out of the archive tier) and stays its card. */
@RunWith(AppTestRunner::class)
class RestoreTest {

    @Test
    fun anArchivedSessionIsRestoredFromItsCard() {
        var sessionId = 0L
        val (_, list) = homeFeed("restore@example.com") {
            sessionId = recordedCourtSession("restore@example.com")
            AppTestRunner.server.db.get("sessions", sessionId).addProperty("__tier", "Archive") // the club's archiving ran
        }
        val restore = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_state_hydrate) }
        settleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); restore()?.visibility == View.VISIBLE }
        restore()!!.performClick()
        inDialog<View>(R.id.v_dialog_positive).performClick()
        settleUntil { AppTestRunner.server.db.get("sessions", sessionId)["__tier"].asString != "Archive" }
        // The card stays the session's own (no group of "2 drills"), its restore offer gone.
        val name = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_session_name)?.text?.toString() }
        settleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); restore()?.visibility != View.VISIBLE && name() == "Morning match" }
    }
}
