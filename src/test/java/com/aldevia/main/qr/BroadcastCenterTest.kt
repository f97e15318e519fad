package com.aldevia.main.qr

import android.view.View
import android.widget.EditText
import com.aldevia.main.R
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleFor
import com.aldevia.main.testing.settleUntil
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A club manager's QR tab opens the broadcast center; its courts grid renames a court on the server. */
class BroadcastCenterTest : QrTab() {

    /** Once the center has loaded, its loader window is gone and the menu is the user's to tap. */
    @Test
    fun theLoaderLeavesTheCenterOnceLoaded() {
        openTab("manager@example.com", R.id.v_smart_courts_menu) { server.setClubManager(it, 1000) }
        settleFor(3000)
        settleUntil { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.cl_loader) != null } }
    }

    @Test
    fun aClubManagerRenamesACourt() {
        val home = openTab("manager@example.com", R.id.v_smart_courts_menu) { server.setClubManager(it, 1000) }
        home.findViewById<View>(R.id.v_smart_courts_menu).performClick()
        settleUntil { home.at() == R.id.broadcastSmartCourtsFragment && home.court(0) != null }
        home.court(0)!!.findViewById<View>(R.id.iv_change_court_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_new_court_name).setText("Centre Court")
        dialog.findViewById<View>(R.id.btn_save_court_name).performClick()
        settleUntil { server.db.get("courts", 1).get("name").asString == "Centre Court" }
    }
}
