/*
 * Records a StreamingInactive task event for the court named in a broadcast scenario state
 * message, time-stamped from the message in UTC milliseconds.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCEvent
import com.aldevia.common.extensions.validateAndParse
import com.soywiz.klock.DateFormat

suspend fun BroadcastCenterCommunicationUseCase.addStreamingInactiveEvent(
        message: SignalRMessage<ContextClass.ContextBroadcastScenarioState>) {
    // Unlike the recording handlers, no timestamp check guards this step, so the message timestamp
    // is parsed every time before the event is added.
    val tempTimeStamp = DateFormat.validateAndParse(message.timeStamp).utc.unixMillisLong
    bcUseCases.addTaskEventType(
        message.context.liveCourtId, BCEvent(tempTimeStamp, ScheduledTaskEventType.StreamingInactive)
    )
}
