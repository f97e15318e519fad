/*
 * Models a smart court's activity state as a closed set of subtypes, each passing its court to the
 * base so smartCourt is readable from any state; Starting, Running and Stopping record whether the
 * user is in the session.
 */
package com.aldevia.common.entities

import com.aldevia.common.entities.qrlogin.SmartCourt

sealed class CourtActivityStatus (
    val smartCourt: SmartCourt
){
    /**
     * Only Offline carries a sport type, and it may be null.
     */
    data class Offline (
        private val court: SmartCourt,
        val sportType: SportType?
    ) : CourtActivityStatus(court)

    data class Locked(
        private val court: SmartCourt
    ) : CourtActivityStatus(court)

    data class ReadyToStart(
        private val court: SmartCourt
    ) : CourtActivityStatus(court)

    data class Starting(
        private val court: SmartCourt,
        val isUserInSession: Boolean
    ) : CourtActivityStatus(court)

    /**
     * Only Running holds the session start time, recording flag and button or settings
     * permissions.
     */
    data class Running(
        private val court: SmartCourt,
        val isUserInSession: Boolean,
        val isActionButtonAllowed: Boolean,
        val isSettingsAvailable: Boolean,
        val realSessionStartTime: Long,
        val isRecording: Boolean
    ) : CourtActivityStatus(court)

    data class Stopping(
        private val court: SmartCourt,
        val isUserInSession: Boolean
    ) : CourtActivityStatus(court)
}
