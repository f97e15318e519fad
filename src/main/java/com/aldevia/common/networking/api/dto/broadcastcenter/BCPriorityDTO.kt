/*
 * Holds broadcast center priority data in serializable form and converts it to the domain
 * BCPriority through map(), copying each flag unchanged and mapping every nested license entry.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCPriority
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Property names, underscores included, act as the serialized keys, and contracts must be
 * non-null, unlike the other nested values.
 */
@Serializable
data class BCPriorityDTO(
    val facilityId: Int,
    val resolvedAt: String?,
    val license_YellowWarning: Boolean?,
    val license_RedWarning: Boolean?,
    val license_Terminated: Boolean?,
    val debt_YellowWarning: Boolean?,
    val debt_RedWarning: Boolean?,
    val debt_Terminated: Boolean?,
    val currentLicense: CurrentLicenseDTO?,
    val worstDebt: CurrentLicenseDTO?,
    val contracts: List<CurrentLicenseDTO>
) : KMMMappable<BCPriority> {
    /**
     * A null currentLicense or worstDebt stays null, and contracts keeps its order, so an empty
     * list maps to an empty list.
     */
    override fun map(): BCPriority {
        return BCPriority(
            facilityId = facilityId,
            resolvedAt = resolvedAt,
            license_YellowWarning = license_YellowWarning,
            license_RedWarning = license_RedWarning,
            license_Terminated = license_Terminated,
            debt_YellowWarning = debt_YellowWarning,
            debt_RedWarning = debt_RedWarning,
            debt_Terminated = debt_Terminated,
            currentLicense = currentLicense?.map(),
            worstDebt = worstDebt?.map(),
            contracts = contracts.map { it.map() }
        )
    }
}
