/*
 * Holds broadcasting and recording settings as decoded by kotlinx.serialization, with every field
 * nullable so absent keys are tolerated. Calling map() builds the matching domain entity, passing
 * the four duration strings through toTimeMillis and copying all other values unchanged.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.broadcastcenter.serverdata.BCBroadcastingAndRecording
import com.aldevia.common.extensions.toTimeMillis
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class BCBroadcastingAndRecordingDTO(
	val activityPatchingTimeout: String?,
	val defaultType: Int?,
	val hasPremiumLiveStreaming: Boolean?,
	val maxSessionLength: String?,
	val minSessionLength: String?,
	val stationServiceTime: String?,
	val useOnlyPremiumBroadcasting: Boolean?,
	val useOnlyPremiumVideoOnDemand: Boolean?,
	val videoOnDemandEnabled: Boolean?,
	val videoOnDemandMaxDurationInSeconds: Int?,
	val videoOnDemandMinDurationInSeconds: Int?,
	val videoOnDemandSupported: Boolean?,
	val videoOnDemandToggleableType: Boolean?
) : KMMMappable<BCBroadcastingAndRecording> {
	override fun map(): BCBroadcastingAndRecording {
		// Arguments are positional, so their order must track the entity's constructor. The safe
		// calls keep a null string null instead of converting it, and the two video-on-demand
		// second counts stay Ints without conversion.
		return BCBroadcastingAndRecording(
			activityPatchingTimeout?.toTimeMillis(),
			defaultType,
			hasPremiumLiveStreaming,
			maxSessionLength?.toTimeMillis(),
			minSessionLength?.toTimeMillis(),
			stationServiceTime?.toTimeMillis(),
			useOnlyPremiumBroadcasting,
			useOnlyPremiumVideoOnDemand,
			videoOnDemandEnabled,
			videoOnDemandMaxDurationInSeconds,
			videoOnDemandMinDurationInSeconds,
			videoOnDemandSupported,
			videoOnDemandToggleableType
		)
	}
}
