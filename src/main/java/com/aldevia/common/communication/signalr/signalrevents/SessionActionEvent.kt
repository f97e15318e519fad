/*
 * Carries a serializable session action keyed by station, login and session IDs; stationId may be
 * null, and the event's ID is its loginId.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SessionActionEvent(
        @SerialName("MobileStationId") val stationId: Long?,
        @SerialName("LoginId") override val loginId: Long,
        @SerialName("SessionId") val sessionId: Long
) : BaseSignalREvent(), ILoginAction {
    /**
     * Derived rather than stored, so two events with the same loginId report the same ID.
     */
    override val ID: Long
        get() = loginId
}
