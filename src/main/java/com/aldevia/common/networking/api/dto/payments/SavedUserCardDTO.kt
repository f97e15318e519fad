/*
 * Holds a saved payment card as read by kotlinx.serialization, with every field nullable, and
 * turns it into the SavedUserCard entity through map.
 */
package com.aldevia.common.networking.api.dto.payments

import com.aldevia.common.entities.payment.SavedUserCard
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class SavedUserCardDTO(
    val defaultCard: Boolean?,
    val sourceKind: String?,
    val id: String?,
    val type: String?,
    val last4: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val brand: String?,
    val country: String?,
    val connectedAccountId: String?
): KMMMappable<SavedUserCard> {
    override fun map(): SavedUserCard {
        // Arguments go by position, so their order must match SavedUserCard's parameters. Swapping
        // two String fields would still compile. Values, nulls included, are passed on as
        // received.
        return SavedUserCard(
            defaultCard,
            sourceKind,
            id,
            type,
            last4,
            expMonth,
            expYear,
            brand,
            country,
            connectedAccountId
        )
    }
}
