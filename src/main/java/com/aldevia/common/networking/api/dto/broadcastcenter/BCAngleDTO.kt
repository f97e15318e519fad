/*
 * Holds a serializable broadcast-center angle and converts it into the BCAngle entity, including
 * its nested court.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCAngleDTO(
    val angleLiveCourtId: Int?,
    val angleStationId: Int?,
    val court: BCCourtDTO,
    val isDisabled: Boolean?,
    val parentLiveCourtId: Int?,
    val parentStationId: Int?,
    val priority: Int?
) : KMMMappable<BCAngle> {
    /**
     * Nullable fields pass through unchanged, so a missing value in the payload stays null in
     * BCAngle; only court is required and is converted by its own map().
     */
    override fun map() = BCAngle(
        court = court.map(),
        isDisabled = isDisabled,
        parentLiveCourtId = parentLiveCourtId,
        parentStationId = parentStationId,
        priority = priority,
        angleLiveCourtId = angleLiveCourtId,
        angleStationId = angleStationId
    )
}
