/*
 * Serializable payload for a coach record; every field defaults to null, so decoding succeeds when
 * keys are absent, and map() copies each value unchanged into AutoCoach.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.AutoCoach
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
class AutoCoachDTO(
    val email: String? = null,
    val firstName: String? = null,
    val joinDate: String? = null,
    val lastName: String? = null,
    val userId: Int? = null
) : KMMMappable<AutoCoach> {
    /**
     * Nulls pass straight through to the entity, and joinDate stays a raw string with no parsing.
     */
    override fun map(): AutoCoach {
        return AutoCoach(
            email = email,
            firstName = firstName,
            joinDate = joinDate,
            lastName = lastName,
            userId = userId
        )
    }
}
