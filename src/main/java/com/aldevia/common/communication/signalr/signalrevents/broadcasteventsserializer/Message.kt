/*
 * Declares the sealed base of broadcast messages. Decoding it goes through ProjectSerializer,
 * which chooses the context subtype from the JSON "Type" field.
 */
package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent
import com.aldevia.common.communication.signalr.signalrevents.qrloginevents.BroadcastCenterMessageType
import kotlinx.serialization.Serializable

@Serializable(with = JsonParser.ProjectSerializer::class)
sealed class Message : BaseSignalREvent() {
    abstract val type: BroadcastCenterMessageType
    abstract val timeStamp: String
    abstract val context: ContextClass
}
