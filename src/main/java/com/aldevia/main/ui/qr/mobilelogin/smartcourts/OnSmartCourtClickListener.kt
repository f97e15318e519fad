/*
 * Callback contract for court rows. Most actions pass the row's CourtActivityStatus, settings and
 * expand pass the court id as an Int, and dismissing the join/stop window passes nothing.
 */
package com.aldevia.main.ui.qr.mobilelogin.smartcourts

import android.view.View
import com.aldevia.common.entities.CourtActivityStatus

interface OnSmartCourtClickListener {
    fun onEndSessionClick(status: CourtActivityStatus)
    fun onSettingsClick(smartCourtId: Int)
    fun onStartSessionClick(status: CourtActivityStatus)
    fun onDismissJoinStopWindow()
    fun onShowStopJoinWindow(status: CourtActivityStatus)
    fun onJoinClick(status: CourtActivityStatus)

    fun onExpandClick(
        smartCourtId: Int,
        position: Int,
        sharedViewsList: List<Pair<View, String>>
    )
}
