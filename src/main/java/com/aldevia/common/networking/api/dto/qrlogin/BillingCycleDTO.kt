/*
 * Decodes a billing period from a serialized payload and copies it field for field into the
 * BillingCycle entity, leaving the timestamp and interval strings unparsed.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.qrlogin.BillingCycle
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BillingCycleDTO(
    val currentPeriodStartAt: String?,
    val currentPeriodEndAt: String?,
    val currentPeriodCancelAt: String?,
    val cancelAtPeriodEnd: Boolean?,
    val interval: String?
) : KMMMappable<BillingCycle> {
    /**
     * Every field is nullable, so nulls pass straight through without defaults or checks.
     */
    override fun map(): BillingCycle {
        return BillingCycle(
            currentPeriodStartAt = currentPeriodStartAt,
            currentPeriodEndAt = currentPeriodEndAt,
            currentPeriodCancelAt = currentPeriodCancelAt,
            cancelAtPeriodEnd = cancelAtPeriodEnd,
            interval = interval
        )
    }
}
