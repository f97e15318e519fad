/*
 * Holds optional home and away point counts read from serialized data and maps them into an
 * IOnCourtPoints entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPoints
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtPointsDTO(
    val Home: Int? = null,
    val Away: Int? = null
) : KMMMappable<IOnCourtPoints> {
    /**
     * Missing fields stay null, not zero.
     */
    override fun map(): IOnCourtPoints = IOnCourtPoints(Home, Away)
}
