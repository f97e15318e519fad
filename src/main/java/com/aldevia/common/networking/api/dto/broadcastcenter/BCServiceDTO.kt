/*
 * Carries a broadcast center service record in serialized form and turns it into a BCService
 * entity, mapping the nested court and passing every other field through unchanged.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, court is not nullable, so decoding needs a court value.
 */
@Serializable
data class BCServiceDTO(
    val court: BCCourtDTO,
    val isDisabled: Boolean?,
    val parentLiveCourtId: Int?,
    val parentStationId: Int?,
    val priority: Int?,
    val serviceLiveCourtId: Int?,
    val serviceStationId: Int?
) : KMMMappable<BCService> {
    /**
     * Nulls pass straight into the entity, not replaced with defaults.
     */
    override fun map(): BCService {
        return BCService(
            court = court.map(),
            isDisabled = isDisabled,
            parentLiveCourtId = parentLiveCourtId,
            parentStationId = parentStationId,
            priority = priority,
            serviceLiveCourtId = serviceLiveCourtId,
            serviceStationId = serviceStationId
        )
    }
}
