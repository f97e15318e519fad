/*
 * Records a RecordingInactive task event for a live court from a SignalR session message, using
 * the message time converted to UTC milliseconds.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCEvent
import com.aldevia.common.extensions.validateAndParse
import com.soywiz.klock.DateFormat

suspend fun BroadcastCenterCommunicationUseCase.addRecordingInactiveEvent(
        message: SignalRMessage<ContextClass.ContextSessionStartTime>) {
    // The context timestamp only decides whether the event is added at all; the event time itself
    // comes from message.timeStamp.
    message.context.timeStamp?.let {
        val tempTimeStamp = DateFormat.validateAndParse(message.timeStamp).utc.unixMillisLong
        bcUseCases.addTaskEventType(
            message.context.liveCourtId, BCEvent(tempTimeStamp, ScheduledTaskEventType.RecordingInactive)
        )
    }
}
