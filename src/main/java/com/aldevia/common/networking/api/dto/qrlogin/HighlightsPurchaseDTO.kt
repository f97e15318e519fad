/*
 * Holds a serialized highlights purchase, including payment, court, schedule, state and optional
 * subscription data, and turns it into the HighlightsPurchase entity through map().
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.HighlightsPurchase
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * isRecurring and subscription are the only fields with null defaults, so input that omits them
 * can still be decoded.
 */
@Serializable
data class HighlightsPurchaseDTO(
    val id: Int?,
    val paymentIntentionId: String?,
    val clientSecret: String?,
    val liveCourtId: Int?,
    val userId: Int?,
    val priceId: String?,
    val connectedAccountId: String?,
    val scheduleId: Int?,
    val purchaseStateId: Int?,
    val purchaseStateName: String?,
    val isRecurring: Boolean? = null,
    val subscription: SubscriptionDTO? = null
) : KMMMappable<HighlightsPurchase> {
    override fun map(): HighlightsPurchase {
        // Arguments are positional, so reordering fields here or in HighlightsPurchase silently
        // swaps same-typed values such as the Int ids; subscription is mapped only when present
        // and otherwise stays null.
        return HighlightsPurchase(
            id,
            paymentIntentionId,
            clientSecret,
            liveCourtId,
            userId,
            priceId,
            connectedAccountId,
            scheduleId,
            purchaseStateId,
            purchaseStateName,
            isRecurring,
            subscription?.map()
        )
    }
}
