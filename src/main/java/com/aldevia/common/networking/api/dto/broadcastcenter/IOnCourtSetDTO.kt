/*
 * Decodes one set's serialized on-court state and converts it, through map, into the IOnCourtSet
 * entity, mapping nested game and point DTOs along the way.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtSet
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a payload missing any key still decodes, and the absent value
 * stays null in the entity.
 */
@Serializable
data class IOnCourtSetDTO(
    val Games: IOnCourtSetGamesDTO? = null,
    val TiebreakPoints: IOnCourtPointsDTO? = null,
    val SuperTiebreakPoints: IOnCourtPointsDTO? = null,
    val IsOnSuperTiebreakSet: Boolean? = null,
    val IsOnTiebreak: Boolean? = null,
    val SetNumber: Int? = null,
    val Winner: Int? = null,
    val IsOngoing: Boolean? = null
): KMMMappable<IOnCourtSet> {
    /**
     * Nested DTOs are mapped only when present. Arguments are positional, so their order must
     * match IOnCourtSet's constructor parameters.
     */
    override fun map(): IOnCourtSet = IOnCourtSet(
        Games?.map(),
        TiebreakPoints?.map(),
        SuperTiebreakPoints?.map(),
        IsOnSuperTiebreakSet,
        IsOnTiebreak,
        SetNumber,
        Winner,
        IsOngoing
    )
}
