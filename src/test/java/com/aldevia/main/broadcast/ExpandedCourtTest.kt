/*
 * Both tests open a court's expanded screen from the courts grid and act there. One raises the
 * zoom of the first GO camera, checks it through goZoom, then opens the preview player from the
 * popup menu. The other, as manager of club 1001, follows View replay to the QR login screen.
 */
package com.aldevia.main.broadcast

import android.view.View
import android.widget.TextView
import com.aldevia.main.testing.AppTestRunner.Companion.server
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.qr.startedActivity
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.previewplayer.PreviewPlayerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** An expanded court zooms its GO camera in through the camera settings, and its "more" menu opens the preview player (closed again). */
class ExpandedCourtTest : BroadcastCenter() {

    @Test
    fun anExpandedCourtTunesItsCameraAndOpensItsPreview() {
        val home = openCenter("expanded@example.com").courts()
        home.showCourt(1).performClick()
        // A lambda, so each call looks the row up again, since the holder may be rebound between
        // polls.
        val cameras = { home.findViewById<RecyclerView>(R.id.rv_go_cameras)?.findViewHolderForAdapterPosition(0)?.itemView }
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && cameras()?.isShown == true }
        cameras()!!.findViewById<View>(R.id.iv_camera_settings).performClick()
        settleUntil { home.shown(R.id.cl_camera_settings_root) && home.onScreen<View>(R.id.iv_increase_zoom)?.hasOnClickListeners() == true }
        // The expected value is taken before the tap: one increase adds 0.5, so 1.0 becomes 1.5.
        val zoomed = goZoom() + 0.5
        home.click(R.id.iv_increase_zoom)
        settleUntil { goZoom() == zoomed }

        home.click(R.id.iv_court_session_more)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Invokes the popup's click listener directly with the preview item instead of tapping the
        // popup.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_preview))
        val started = startedActivity(PreviewPlayerActivity::class.java)
        // The intent extras must name the stream path of the second court, the one opened by
        // showCourt(1).
        assertTrue(started.extras.toString().contains("/live/court-2/"))
        val player = Robolectric.buildActivity(PreviewPlayerActivity::class.java, started).setup().get()
        player.findViewById<View>(R.id.exo_close).performClick()
        assertTrue(player.isFinishing)
    }

    /** Riverside's court 3 is its QR court: View replay on its screen opens the court as the QR login shows it. */
    @Test
    fun viewReplayOpensTheCourtsQr() {
        val email = "replay-qr@example.com"
        val home = openCenter(email) { server.setClubManager(it, 1001) }.switchClub(email).courts()
        home.showCourt(0).performClick()
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && home.onScreen<View>(R.id.btn_view_replay)?.let { it.isShown && it.isEnabled } == true }
        home.click(R.id.btn_view_replay)
        settleUntil { home.at() == R.id.qrLoginFragment && home.onScreen<TextView>(R.id.tvCourtName)?.text?.toString() == "COURT 1" }
    }
}
