/*
 * Carries one deserialized pricing entry and turns it into the HighlightsPricing entity through
 * map. Its product, price, facility, amount, currency and type fields are all nullable. As a plain
 * class it gets no generated equals or copy.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.HighlightsPricing
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
class HighlightsPricingDTO(
    val productId: String?,
    val productName: String?,
    val priceId: String?,
    val priceName: String?,
    val facilityId: Int?,
    val amount: Int?,
    val currency: String?,
    val type: String?
): KMMMappable<HighlightsPricing> {

    /**
     * All eight fields pass through unchanged, nulls included, and amount stays the same Int with
     * no conversion.
     */
    override fun map(): HighlightsPricing {
        return HighlightsPricing(
            productId = productId,
            productName = productName,
            priceId = priceId,
            priceName = priceName,
            facilityId = facilityId,
            amount = amount,
            currency = currency,
            type = type
        )
    }
}
