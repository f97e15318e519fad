package com.aldevia.main.broadcast

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.qr.QrTab
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog

/** A club manager of facility 1000 in the broadcast center; [courts] opens its smart courts grid. */
abstract class BroadcastCenter : QrTab() {

    /** The broadcast center of a club manager of facility 1000 (and of whatever [alsoManages] adds). */
    protected fun openCenter(email: String, alsoManages: (userId: Long) -> Unit = {}): MainActivity {
        // The club's nightly shutdown (an hour, read as a 12-hour clock) is set hours away from now, so a session may start.
        val shutdown = if ((System.currentTimeMillis() / 3_600_000 % 24) in 2..20) 1 else 6
        server.db.get("facilities", 1000).apply {
            addProperty("shutdownTime", "%02d:00:00".format(shutdown)); addProperty("startUpTime", "%02d:00:00".format(shutdown + 1))
        }
        val home = openTab(email, R.id.v_smart_courts_menu) { server.setClubManager(it, 1000); alsoManages(it) }
        return home.apply { loading() }
    }

    protected fun MainActivity.courts(): MainActivity {
        findViewById<View>(R.id.v_smart_courts_menu).performClick()
        settleUntil { at() == R.id.broadcastSmartCourtsFragment && court(0) != null && courtCount() == 2 }
        loading()
        return this
    }

    /**
     * Each screen of the center goes on loading the club's settings and destinations in the background for a moment, and
     * the courts take no taps in their first 400 ms of real time (the app reads the system clock): a user looks first.
     */
    private fun loading() {
        val shown = System.currentTimeMillis()
        settleFor(3000)
        settleUntil { System.currentTimeMillis() - shown > 500 }
    }

    /** The manager of two clubs switches the center to the second of the list (Riverside Padel Center, 1001) from the toolbar avatar. */
    protected fun MainActivity.switchClub(email: String): MainActivity {
        val clubs = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rv_facilities) }
        // The avatar takes no tap until the center has loaded its clubs (no loader shows meanwhile): a user whose tap does nothing taps again.
        var tapped = 0L
        settleUntil {
            if (clubs() == null && System.currentTimeMillis() - tapped > 1500) {
                click(R.id.v_toolbar_sport_avatar); tapped = System.currentTimeMillis()
            }
            (clubs()?.childCount ?: 0) == 2
        }
        // The second club of the list (sorted by name).
        tap(clubs()!!.getChildAt(1))
        settleUntil { server.db.userByEmail(email).profile.get("__managedFacility")?.asLong == 1001L }
        return this
    }

    protected fun MainActivity.click(id: Int) = onScreen<View>(id)!!.performClick()

    protected fun MainActivity.shown(id: Int) = onScreen<View>(id)?.isShown == true

    /** The zoom of court 2's GO camera (live court 102), as the camera reports it. */
    protected fun goZoom() = server.db.table("cameraSettings")[102L]?.get("zoomValue")?.asDouble ?: 1.0

    /** Whether the court has a schedule running on the stand-in server. */
    protected fun running(court: Long) =
        server.db.find("schedules") { it.get("hostedLiveCourtId")?.asLong == court && !it.has("__stopped") }.isNotEmpty()
}
