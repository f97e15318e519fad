/*
 * Serializable broadcast-center event that carries a connectivity state alongside the type, court
 * id and timestamp it overrides from the base event.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import com.aldevia.common.entities.ConnectivityState
import kotlinx.serialization.Serializable

@Serializable
data class ConnectivityStateChangedEvent(
    override val type: BroadcastCenterMessageType,
    override val liveCourtId: Int,
    override val timeStamp: String,
    val connectivityState: ConnectivityState
) : BaseBroadcastCenterEvent()
