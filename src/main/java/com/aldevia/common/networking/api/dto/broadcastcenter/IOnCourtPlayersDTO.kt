/*
 * Deserializes four optional player slots and, in a single map() call, maps each one that is
 * present into an IOnCourtPlayers entity.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPlayers
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtPlayersDTO(
	val Player1Home: IOnCourtPlayerDTO? = null,
	val Player1Away: IOnCourtPlayerDTO? = null,
	val Player2Home: IOnCourtPlayerDTO? = null,
	val Player2Away: IOnCourtPlayerDTO? = null
) : KMMMappable<IOnCourtPlayers> {
	override fun map(): IOnCourtPlayers {

		// Each ?. keeps an absent player as null. The arguments are positional, so this order must
		// match IOnCourtPlayers.
		return IOnCourtPlayers(
			Player1Home?.map(), Player1Away?.map(), Player2Home?.map(), Player2Away?.map()
		)
	}
}
