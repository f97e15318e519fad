package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import kotlinx.serialization.Serializable

/**
 * Fields every broadcast center event carries.
 */
@Serializable
abstract class BaseBroadcastCenterEvent {
    abstract val type: BroadcastCenterMessageType
    abstract val liveCourtId: Int
    abstract val timeStamp: String
}
