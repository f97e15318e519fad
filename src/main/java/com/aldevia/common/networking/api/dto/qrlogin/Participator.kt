/*
 * Turns a participant record received over the network into the domain Participator entity through
 * map(). Missing role flags become false, UTC time strings become epoch milliseconds, and the user
 * type is looked up from the id in the DTO.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.UserType
import com.aldevia.common.extensions.validateAndParse
import com.aldevia.common.networking.KMMMappable
import com.aldevia.common.networking.api.dto.common.UserTypeDTO
import com.soywiz.klock.DateFormat
import kotlinx.serialization.Serializable

/**
 * Every field except type may be null in the payload; type cannot.
 */
@Serializable
data class Participator(
    val id: Int?,
    val email: String?,
    val avatarUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val isUmpire: Boolean?,
    val isFacilityCoach: Boolean?,
    val isScheduleAdmin: Boolean?,
    val joinedAtUtc: String?,
    val leftAtUtc: String?,
    val type: UserTypeDTO
) : KMMMappable<com.aldevia.common.entities.qrlogin.Participator> {

    override fun map(): com.aldevia.common.entities.qrlogin.Participator {
        // If joinedAtUtc or leftAtUtc is null, or parsing yields null, the result is 0L. For
        // example, a null leftAtUtc gives leftAtUtcMs = 0.
        return com.aldevia.common.entities.qrlogin.Participator(
            id = id,
            email = email,
            avatarUrl = avatarUrl,
            firstName = firstName,
            lastName = lastName,
            isUmpire = isUmpire ?: false,
            isFacilityCoach = isFacilityCoach ?: false,
            isScheduleAdmin = isScheduleAdmin ?: false,
            joinedAtUtcMs = this.joinedAtUtc?.let { DateFormat.validateAndParse(it) }?.utc?.unixMillisLong ?: 0L,
            leftAtUtcMs = this.leftAtUtc?.let { DateFormat.validateAndParse(it) }?.utc?.unixMillisLong ?: 0L,
            userType = UserType.getType(type.id)
        )
    }
}
