package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCClubStreamingDestinations
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * The club's streaming destinations: the facility's own and the user's.
 */
@Serializable
data class BCClubStreamingDestinationsDTO(
    val facilityStreamingDestinations: List<BCFacilityStreamingDestinationDTO>?,
    val userStreamingDestinations: List<BCUserStreamingDestinationDTO>?
) : KMMMappable<BCClubStreamingDestinations> {
    override fun map(): BCClubStreamingDestinations {
        return BCClubStreamingDestinations(
            facilityStreamingDestinations?.map { it.map() },
            userStreamingDestinations?.map { it.map() }
        )
    }
}
