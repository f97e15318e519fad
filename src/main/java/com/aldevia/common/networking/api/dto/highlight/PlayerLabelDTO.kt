/*
 * Holds a deserialized player label and converts it to the PlayerLabel entity through map(), which
 * also maps the nested source and team label objects when they are present.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.PlayerLabel
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class PlayerLabelDTO(
    val firstName: String?,
    val id: Int?,
    val lastName: String?,
    val name: String?,
    val aldeViaPlayerId: Int?,
    val source: NewLabelSourceDTO?,
    val sourceType: Int?,
    val teamLabel: TeamLabelDTO?,
    val teamLabelId: Int?
): KMMMappable<PlayerLabel> {
    /**
     * Arguments are passed by position, so their order must match PlayerLabel's constructor; a
     * null source or teamLabel stays null.
     */
    override fun map() = PlayerLabel(
        firstName,
        id,
        lastName,
        name,
        aldeViaPlayerId,
        source?.map(),
        sourceType,
        teamLabel?.map(),
        teamLabelId
    )
}
