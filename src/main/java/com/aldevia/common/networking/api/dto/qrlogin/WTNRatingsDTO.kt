/*
 * Holds a serializable rating payload and turns it into a WTNRatings entity: scalar fields are
 * copied unchanged, and each nested rating and address DTO is converted by its own map().
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class WTNRatingsDTO(
    val uaid: String?,
    val tennisID: String?,
    val wtn: List<RatingItemDTO>,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val birthday: String?,
    val addresses: List<USTAAddressDTO>?
) : KMMMappable<WTNRatings> {
    override fun map(): WTNRatings {
        // The wtn list is non-null, so it is always mapped. A null addresses list stays null
        // instead of becoming an empty list.
        return WTNRatings(
            uaid = uaid,
            tennisID = tennisID,
            wtn = this.wtn.map { it.map() },
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            birthday = birthday,
            addresses = addresses?.map { it.map() }
        )
    }
}
