/*
 * Serializable wrapper whose map() builds the SavedUserCards entity from its list of card DTOs.
 */
package com.aldevia.common.networking.api.dto.payments

import com.aldevia.common.entities.payment.SavedUserCards
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class SavedUserCardsDTO(
    val cards: List<SavedUserCardDTO>
) : KMMMappable<SavedUserCards> {
    override fun map(): SavedUserCards {
        // Each card converts itself through its own map(), keeping order; an empty list stays
        // empty.
        return SavedUserCards(
            cards = cards.map { it.map() }
        )
    }
}
