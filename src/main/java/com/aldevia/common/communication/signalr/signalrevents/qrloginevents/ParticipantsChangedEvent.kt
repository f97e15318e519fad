/*
 * Serializable event message that carries a userId together with the type, liveCourtId and
 * timeStamp fields declared by BaseBroadcastCenterEvent.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import kotlinx.serialization.Serializable

@Serializable
internal data class ParticipantsChangedEvent(
    override val type: BroadcastCenterMessageType,
    override val liveCourtId: Int,
    override val timeStamp: String,
    val userId : Int
) : BaseBroadcastCenterEvent()
