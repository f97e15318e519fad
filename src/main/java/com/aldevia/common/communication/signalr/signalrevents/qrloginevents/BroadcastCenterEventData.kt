/*
 * Holds the payload of a broadcast-center event as a kotlinx-serializable data class, nesting
 * participant, schedule and scenario-state objects that must themselves be serializable.
 */
package com.aldevia.common.communication.signalr.signalrevents.qrloginevents

import com.aldevia.common.communication.signalr.signalrevents.items.ParticipatorEventDTO
import com.aldevia.common.communication.signalr.signalrevents.items.SmartCourtScheduleEventDTO
import com.aldevia.common.entities.BroadcastScenarioState
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when a key is absent; property names serve
 * as the serialized keys, so incoming keys must match this capitalized spelling exactly.
 */
@Serializable
data class BroadcastCenterEventData(
    val LiveCourtId: Int? = null,
    val State:String? = null,
    val OperationState:String? = null,
    val ScheduleId:Int? = null,
    val UserId:Int? = null,
    val Participant:ParticipatorEventDTO? = null,
    val Schedule:SmartCourtScheduleEventDTO? = null,
    val ScenarioEvent: BroadcastScenarioState? = null,
    val QrVideoPlayerHashCode: String? = null,
)
