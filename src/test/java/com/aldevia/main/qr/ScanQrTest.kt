package com.aldevia.main.qr

import com.aldevia.main.R
import com.aldevia.main.testing.settleUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Test

/** D1: the camera reads a court's QR code and the facility's smart courts open. */
class ScanQrTest : QrTab() {

    @Test
    fun aScannedCourtCodeOpensItsCourts() {
        val home = openQrTab("scan@example.com")
        val camera = home.findViewById<DecoratedBarcodeView>(R.id.qr_scanner).barcodeView
        val decoded = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        settleUntil { decoded.get(camera) != null }
        (decoded.get(camera) as BarcodeCallback).barcodeResult(BarcodeResult(Result("QR-COURT-2", null, null, BarcodeFormat.QR_CODE), null))
        settleUntil { home.at() == R.id.smartCourtsFragment && home.courtCount() > 0 }
    }
}
