/*
 * Holds a VM region as a serializable transfer object and turns it into the VMRegion entity:
 * scalar fields are copied as they are, while the nested provider and category objects go through
 * their own map() calls.
 */
package com.aldevia.common.networking.api.dto.orchestrator

import com.aldevia.common.entities.orchestrator.serverdata.VMRegion
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class VMRegionDTO(
    val provider: VMRegionProviderDTO?,
    val regionCategory: VMRegionCategoryDTO?,
    val id: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val providerId: Int?,
    val providerRegion: String?,
    val providerZone: String?,
    val regionCategoryId: Int?,
    val technicalDescription: String?
) : KMMMappable<VMRegion> {
    /**
     * Nulls carry through: a missing provider or regionCategory stays null and does not fail,
     * because each nested map() runs only when that object is present.
     */
    override fun map() = VMRegion(
        provider = provider?.map(),
        regionCategory = regionCategory?.map(),
        id = id,
        latitude = latitude,
        longitude = longitude,
        name = name,
        providerId = providerId,
        providerRegion = providerRegion,
        providerZone = providerZone,
        regionCategoryId = regionCategoryId,
        technicalDescription = technicalDescription
    )
}
