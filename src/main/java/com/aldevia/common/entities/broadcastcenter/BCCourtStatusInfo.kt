/*
 * Models a court's lifecycle state as a sealed hierarchy, so a when expression over it must handle
 * all six states.
 */
package com.aldevia.common.entities.broadcastcenter

/**
 * Each subclass passes its private court up as smartCourt, the only shared field; only Running
 * also carries a session start time and readiness flags.
 */
sealed class BCCourtStatusInfo (val smartCourt: BCActualSmartCourt) {
    data class Running(private val court: BCActualSmartCourt, val realSessionStartTime: Long, val isLiveStreamReady: Boolean, val isRecordingReady: Boolean) : BCCourtStatusInfo(court)
    data class Offline(private val court: BCActualSmartCourt) : BCCourtStatusInfo(court)
    data class Stopping(private val court: BCActualSmartCourt) : BCCourtStatusInfo(court)
    data class Starting(private val court: BCActualSmartCourt) : BCCourtStatusInfo(court)
    data class PreparingVM(private val court: BCActualSmartCourt) : BCCourtStatusInfo(court)
    data class ReadyToStart(private val court: BCActualSmartCourt) : BCCourtStatusInfo(court)
}
