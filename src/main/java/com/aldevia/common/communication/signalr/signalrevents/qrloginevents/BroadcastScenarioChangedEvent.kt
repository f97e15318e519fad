/*
 * Serializable broadcast-center event that adds a schedule id to the message type, court id and
 * timestamp it overrides from the shared base event.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastScenarioChangedEvent(
    override val type: BroadcastCenterMessageType,
    override val liveCourtId: Int,
    override val timeStamp: String,
    val scheduleId: Int
) : BaseBroadcastCenterEvent()
