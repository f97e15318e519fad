/*
 * Holds a tournament record decoded by kotlinx.serialization, all fields nullable, and converts it
 * to the BCTournament entity via map.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCTournament
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCTournamentDTO(
	val backgroundUrl: String?,
	val creationTime: String?,
	val description: String?,
	val endTime: String?,
	val facilityId: Int?,
	val id: Int?,
	val isDeleted: Boolean?,
	val logoUrl: String?,
	val startTime: String?,
	val title: String?
): KMMMappable<BCTournament> {
	/**
	 * Arguments are positional, so reordering either parameter list silently swaps same-typed
	 * String fields.
	 */
	override fun map() = BCTournament(
		backgroundUrl,
		creationTime,
		description,
		endTime,
		facilityId,
		id,
		isDeleted,
		logoUrl,
		startTime,
		title)
}
