package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

// Serializable contexts of broadcast events.
@Serializable
sealed class ContextClass {
    /**
     * Carries no fields, so its serialized form holds only the sealed-class discriminator.
     */
    @Serializable
    class PurchaseEventContext() : ContextClass()

    /**
     * Property names serve verbatim as JSON keys, so renaming any property changes the wire
     * format.
     */
    @Serializable
    data class ScheduledSession(
        val Id: Long,
        val Type: TypeStrategy,
        val ScheduleId: Long,
        val ScheduleName: String,
        val ScheduleStartTime: String,
        val LiveCourtId: Long,
        val LiveCourtName: String,
        val MobileStationId: Long,
        val PriorityLevel: Int,
        val Message: String,
        val CreatedBy: String?,
        val CreatedAt: String,
        val Dismissed: DismissedStrategy?,
    ) : ContextClass()
}
