package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.entities.BroadcastScenarioState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Sealed base of the broadcast context payloads. ContextBroadcastScenarioState carries a QR video
// player hash code, a live court id and a scenario state.
@Serializable
sealed class ContextClass {

    /**
     * In JSON the state uses the key "ScenarioEvent"; QrVideoPlayerHashCode may be absent and
     * becomes null, but LiveCourtId is required.
     */
    @Serializable
    data class ContextBroadcastScenarioState(
        val QrVideoPlayerHashCode: String? = null,
        val LiveCourtId: Long,
        @SerialName("ScenarioEvent") val BroadcastScenarioState: BroadcastScenarioState
    ) : ContextClass()

}
