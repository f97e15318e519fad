/*
 * Decodes a serialized player nationality record and turns it into an IOnCourtPlayerNationality
 * entity through map.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPlayerNationality
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtPlayerNationalityDTO(
    val Name: String?,
    val Ioc: String?,
    val Flag: String?,
) : KMMMappable<IOnCourtPlayerNationality> {
    /**
     * Passes Name, Ioc and Flag by position, so this order must match the entity constructor's
     * parameter order.
     */
    override fun map() =
        IOnCourtPlayerNationality(
            Name,
            Ioc,
            Flag,
        )
}
