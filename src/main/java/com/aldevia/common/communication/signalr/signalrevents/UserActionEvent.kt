/*
 * Decodes a user-action SignalR message from its OngoingLoginId and JoinedPlayerId keys.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserActionEvent(
    @SerialName("OngoingLoginId")
    override val loginId: Long = 0,
    @SerialName("JoinedPlayerId")
    val userId: Long = 0
) : BaseSignalREvent(), ILoginAction {
    /**
     * Getter-only, so never serialized; always equals loginId.
     */
    override val ID: Long
        get() = loginId
}
