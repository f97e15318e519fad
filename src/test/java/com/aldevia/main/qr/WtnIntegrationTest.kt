/*
 * Opens the World Tennis Number integration from a signed-in home screen, types a registry id and
 * waits for the looked-up rating to show. The first test connects the integration and waits for
 * both the connected panel and the integration's active state. The second test stores a copy of
 * record 2001234567 under id 2001234568, with gender set to JSON null, and checks that the rating
 * text holds no "null".
 */
package com.aldevia.main.qr

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aldevia.main.R
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner.Companion.server
import com.aldevia.main.testing.settleUntil
import com.google.gson.JsonNull
import org.junit.Assert.assertFalse
import org.junit.Test

/** A player enters a World Tennis Number id, sees that player's rating and connects it; the integrations list shows it active. */
class WtnIntegrationTest : QrTab() {

    @Test
    fun aPlayerConnectsTheirWtn() {
        val home = signedInHome("wtn@example.com")
        home.integration(R.string.wtn_name).findViewById<View>(R.id.btn_action).performClick()
        settleUntil { home.at() == R.id.wtnIntegrationFragment && home.findViewById<View>(R.id.etUSTAId)?.isShown == true }
        home.findViewById<EditText>(R.id.etUSTAId).setText("2001234567")
        settleUntil { home.findViewById<TextView>(R.id.tv_rating).text.contains("21.4") }
        home.findViewById<View>(R.id.btn_wtn_connect).performClick()
        settleUntil { home.findViewById<View>(R.id.cl_wtn_connected)?.isShown == true }
        home.awaitActive(R.string.wtn_name)
    }

    /** A rated player whose registry record gives no gender: the rating shows no "null". */
    @Test
    fun aRatingWithNoGenderShowsNoNull() {
        // deepCopy leaves record 2001234567 as it was. The copy keeps its other fields, so the
        // rating below still reads 21.4 and the gender is the only change.
        server.db.put("wtnPlayers", "id", server.db.get("wtnPlayers", 2001234567L).deepCopy().apply {
            addProperty("id", 2001234568L)
            add("gender", JsonNull.INSTANCE)
        })
        val home = signedInHome("wtn-nogender@example.com")
        home.integration(R.string.wtn_name).findViewById<View>(R.id.btn_action).performClick()
        settleUntil { home.at() == R.id.wtnIntegrationFragment && home.findViewById<View>(R.id.etUSTAId)?.isShown == true }
        home.findViewById<EditText>(R.id.etUSTAId).setText("2001234568")
        settleUntil { home.findViewById<TextView>(R.id.tv_rating).text.contains("21.4") }
        // This runs only after the rating text has arrived, so an empty text can't pass by
        // default.
        assertFalse(home.findViewById<TextView>(R.id.tv_rating).text.contains("null"))
    }
}
