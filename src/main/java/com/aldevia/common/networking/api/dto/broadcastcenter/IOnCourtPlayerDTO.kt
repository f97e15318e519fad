/*
 * Maps a serializable on-court player payload, where every field is optional, into the
 * IOnCourtPlayer entity, delegating nested objects to their own map calls.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPlayer
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so decoding tolerates absent keys.
 */
@Serializable
data class IOnCourtPlayerDTO(
    val Ids: IOnCourtPlayerIdsDTO? = null,
    val Ranks: IOnCourtPlayerRanksDTO? = null,
    val Gender: Int? = null,
    val DisplayName: String? = null,
    val FirstName: String? = null,
    val LastName: String? = null,
    val Nationality: IOnCourtPlayerNationalityDTO? = null,
    val Resident: IOnCourtPlayerNationalityDTO? = null,
) : KMMMappable<IOnCourtPlayer> {

    override fun map(): IOnCourtPlayer {
        // Arguments are positional, so their order must follow IOnCourtPlayer's constructor; null
        // nested DTOs stay null.
        return IOnCourtPlayer(
            Ids?.map(),
            Ranks?.map(),
            Gender,
            DisplayName,
            FirstName,
            LastName,
            Nationality?.map(),
            Resident?.map(),
        )
    }
}
