/*
 * Maps a session replay message from PascalCase JSON keys; missing keys default to zero or null.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionReplayEvent(
    @SerialName("LoginId") override val loginId: Long = 0L,
    @SerialName("SessionId") val sessionId: Long = 0L,
    @SerialName("MobileStationId") val stationId: Long = 0L,
    @SerialName("VideoPath") val path: String? = null,
) : BaseSignalREvent(), ILoginAction {
    /**
     * ID is the path's hash code, or 0 when there is no path.
     */
    override val ID: Long
        get() = path?.hashCode()?.toLong() ?: 0
}
