/*
 * Holds a login-stopped SignalR payload. Its MobileStationId key fills ID, unlike the kicked
 * event, and missing keys default to zero.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LoginStoppedEvent (
        @SerialName(value = "CourtId")
        val courtID: Long = 0,
        @SerialName(value = "MobileStationId")
        override val ID: Long = 0,
        @SerialName(value = "LoginId")
        override val loginId: Long = 0
) : BaseSignalREvent(), ILoginAction
