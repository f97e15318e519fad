/*
 * Records a Starting task event for a live court, then asks bcUseCases for the named schedule, in
 * that order, with both calls keyed by ids from the SignalR context.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.entities.broadcastcenter.ScheduledTaskEventType
import com.aldevia.common.entities.broadcastcenter.serverdata.BCEvent
import com.aldevia.common.extensions.validateAndParse
import com.soywiz.klock.DateFormat

suspend fun BroadcastCenterCommunicationUseCase.addStartingEventAndSchedule(
        message: SignalRMessage<ContextClass.ContextScheduleId>) {
    val tempTimeStamp = DateFormat.validateAndParse(message.timeStamp).utc.unixMillisLong
    // A missing court or schedule id falls back to -1 instead of skipping the calls, so both calls
    // still run.
    bcUseCases.addTaskEventType(
        message.context.liveCourtId ?: -1,
        BCEvent(tempTimeStamp, ScheduledTaskEventType.Starting)
    )
    bcUseCases.getSchedule(message.context.liveCourtId ?: -1, message.context.scheduleId ?: -1)
}
