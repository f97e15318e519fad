/*
 * Describes a live-streaming start or stop notification, decoded by kotlinx.serialization from
 * PascalCase keys; equality and hashing use only the HashCode string, so events differing in
 * action or IDs still compare equal.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LiveStreamingEvent {
		@SerialName("LivestreamingAction")
		var action: LiveStreamingAction? = null
			private set
		/**
		 * A null HashCode reads back as an empty string, so equals and hashCode never handle null.
		 */
		@SerialName("HashCode")
		var hashCode: String? = null
			get() = field ?: ""
			private set
		@SerialName("VideoPlayerId")
		var playerID: Long = 0
			private set
		@SerialName("CourtId")
		var courtID: Long = 0
			private set
		@SerialName("StationId")
		var stationID: Long = 0
			private set
		@SerialName("FacilityId")
		var facilityID: Long = 0
			private set

	enum class LiveStreamingAction {
		STARTED,
		STOPPED;
	}

	override fun equals(other: Any?): Boolean {
		if (other == null || (other is LiveStreamingEvent).not()) return false
		return ((other as? LiveStreamingEvent)?.hashCode == hashCode)
	}

	override fun hashCode(): Int {
		// Derived from the same HashCode string that equals compares.
		return this.hashCode.hashCode()
	}
}
