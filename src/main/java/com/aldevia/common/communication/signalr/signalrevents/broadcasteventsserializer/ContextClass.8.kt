package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.communication.signalr.signalrevents.items.ParticipatorEventDTO
import kotlinx.serialization.Serializable

/**
 * Encoded polymorphically: the serialized form carries a class discriminator naming the concrete
 * subclass.
 */
@Serializable
sealed class ContextClass {
    @Serializable
    data class ContextParticipant(
        val LiveCourtId: Long,
        val ScheduleId: Long,
        val Participant: ParticipatorEventDTO,
    ) : ContextClass()

    /**
     * Both ids default to null, so input lacking either key still decodes.
     */
    @Serializable
    data class ContextScheduleId(
        val LiveCourtId: Long? = null,
        val ScheduleId: Long? = null,
    ) : ContextClass()
}
