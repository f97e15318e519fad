package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPlayerIds
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * The null default lets JSON lacking the Aldevia key still decode.
 */
@Serializable
data class IOnCourtPlayerIdsDTO(
    val Aldevia: Int? = null,
) : KMMMappable<IOnCourtPlayerIds> {
    override fun map() =
        IOnCourtPlayerIds(
            Aldevia,
        )
}
