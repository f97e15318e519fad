/*
 * Tests of the settings screen opened from More. Screens started by the app do not run by
 * themselves here, so the tests take each started intent from nextStartedActivity and build the
 * activity from it with Robolectric. Choices are checked in two places: in the server's stored
 * profile, or in the text the settings screen shows after it resumes.
 */
package com.aldevia.main.fragments.more

import android.view.View
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.activities.settings.SettingsActivity
import com.aldevia.main.activities.settings.SettingsUploadOptionsActivity
import com.aldevia.main.testing.nextStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.testing.settleUntil
import com.aldevia.main.testing.tap
import com.aldevia.main.utils.network.WirelessManager
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.aldevia.main.qr.withText
import com.aldevia.main.session.inDialog
import com.aldevia.main.testing.AppTestRunner

/** Settings from More show free space and units, and lead on to the upload options. */
class SettingsTest : MoreTab() {

    @Test
    fun settingsShowAndLeadOn() {
        val settings = openMore("app-settings@example.com").opened(R.id.v_settings, SettingsActivity::class.java)
        // Only that free space and units show something is checked, not their values.
        assertTrue(settings.findViewById<TextView>(R.id.tv_free_space).text.isNotEmpty())
        assertTrue(settings.findViewById<TextView>(R.id.tv_checked_unit_type).text.isNotEmpty())
        settings.findViewById<View>(R.id.v_setting_upload_option).performClick()
        // Only the component of the started intent is checked; the options screen itself is not
        // built in this test.
        assertEquals(SettingsUploadOptionsActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    /** The unit picked in settings is kept by the server (the profile the next sign-in reads). */
    @Test
    fun unitIsKept() {
        val settings = openMore("units@example.com").opened(R.id.v_settings, SettingsActivity::class.java)
        settings.findViewById<View>(R.id.v_setting_unit_type).performClick() // a 0-sized row: clicked, not tapped
        tap(inDialog<View>(R.id.rv_dialog_body).withText("Metric")!!)
        // Backing out closes the unit dialog; the test then waits for the server to hold 1 after
        // Metric was picked.
        ShadowDialog.getLatestDialog().onBackPressed()
        // The profile key is spelled "Measurments", exactly as the server stores it.
        settleUntil { AppTestRunner.server.db.userByEmail("units@example.com").profile["Measurments"].asInt == 1 }
    }

    /** The upload option picked is kept and shown back in settings. */
    @Test
    fun uploadOptionIsKept() {
        val home = openMore("upload-options@example.com")
        tap(home.findViewById(R.id.v_settings))
        // setup() takes the settings activity through create, start and resume, so its views are
        // filled before they are used.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, nextStartedActivity()).setup()
        settings.get().findViewById<View>(R.id.v_setting_upload_option).performClick()
        val options = Robolectric.buildActivity(SettingsUploadOptionsActivity::class.java, nextStartedActivity()).setup().get()
        val rows = options.findViewById<RecyclerView>(R.id.rv_connection_types)
        // Waits until position 1 has a bound view holder, since rows appear only after the list
        // has been laid out.
        settleUntil { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.v_item_root).performClick()
        // Pausing and resuming mimics returning from the options screen; the pick is expected to
        // show afterwards.
        settings.pause().resume()
        // Adapter position 1 is expected to match the second ConnectionType, so the list keeps the
        // enum's order.
        assertEquals(WirelessManager.ConnectionType.values()[1].connectionName,
            settings.get().findViewById<TextView>(R.id.tv_checked_uploading_settings).text.toString())
    }
}
