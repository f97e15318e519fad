/*
 * A lock or unlock notification whose overridden ID returns the mobile station ID, copied into iD
 * at construction.
 */
package com.aldevia.common.communication.signalr.signalrevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LockUnlockEvent(
		@SerialName("ContextId")
		private val contextId: String? = null,
		@SerialName("MobileStationId")
		val stationId: Long = 0L
) : BaseSignalREvent() {
	private val iD: Long = stationId

	override val ID: Long
		 get() = iD
}
