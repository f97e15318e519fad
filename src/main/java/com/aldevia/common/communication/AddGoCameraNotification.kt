/*
 * Turns a camera event from SignalR into a BCGoMobileNotification, then hands a CommonNotification
 * built from it to bcUseCases.addNotifications. The intermediate object resolves the
 * notification's kind from its numeric id, and that resolved kind picks the common type through
 * commonTypeByOther.
 */
package com.aldevia.common.communication

import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.ContextClass
import com.aldevia.common.communication.signalr.signalrevents.broadcasteventsserializer.SignalRMessage
import com.aldevia.common.entities.BCGoMobileNotification
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.broadcastcenter.HighlightsType
import com.aldevia.common.entities.broadcastcenter.SessionStartWarningType
import com.aldevia.common.repositories.broadcastcenter.notifications.GoMobileNotificationType

suspend fun BroadcastCenterCommunicationUseCase.addGoCameraNotification(
        message: SignalRMessage<ContextClass.ContextGoCameraEvent>) {

    // The last two constructor arguments are left null. The kind comes from
    // GoMobileNotificationType.getFromId, and the non-null assertion throws for an id it does not
    // know, so no notification is added in that case.
    val notification = BCGoMobileNotification(
        id = message.context.id,
        type = BCGoMobileNotification.NotificationType(
            id = message.context.type.id,
            name = message.context.type.name,
            type = GoMobileNotificationType.getFromId(message.context.type.id)!!
        ),
        liveCourtId = message.context.liveCourtId,
        priorityLevel = message.context.priorityLevel,
        message = message.context.message,
        null,
        null
    )

    bcUseCases.addNotifications(
        CommonNotification(
            eventId = notification.id,
            type = CommonNotification.CommonType.commonTypeByOther(notification.type.type),
            liveCourtId = notification.liveCourtId,
            priorityLevel = notification.priorityLevel,
            message = notification.message
        )
    )
}
