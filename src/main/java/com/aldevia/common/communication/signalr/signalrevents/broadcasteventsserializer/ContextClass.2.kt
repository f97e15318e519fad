package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.Serializable

/**
 * Kotlinx serializes this abstract base polymorphically, so subclasses need registration in a
 * SerializersModule when handled as ContextClass.
 */
@Serializable
abstract class ContextClass {

    // Serializable event carrying an id, a court id, a type, a message, a priority level and an optional timestamp.
    @Serializable
    data class ContextGoCameraEvent(
        val Id: Long,
        val LiveCourtId: Long,
        val Type: GoCameraEventType,
        val Message: String,
        val PriorityLevel: Long,
        val TimeStamp: String? = null
    ) : ContextClass()
}
