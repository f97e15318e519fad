/*
 * Holds a SignalR payload listing players kicked from a login. JSON keys map to the Kotlin names,
 * and missing keys fall back to an empty array or zero.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LoginKickedEvent (
        @SerialName(value = "KickedPlayerIds")
        val kickedPlayerIds: LongArray = longArrayOf(),

        @SerialName(value = "RequesterUserId")
        val kickerId: Long = 0,
        @SerialName(value = "LoginId")
        override val loginId: Long = 0

) : BaseSignalREvent(), ILoginAction {
        /**
         * Returns loginId, so ID and loginId always agree.
         */
        override val ID: Long
            get() = loginId

}
