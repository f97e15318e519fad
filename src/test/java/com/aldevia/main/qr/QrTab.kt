package com.aldevia.main.qr

import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.signedInHome
import com.aldevia.main.testing.AppTestRunner
import com.aldevia.main.testing.settleUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.runner.RunWith

/** A signed-in user on the QR tab; [enterCode] types a court's manual code and connects. */
@RunWith(AppTestRunner::class)
abstract class QrTab {

    protected fun openQrTab(email: String) = openTab(email, R.id.btn_enter_code_manual)

    /** The QR tab, once the view [shown] is on screen (a club manager's lands in the broadcast center, a coach's on the facilities). */
    protected fun openTab(email: String, shown: Int, setUp: (userId: Long) -> Unit = {}): MainActivity {
        val home = signedInHome(email, setUp)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.qrEntranceScanFragment
        settleUntil { home.findViewById<View>(shown)?.isShown == true }
        return home
    }

    protected fun MainActivity.at() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun MainActivity.courts(): RecyclerView? = findViewById(R.id.rv_smart_courts)

    protected fun MainActivity.courtCount() = courts()?.adapter?.itemCount ?: 0

    /** The court card at [position] of the courts list on screen, once it is laid out. */
    protected fun MainActivity.court(position: Int): View? = courts()?.findViewHolderForAdapterPosition(position)?.itemView

    /** The smart courts screen of the facility whose court has [code], with its courts listed. */
    protected fun MainActivity.enterCode(code: String) {
        findViewById<View>(R.id.btn_enter_code_manual).performClick()
        settleUntil { findViewById<View>(R.id.et_qr)?.isShown == true }
        findViewById<EditText>(R.id.et_qr).setText(code)
        findViewById<View>(R.id.btn_sclogin_connect).performClick()
        settleUntil { at() == R.id.smartCourtsFragment && courtCount() > 0 }
    }
}
