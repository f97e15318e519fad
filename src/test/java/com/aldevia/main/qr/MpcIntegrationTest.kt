package com.aldevia.main.qr

import android.view.View
import com.aldevia.main.R
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.settleUntil
import org.junit.Test

/** D9: a player connects My Pickleball Coach from the integrations and is told it is connected; the integrations list shows it active. */
class MpcIntegrationTest : QrTab() {

    @Test
    fun aPlayerConnectsMpc() {
        val home = signedInHome("mpc@example.com")
        home.integration(R.string.mpc_name).findViewById<View>(R.id.btn_action).performClick()
        settleUntil { home.at() == R.id.mpcIntegrationFragment && home.findViewById<View>(R.id.btn_approve_connect)?.isShown == true }
        home.findViewById<View>(R.id.btn_approve_connect).performClick()
        settleUntil { home.findViewById<View>(R.id.cl_connect_success)?.isShown == true }
        home.awaitActive(R.string.mpc_name)
    }
}
