package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; SerialName maps each
 * property to its PascalCase wire key.
 */
@Serializable
data class MultistationResponsesEvent(
    @SerialName("LiveStationId")
    val liveStationId: Long = 0L,
    @SerialName("MultiStationId")
    val multiStationId: Long = 0L,
    @SerialName("ContextId")
    val contextId: String? = null,
    @SerialName("ResponseType")
    val responseType: MultistationResponseType? = null
) : BaseSignalREvent() {
    // The event id is derived from the context id's hash; 0 when there is no context id.
    override val ID: Long
        get() = contextId?.hashCode()?.toLong() ?: 0L
}
