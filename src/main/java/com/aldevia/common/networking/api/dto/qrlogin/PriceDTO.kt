/*
 * Deserializable price record whose map call builds a Price entity field for field, converting the
 * nested facility DTOs as well.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.Price
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class PriceDTO(
    val id: String?,
    val nickname: String?,
    val currency: String?,
    val amount: Int?,
    val facilities: List<FacilityDTO>?
) : KMMMappable<Price> {
    /**
     * A null facilities list stays null rather than becoming an empty list.
     */
    override fun map(): Price = Price(
        id = id,
        nickname = nickname,
        currency = currency,
        amount = amount,
        facilities = facilities?.map { facilityDTO -> facilityDTO.map() }
    )
}
