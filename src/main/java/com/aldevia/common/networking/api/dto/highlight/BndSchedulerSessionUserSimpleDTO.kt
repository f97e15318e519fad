/*
 * Serializable transfer object holding a scheduler session user's admin flag and user id, which
 * map() turns into the BndSchedulerSessionUserSimple entity.
 */
package com.aldevia.common.networking.api.dto.highlight

import com.aldevia.common.entities.highlights.BndSchedulerSessionUserSimple
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BndSchedulerSessionUserSimpleDTO(
    val isAdmin: Boolean?,
    val userId: Int?
) : KMMMappable<BndSchedulerSessionUserSimple> {

    /**
     * Copies both nullable fields as they are, with no defaults, so a null here stays null in the
     * entity.
     */
    override fun map(): BndSchedulerSessionUserSimple {
        return BndSchedulerSessionUserSimple(
            isAdmin = isAdmin,
            userId = userId
        )
    }
}
