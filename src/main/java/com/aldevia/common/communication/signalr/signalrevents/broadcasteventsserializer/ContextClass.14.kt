package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Polymorphic base for the contexts carried by broadcast events.
@Serializable
abstract class ContextClass {

    /**
     * Not a ContextClass subtype; its capitalised property names are its wire keys.
     */
    @Serializable
    data class GoCameraEventType(
        val Id: Long,
        val Name: String
    )

    @Serializable
    data class HighlightsCreatedEventContext(
        @SerialName("Id")
        val id: Int,
        @SerialName("SessionId")
        val sessionId: Int,
        @SerialName("VideoId")
        val videoId: Int,
        @SerialName("VideoAbsoluteUrl")
        val videoAbsoluteUrl: String?,
        @SerialName("Message")
        val message: String?
    ) : ContextClass()

    /**
     * Every field defaults to null, so payloads that omit any key still decode, and keys stay
     * camelCase as declared.
     */
    @Serializable
    class PurchaseEventContext(
        val id: Int? = null,
        val paymentIntentionId: String? = null,
        val clientSecret: String? = null,
        val userId: Int? = null,
        val priceId: String? = null,
        val connectedAccountId: String? = null,
        val scheduleId: Int? = null,
        val purchaseStateId: Int? = null,
        val purchaseStateName: String? = null,
        val error: String? = null,
        val liveCourtId: Int? = null
    ) : ContextClass()
}
