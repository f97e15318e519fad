/*
 * Deserializes a rating record whose fields are all nullable and maps it to a RatingItem, turning
 * the numeric tennisNumber into display text.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.RatingItem
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class RatingItemDTO(
    val confidence: Int?,
    val ratingDate: String?,
    val tennisNumber: Double?,
    val type: String?,
    val gameZoneUpper: Double?,
    val gameZoneLower: Double?,
    val source: String?,
    val lastPlayed: String?,
    val updatedAt: String?
) : KMMMappable<RatingItem> {
    /**
     * A null tennisNumber becomes "NO DATA"; every other field passes through unchanged.
     */
    override fun map(): RatingItem =
        RatingItem(
            confidence,
            ratingDate,
            tennisNumber?.getTennisNumber() ?: "NO DATA",
            type,
            gameZoneUpper,
            gameZoneLower,
            source,
            lastPlayed,
            updatedAt
        )

    // Truncates (does not round) the value to one decimal place.
    private fun Double.getTennisNumber(): String? = toString().run {
        val i = indexOf('.')
        // If the text has no '.', the whole text is returned.
        if (i == -1) toString() else kotlin.runCatching {
            // Keeps one digit after the point, e.g. 4.56 gives "4.56", i = 1, substring(0, 3) =
            // "4.5"; if substring throws, the unchanged text is returned.
            substring(0, i + 2)
        }.getOrDefault(toString())
    }
}
