package com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Abstract and serializable, so kotlinx.serialization handles it polymorphically, and subclasses
 * must be registered in a SerializersModule.
 */
@Serializable
abstract class ContextClass {
    /**
     * Every field defaults to null, so any missing key decodes without error. SerialName keeps the
     * PascalCase wire keys.
     */
    @Serializable
    data class PurchaseEventContext(
        @SerialName("Id")
        val id: Int?=null,
        @SerialName("PaymentIntentionId")
        val paymentIntentionId: String? = null,
        @SerialName("ClientSecret")
        val clientSecret: String? = null,
        @SerialName("UserId")
        val userId: Int? = null,
        @SerialName("PriceId")
        val priceId: String? = null,
        @SerialName("ConnectedAccountId")
        val connectedAccountId: String? = null,
        @SerialName("ScheduleId")
        val scheduleId: Int? = null,
        @SerialName("PurchaseStateId")
        val purchaseStateId: Int? = null,
        @SerialName("PurchaseStateName")
        val purchaseStateName: String? = null,
        @SerialName("Error")
        val error: String? = null,
        @SerialName("LiveCourtId")
        val liveCourtId: Int? = null
    ) : ContextClass()

}
