/*
 * Holds a deserialized subscription record whose fields may all be null, and converts it into the
 * Subscription entity. It hands billing cycle, price and facility conversion to each nested DTO's
 * own map.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.Subscription
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDTO(
    val id: String?,
    val status: String?,
    val billingCycle: BillingCycleDTO?,
    val price: PriceDTO?,
    val facility: FacilityDTO?,
    val connectedAccountId: String?
) : KMMMappable<Subscription> {

    /**
     * A null nested DTO stays null through the safe call instead of being mapped.
     */
    override fun map(): Subscription {
        return Subscription(
            id = this.id,
            status = this.status,
            billingCycle = this.billingCycle?.map(),
            price = this.price?.map(),
            facility = this.facility?.map(),
            connectedAccountId = this.connectedAccountId
        )
    }
}
