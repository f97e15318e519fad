/*
 * Serializable transfer object for home and away court-advantage flags, copied one-to-one into an
 * IOnCourtAdvantage by map.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtAdvantage
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Both flags default to null, so decoding succeeds when either key is absent.
 */
@Serializable
data class IOnCourtAdvantageDTO(
    val Home: Boolean? = null,
    val Away: Boolean? = null
) : KMMMappable<IOnCourtAdvantage> {

    override fun map(): IOnCourtAdvantage =
        IOnCourtAdvantage(
            home = Home,
            away = Away
        )
}
