package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.entities.OperationalState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Sealed base of the context change events, among them ContextNameChanged and
// ContextOperationalState with their fields and serialized forms.
@Serializable
sealed class ContextClass {
    /**
     * The state travels under the JSON key "State" and decodes to Idle when that key is absent.
     */
    @Serializable
    data class ContextOperationalState(
        val LiveCourtId: Long,
        @SerialName("State") val OperationalState: OperationalState = OperationalState.Idle
    ) : ContextClass()

    /**
     * PreviousDisplayName may be missing, but decoding fails without NewDisplayName.
     */
    @Serializable
    data class ContextNameChanged(
        val LiveCourtId: Long,
        val PreviousDisplayName: String? = null,
        val NewDisplayName: String
    ) : ContextClass()
}
