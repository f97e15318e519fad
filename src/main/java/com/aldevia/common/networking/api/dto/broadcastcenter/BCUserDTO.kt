/*
 * Holds broadcast-center user data decoded by kotlinx.serialization and converts it into a BCUser
 * through map(), copying each nullable field across as-is.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCUser
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCUserDTO(
    val countryISO: String?,
    val countryId: Int?,
    val countryName: String?,
    val displayOrder: Int?,
    val firstName: String?,
    val isAdmin: Boolean?,
    val isMale: Boolean?,
    val lastName: String?,
    val userId: Int?,
    val utrPlayerId: Int?
) : KMMMappable<BCUser> {
    /**
     * Arguments are positional, so their order must follow BCUser's constructor parameters; nulls
     * are passed through unchanged.
     */
    override fun map() = BCUser(
        countryISO,
        countryId,
        countryName,
        displayOrder,
        firstName,
        isAdmin,
        isMale,
        lastName,
        userId,
        utrPlayerId
    )
}
