package com.aldevia.main.qr

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.aldevia.common.repositories.qrlogin.QrLoginRepository
import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.testing.settleUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.instance
import org.junit.Test

/** The camera reads a court's QR code and the facility's smart courts open. */
class ScanQrTest : QrTab() {

    /** The QR tab's camera reads [code]. */
    private fun MainActivity.scan(code: String) {
        val camera = findViewById<DecoratedBarcodeView>(R.id.qr_scanner).barcodeView
        val decoded = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        settleUntil { decoded.get(camera) != null }
        (decoded.get(camera) as BarcodeCallback).barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
    }

    @Test
    fun aScannedCourtCodeOpensItsCourts() {
        val home = openQrTab("scan@example.com")
        home.scan("QR-COURT-2")
        settleUntil { home.at() == R.id.smartCourtsFragment && home.courtCount() > 0 }
    }

    /** A player who scans Lakeside's World Tennis Number court (a club without VOD) is asked for their WTN first. */
    @Test
    fun aPlayerScanningTheWtnCourtReachesTheWtnScreen() {
        val home = openQrTab("scan-wtn@example.com")
        // As a player waits for the tab to settle: a code read before the player's integrations are in opens the courts (the app's rule).
        val qrLogin = ApplicationProvider.getApplicationContext<AldeViaApp>().di.direct.instance<QrLoginRepository>()
        settleUntil { runBlocking { qrLogin.getUserThirdPartyIntegrationsFlow() }.replayCache.isNotEmpty() }
        home.scan("QR-COURT-5")
        settleUntil { home.at() == R.id.wtnIntegrationFragment && home.findViewById<View>(R.id.etUSTAId)?.isShown == true }
    }
}
