/*
 * Holds optional advantage and points sections and maps them into an IOnCourtPointsInfo entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPointsInfo
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtPointsInfoDTO(
    val Advantage: IOnCourtAdvantageDTO? = null,
    val Points: IOnCourtPointsDTO? = null
) : KMMMappable<IOnCourtPointsInfo> {
    /**
     * Each present section converts through its own map; an absent section passes null.
     */
    override fun map(): IOnCourtPointsInfo = IOnCourtPointsInfo(Advantage?.map(), Points?.map())
}
