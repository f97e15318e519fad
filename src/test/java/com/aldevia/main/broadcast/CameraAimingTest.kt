package com.aldevia.main.broadcast

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.qr.startedActivity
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
        settleUntil { home.at() == R.id.broadcastSmartCourtsExpFragment && camera()?.findViewById<View>(R.id.btn_action_aiming)?.isEnabled == true }
        camera()!!.findViewById<View>(R.id.btn_action_aiming).performClick()
        settleUntil { camera()?.findViewById<View>(R.id.btn_aiming_view)?.isEnabled == true }
        camera()!!.findViewById<View>(R.id.btn_aiming_view).performClick()
        val aiming = startedActivity(CameraAimingActivity::class.java)

        val screen = Robolectric.buildActivity(CameraAimingActivity::class.java, aiming).setup().get()
        settleUntil { screen.findViewById<View>(R.id.iv_increase_zoom)?.hasOnClickListeners() == true }
        val zoomed = goZoom() + 0.5
        screen.findViewById<View>(R.id.iv_increase_zoom).performClick()
        settleUntil { goZoom() == zoomed }
    }
}
