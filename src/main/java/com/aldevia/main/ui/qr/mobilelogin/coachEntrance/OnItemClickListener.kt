/*
 * Declares the callback that passes a clicked facility and its logo and title views.
 */
package com.aldevia.main.ui.qr.mobilelogin.coachEntrance

import android.view.View
import com.aldevia.common.entities.qrlogin.FacilityQr

interface OnItemClickListener {
    fun onClick(facilityQr: FacilityQr, logoImageView: View, titleTextView: View)
}
