/*
 * Carries a streaming destination record in serializable form and turns it into the
 * BCActiveTaskStreamingDestination entity through map.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCActiveTaskStreamingDestination
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a value missing from decoded data is held as null rather than
 * being required.
 */
@Serializable
data class BCStreamingDestinationDTO(
    val courtId: Int?,
    val facilityStreamingDestination: BCFacilityStreamingDestinationDTO?,
    val facilityStreamingDestinationId: Int?,
    val id: Int?,
    val isDeleted: Boolean?,
    val stationId: Int?,
    val userStreamingDestination: BCUserStreamingDestinationDTO?,
    val userStreamingDestinationId: Int?
) : KMMMappable<BCActiveTaskStreamingDestination> {

    /**
     * Scalar fields are copied unchanged, and the nested facility and user destinations are mapped
     * by their own map only when present, so a null nested object stays null even when its id
     * field is set.
     */
    override fun map(): BCActiveTaskStreamingDestination = BCActiveTaskStreamingDestination(
        courtId = this.courtId,
        facilityStreamingDestination = this.facilityStreamingDestination?.map(),
        facilityStreamingDestinationId = this.facilityStreamingDestinationId,
        id = this.id,
        isDeleted = this.isDeleted,
        stationId = this.stationId,
        userStreamingDestination = this.userStreamingDestination?.map(),
        userStreamingDestinationId = this.userStreamingDestinationId
    )

}
