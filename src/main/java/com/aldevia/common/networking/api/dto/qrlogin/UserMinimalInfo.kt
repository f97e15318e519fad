/*
 * Serializable user record of id, name and type, which map() converts into the entity class that
 * shares its simple name.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class UserMinimalInfo(
    val id: Long,
    val userName: String,
    val type: String
) : KMMMappable<com.aldevia.common.entities.qrlogin.UserMinimalInfo> {
    override fun map(): com.aldevia.common.entities.qrlogin.UserMinimalInfo {
        // The full package path is needed because this class has the same simple name; each field
        // is copied across unchanged.
        return com.aldevia.common.entities.qrlogin.UserMinimalInfo(
            id = id,
            userName = userName,
            type = type
        )
    }
}
