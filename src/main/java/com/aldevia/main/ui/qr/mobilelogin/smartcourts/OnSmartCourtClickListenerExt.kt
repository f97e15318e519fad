/*
 * Callback contract keyed by the whole SmartCourt instead of a status. It adds argument-free
 * filters for ready, occupied, all and my-sessions courts and a show-all action, and expand also
 * supplies an ImageView placeholder.
 */
package com.aldevia.main.ui.qr.mobilelogin.smartcourts

import android.widget.ImageView
import com.aldevia.common.entities.qrlogin.SmartCourt

interface OnSmartCourtClickListenerExt {
    fun onEndSessionClick(smartCourt: SmartCourt)
    fun onSettingsClick(smartCourt: SmartCourt)
    fun onStartSessionClick(smartCourt: SmartCourt)
    fun onExpandClick(smartCourt: SmartCourt, placeHolderCourtView: ImageView)
    fun onFilterShowReadyCourtsClick()
    fun onFilterShowOccupiedCourtsClick()
    fun onFilterShowAllCourtsClick()
    fun onFilterShowMySessionsCourtsClick()
    fun onShowAllSmartCourtsClick()
}
