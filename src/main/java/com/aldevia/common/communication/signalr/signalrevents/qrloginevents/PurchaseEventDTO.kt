/*
 * Models a SignalR purchase event decoded with kotlinx.serialization, mapping capitalized JSON
 * keys to properties and deriving its ID from the timestamp.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only timeStamp has no default, so decoding fails without a "TimeStamp" key; ID widens an Int
 * hash, so equal timestamps give equal IDs.
 */
@Serializable
data class PurchaseEventDTO(
    @SerialName("Version")
    val version: Int? = null,
    @SerialName("Type")
    val type: String? = null,
    @SerialName("Context")
    val context: ContextClass.PurchaseEventContext? = null,
    @SerialName("TimeStamp")
    val timeStamp: String,
   ) : BaseSignalREvent() {
    // The event id is derived from the timestamp's hash.
    override val ID: Long
        get() = timeStamp.hashCode().toLong()
}
