/*
 * Robolectric tests of aiming a court's GO camera from the broadcast center's expanded court view.
 * Each test opens the center as a manager of facility 1000 and goes to its courts grid. It then
 * opens a court and taps the first camera's aiming button. The first test follows it into
 * CameraAimingActivity and checks, against the stub server's camera settings, that the zoom button
 * raises the zoom. The second sets the club to maintenance and expects the error text instead.
 */
package com.aldevia.main.broadcast

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.qr.startedActivity
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.cameraaiming.CameraAimingActivity
import org.junit.Test
import org.robolectric.Robolectric

/** A court's GO camera starts aiming; its view opens camera aiming, which zooms the camera. */
class CameraAimingTest : BroadcastCenter() {

    @Test
    fun aGoCameraIsAimed() {
        val home = openCenter("aiming@example.com").courts()
        home.showCourt(1).performClick()
        val camera = { home.onScreen<RecyclerView>(R.id.rv_go_cameras)?.findViewHolderForAdapterPosition(0)?.itemView }
        // The aiming button stays disabled until the camera row has loaded, and tapping it earlier
        // does nothing.
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && camera()?.findViewById<View>(R.id.btn_action_aiming)?.isEnabled == true }
        camera()!!.findViewById<View>(R.id.btn_action_aiming).performClick()
        settleUntil { camera()?.findViewById<View>(R.id.btn_aiming_view)?.isEnabled == true }
        camera()!!.findViewById<View>(R.id.btn_aiming_view).performClick()
        val aiming = startedActivity(CameraAimingActivity::class.java)

        val screen = Robolectric.buildActivity(CameraAimingActivity::class.java, aiming).setup().get()
        settleUntil { screen.findViewById<View>(R.id.iv_increase_zoom)?.hasOnClickListeners() == true }
        // The expected value is the camera's reported zoom plus 0.5; for example, with no stored
        // setting goZoom gives 1.0, so the target is 1.5.
        val zoomed = goZoom() + 0.5
        screen.findViewById<View>(R.id.iv_increase_zoom).performClick()
        settleUntil { goZoom() == zoomed }
    }

    /** A club under maintenance (neither a shutdown nor a start-up time) says so when a camera is to be aimed. */
    @Test
    fun aClubUnderMaintenanceSaysSoOnAiming() {
        val home = openCenter("upkeep@example.com") {
            // openCenter writes its shutdown and start-up times before calling this hook, so these
            // zero times replace them.
            server.db.get("facilities", 1000).apply { addProperty("shutdownTime", "00:00:00"); addProperty("startUpTime", "00:00:00") }
        }.courts()
        home.showCourt(1).performClick()
        val camera = { home.onScreen<RecyclerView>(R.id.rv_go_cameras)?.findViewHolderForAdapterPosition(0)?.itemView }
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && camera()?.findViewById<View>(R.id.btn_action_aiming)?.isEnabled == true }
        camera()!!.findViewById<View>(R.id.btn_action_aiming).performClick()
        // The exact English text is compared, not a string resource.
        settleUntil { home.onScreen<TextView>(R.id.tv_error_description)?.text?.toString() == "The facility is under maintenance right now" }
    }
}
