/*
 * Serializable broadcast-center event that adds a userId to the base type, liveCourtId and
 * timeStamp fields.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import kotlinx.serialization.Serializable

@Serializable
data class SessionUpdateEvent(
    override val type: BroadcastCenterMessageType,
    override val liveCourtId: Int,
    override val timeStamp: String,
    val userId: Int,
) : BaseBroadcastCenterEvent()
