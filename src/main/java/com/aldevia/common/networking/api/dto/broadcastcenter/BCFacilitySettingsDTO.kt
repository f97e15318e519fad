/*
 * Holds facility settings in serializable form and turns them into the BCFacilitySettings entity
 * through map(), which hands each nested DTO to its own map() call and passes the plain fields
 * across unchanged.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilitySettings
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCFacilitySettingsDTO(
    val broadcastingAndRecording: BCBroadcastingAndRecordingDTO?,
    val courtInheritanceStatus: BCCourtInheritanceStatusDTO?,
    val facilityId: Int?,
    val facilityRoles: List<Int>?,
    val partnershipId: Int?,
    val shutdown: BCShutdownDTO?,
    val supportedSessionTypes: List<Int>?
): KMMMappable<BCFacilitySettings> {
    /**
     * A nested DTO that is null maps to null through the safe calls instead of throwing, so a
     * partial payload still yields an entity.
     */
    override fun map(): BCFacilitySettings {
        return BCFacilitySettings(
            broadcastingAndRecording = broadcastingAndRecording?.map(),
            courtInheritanceStatus = courtInheritanceStatus?.map(),
            facilityId = facilityId,
            facilityRoles = facilityRoles,
            partnershipId = partnershipId,
            shutdown = shutdown?.map(),
            supportedSessionTypes = supportedSessionTypes
        )
    }
}
