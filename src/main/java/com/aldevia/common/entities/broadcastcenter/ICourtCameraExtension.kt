/*
 * A Parcelable, read-only view of a BCCourt with optional station and live-court ids, priority and
 * a disabled flag.
 */
package com.aldevia.common.entities.broadcastcenter

import android.os.Parcelable
import com.aldevia.common.entities.broadcastcenter.serverdata.BCCourt

interface ICourtCameraExtension : Parcelable {
    val court: BCCourt
    val stationId: Int?
    val liveCourtId: Int?
    val parentLiveCourtId: Int?
    val parentStationId: Int?
    val priority: Int?
    val isDisabled: Boolean?
}
