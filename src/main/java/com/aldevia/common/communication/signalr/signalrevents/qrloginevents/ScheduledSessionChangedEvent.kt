/*
 * Serializable event that supplies the base broadcast-center fields and adds a schedule id.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import kotlinx.serialization.Serializable

/**
 * With no SerialName annotations, JSON keys must match property names exactly, and every field is
 * required.
 */
@Serializable
data class ScheduledSessionChangedEvent(
    override val type: BroadcastCenterMessageType,
    override val liveCourtId: Int,
    override val timeStamp: String,
    val scheduleId: Int
) : BaseBroadcastCenterEvent()
