/*
 * Serializable event message that carries a new OperationalState together with the type,
 * liveCourtId and timeStamp fields required by BaseBroadcastCenterEvent.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import com.aldevia.common.entities.OperationalState
import kotlinx.serialization.Serializable

@Serializable
internal data class OperationalStateChangedEvent(
    override val type: BroadcastCenterMessageType,
    override val liveCourtId: Int,
    override val timeStamp: String,
    val operationalState: OperationalState
) : BaseBroadcastCenterEvent()
