/*
 * Callbacks raised by court list rows: starting or ending a session, expanding a court with a list
 * of view and string pairs, and renaming a court.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourts

import android.view.View

import com.aldevia.common.entities.broadcastcenter.BCCourtStatusInfo

interface OnBCSmartCourtClickListener {
     fun onStartSessionClick(status: BCCourtStatusInfo)
     fun onEndSessionClick(status: BCCourtStatusInfo)
     fun onExpandClick(smartCourtId: Int, position: Int, sharedViewsList: List<Pair<View, String>>,  mobileId: Int)
     fun onChangeCourtName(id: Long, oldName: String)
}
