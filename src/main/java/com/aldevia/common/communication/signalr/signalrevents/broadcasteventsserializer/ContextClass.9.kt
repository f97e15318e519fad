package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.communication.signalr.signalrevents.items.SmartCourtScheduleEventDTO
import kotlinx.serialization.Serializable

/**
 * Property names serve as the JSON keys exactly as written, capital first letters included.
 */
@Serializable
sealed class ContextClass {

    /**
     * TimeStamp defaults to null, so payloads that lack it still decode.
     */
    @Serializable
    data class ContextSessionStartTime(
        val LiveCourtId: Long,
        val SessionId: Long,
        val TimeStamp: String? = null
    ) : ContextClass()

    @Serializable
    data class ContextState(
        val LiveCourtId: Long,
        val State: String
    ) : ContextClass()

    @Serializable
    data class ContextScheduleUpdated(
        val Schedule: SmartCourtScheduleEventDTO
    ) : ContextClass()

}
