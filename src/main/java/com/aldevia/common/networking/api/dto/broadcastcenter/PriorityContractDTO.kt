/*
 * Defines a serializable transfer object for a priority contract and converts it, field by field,
 * into the PriorityContract entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.PriorityContract
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so explicit nulls in the payload are accepted and kept as null.
 */
@Serializable
data class PriorityContractDTO(
    val clientName: String?,
    val priorityDescription: String?,
    val startDate: String?,
    val expirationDate: String?,
    val priorityInfo: String?,
    val graceDaysPastDueExpired: Int?,
    val graceDaysLicenseExpired: Int?,
    val lastReadOk: String?,
    val isCancelled: Boolean?
) : KMMMappable<PriorityContract> {
    /**
     * Copies each value unchanged: dates stay as strings with no parsing, and nulls pass through
     * with no defaults filled in.
     */
    override fun map(): PriorityContract {
        return PriorityContract(
            clientName = clientName,
            priorityDescription = priorityDescription,
            startDate = startDate,
            expirationDate = expirationDate,
            priorityInfo = priorityInfo,
            graceDaysPastDueExpired = graceDaysPastDueExpired,
            graceDaysLicenseExpired = graceDaysLicenseExpired,
            lastReadOk = lastReadOk,
            isCancelled = isCancelled,
        )
    }
}
