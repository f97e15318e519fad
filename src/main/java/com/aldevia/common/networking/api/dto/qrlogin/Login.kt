/*
 * Serializable data holder whose map() copies both fields, nulls included, into the entity class
 * of the same name.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class Login(
    val id: Long?,
    val startingAt: String? = null
): KMMMappable<com.aldevia.common.entities.qrlogin.Login> {

    override fun map(): com.aldevia.common.entities.qrlogin.Login {
        return com.aldevia.common.entities.qrlogin.Login(id, startingAt)
    }
}
