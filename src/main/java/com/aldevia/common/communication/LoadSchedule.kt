/*
 * Requests the schedule named in a SignalR message from bcUseCases, passing -1 for any court or
 * schedule id that is absent.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage

suspend fun BroadcastCenterCommunicationUseCase.loadSchedule(message: SignalRMessage<ContextClass.ContextScheduleId>) {
    bcUseCases.getSchedule(message.context.liveCourtId ?: -1, message.context.scheduleId ?: -1)
}
