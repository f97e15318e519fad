/*
 * Holds one broadcast message read from JSON keys Type, Context and TimeStamp, with a generic
 * context payload; the type goes through a custom serializer.
 */
package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignalRMessage<CONTEXT : ContextClass>(
    @Serializable(with = JsonParser.MessageTypeSerializable::class)
    @SerialName("Type")
    override val type: BroadcastCenterMessageType,
    @SerialName("Context")
    override val context: CONTEXT,
    @SerialName("TimeStamp")
    override val timeStamp: String,
) : Message() {
    /**
     * The ID is the timestamp string's hash, so two messages with equal timestamps share an ID.
     */
    override val ID
        get() = timeStamp.hashCode().toLong()
}
