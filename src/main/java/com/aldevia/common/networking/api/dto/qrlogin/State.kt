/*
 * Holds the serializable wire form of a QR-login state, and map() converts it to the domain
 * qrlogin State by resolving each non-null state string through getState and copying both flags as
 * they are.
 */
package com.aldevia.common.networking.api.dto.qrlogin

import com.aldevia.common.entities.ActivityState
import com.aldevia.common.entities.ConnectivityState
import com.aldevia.common.entities.OperationalState
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

/**
 * Fields without defaults (connectivityState, operationalState) must appear in the payload, though
 * they may be null; missing flags become false, and an explicit null stays null.
 */
@Serializable
data class State(

    val connectivityState: String?,
    val operationalState: String?,
    val activityState: String? = null,
    val isBroadcasting: Boolean? = false,
    val isRecording: Boolean? = false

): KMMMappable<com.aldevia.common.entities.qrlogin.State> {
    /**
     * A null string stays null, so getState is called only for present values.
     */
    override fun map() = com.aldevia.common.entities.qrlogin.State(
        connectivityState = this.connectivityState?.let { ConnectivityState.getState(it) },
        operationalState = this.operationalState?.let { OperationalState.getState(it) },
        activityState = this.activityState?.let { ActivityState.getState(it) },
        isBroadcasting = this.isBroadcasting,
        isRecording = this.isRecording
    )
}
