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

    // The `!!` throws if getFromId returns null for the type id, which ends the handler before any
    // notification is added.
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

    // Only the id, type, court, priority and message fields are carried into the common
    // notification.
    bcUseCases.addNotifications(
        CommonNotification(
            id = notification.id,
            type = when (notification.type.type) {
                // The branches compare against constants from three different types. Any value not
                // listed here, including other GoMobileNotificationType entries, maps to NONE.
                GoMobileNotificationType.BatteryLow -> CommonNotification.CommonType.BATTERY_LOW
                GoMobileNotificationType.BatteryEnding -> CommonNotification.CommonType.BATTERY_ENDING
                GoMobileNotificationType.BatteryEnded -> CommonNotification.CommonType.BATTERY_ENDED
                GoMobileNotificationType.InternetLow -> CommonNotification.CommonType.INTERNET_LOW
                GoMobileNotificationType.InternetNone -> CommonNotification.CommonType.INTERNET_NONE
                GoMobileNotificationType.CameraMoving -> CommonNotification.CommonType.CAMERA_MOVING
                GoMobileNotificationType.StreamingFailed -> CommonNotification.CommonType.STREAMING_FAILED
                SessionStartWarningType.IMMEDIATE_SUCCEED -> CommonNotification.CommonType.IMMEDIATE_SUCCEED
                SessionStartWarningType.IMMEDIATE_FAILED -> CommonNotification.CommonType.IMMEDIATE_FAILED
                SessionStartWarningType.SCHEDULED_SUCCEED -> CommonNotification.CommonType.SCHEDULED_SUCCEED
                SessionStartWarningType.SCHEDULED_FAILED -> CommonNotification.CommonType.SCHEDULED_FAILED
                HighlightsType.HIGHLIGHT_CREATED -> CommonNotification.CommonType.HIGHLIGHT_CREATED
                else -> CommonNotification.CommonType.NONE
            },
            liveCourtId = notification.liveCourtId,
            priorityLevel = notification.priorityLevel,
            message = notification.message
        )
    )
}
