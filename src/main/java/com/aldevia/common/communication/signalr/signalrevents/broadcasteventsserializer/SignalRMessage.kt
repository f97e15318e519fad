package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignalRMessage<CONTEXT : ContextClass>(
    @Serializable(with = JsonParser.MessageTypeSerializable::class)
    @SerialName("Type")
    override val Type: BroadcastCenterMessageType,
    @SerialName("Context")
    override val Context: CONTEXT,
    override val TimeStamp: String,
) : Message() {
    /**
     * Derived from the timestamp's hash, so messages with equal TimeStamp share an ID; the Int
     * hash is only widened to Long.
     */
    override val ID
        get() = TimeStamp.hashCode().toLong()
}
