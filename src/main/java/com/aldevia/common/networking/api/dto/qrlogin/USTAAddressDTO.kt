/*
 * Carries a deserialized city, state and country and copies them unchanged into a USTAAddress
 * entity.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.USTAAddress
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Only country has a default, so under default serializer settings input may omit it, while city
 * and state must appear even if null.
 */
@Serializable
data class USTAAddressDTO(
    val city: String?,
    val state: String?,
    val country: String? = null
) : KMMMappable<USTAAddress> {
    override fun map(): USTAAddress {
        return USTAAddress(
            city = this.city,
            state = this.state,
            country = this.country
        )
    }
}
