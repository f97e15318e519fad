/*
 * Holds one side's team fields, each nullable with a null default so missing keys still decode,
 * and passes them unchanged to IOnCourtTeamsDataDetails.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtTeamsDataDetails
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtTeamsDataDetailsDTO(
    val Id: Int? = null,
    val Name: String? = null,
    val DisplayName: String? = null,
    val Type: Int? = null
) : KMMMappable<IOnCourtTeamsDataDetails> {
    override fun map(): IOnCourtTeamsDataDetails {
        // Positional arguments must follow the entity constructor's parameter order.
        return IOnCourtTeamsDataDetails(Id, Name, DisplayName, Type)
    }
}
