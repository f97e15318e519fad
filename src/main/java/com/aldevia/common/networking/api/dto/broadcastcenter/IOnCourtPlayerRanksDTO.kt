/*
 * Deserializes a player's two optional rank numbers and converts them into the IOnCourtPlayerRanks
 * entity through map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPlayerRanks
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class IOnCourtPlayerRanksDTO(
	val AtpSingles: Int? = null,
	val TournamentSingles: Int? = null
) : KMMMappable<IOnCourtPlayerRanks> {
	override fun map(): IOnCourtPlayerRanks {

		// Arguments are positional, so AtpSingles must stay first; null ranks pass through
		// unchanged.
		return IOnCourtPlayerRanks(
			AtpSingles,
			TournamentSingles
		)
	}
}
