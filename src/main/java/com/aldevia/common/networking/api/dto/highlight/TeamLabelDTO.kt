/*
 * Decodes a team label with kotlinx.serialization and turns it into the TeamLabel entity, copying
 * each field unchanged except the nested source, which maps itself.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.TeamLabel
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so null values decode and reach the entity unchecked.
 */
@Serializable
data class TeamLabelDTO(
    val description: String?,
    val id: Int?,
    val identityName: String?,
    val identityType: String?,
    val logoUrl: String?,
    val name: String?,
    val aldeViaGroupId: Int?,
    val sessionId: Int?,
    val source: NewLabelSourceDTO?,
    val sourceType: Int?
) : KMMMappable<TeamLabel> {
    /**
     * No validation happens here; a null source stays null thanks to the safe call.
     */
    override fun map(): TeamLabel {
        return TeamLabel(
            description = description,
            id = id,
            identityName = identityName,
            identityType = identityType,
            logoUrl = logoUrl,
            name = name,
            aldeViaGroupId = aldeViaGroupId,
            sessionId = sessionId,
            source = source?.map(),
            sourceType = sourceType
        )
    }
}
