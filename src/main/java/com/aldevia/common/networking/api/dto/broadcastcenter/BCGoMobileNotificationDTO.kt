/*
 * Turns a serialized broadcast-center notification payload into the BCGoMobileNotification entity.
 * The outer map() calls the nested type and dismissal DTOs' own map(), so one call converts the
 * whole tree.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import com.aldevia.common.entities.BCGoMobileNotification
import com.aldevia.common.networking.KMMMappable
import com.aldevia.common.repositories.broadcastcenter.notifications.GoMobileNotificationType
import kotlinx.serialization.Serializable

@Serializable
data class BCGoMobileNotificationDTO(
    val id: Long,
    val type: NotificationTypeDTO,
    val liveCourtId: Long,
    val priorityLevel: Long,
    val message: String,
    val createdBy: Int?,
    val dismissed: DismissedModelDTO?
) : KMMMappable<BCGoMobileNotification> {
    /**
     * A null dismissed stays null, so only notifications that carry a dismissal get a
     * DismissedModel.
     */
    override fun map(): BCGoMobileNotification = BCGoMobileNotification(
        id = id,
        type = type.map(),
        liveCourtId = liveCourtId,
        priorityLevel = priorityLevel,
        message = message,
        createdBy = createdBy,
        dismissed = dismissed?.map()
    )

    @Serializable
    data class NotificationTypeDTO(
        val id: Long,
        val name: String,
    ) : KMMMappable<BCGoMobileNotification.NotificationType> {
        // The resolved type comes only from id through GoMobileNotificationType.getFromId. The
        // name is copied unchanged and is not used to choose it.
        override fun map(): BCGoMobileNotification.NotificationType =
            BCGoMobileNotification.NotificationType(
                id = id,
                name = name,
                type =  GoMobileNotificationType.getFromId(id)
            )
    }

    @Serializable
    data class DismissedModelDTO(
        val dismissedBy: Long,
        val dismissedAt: String
    ) : KMMMappable<BCGoMobileNotification.DismissedModel> {
        /**
         * dismissedAt is passed on as the raw string, with no date parsing here.
         */
        override fun map(): BCGoMobileNotification.DismissedModel =
            BCGoMobileNotification.DismissedModel(
                dismissedBy = dismissedBy,
                dismissedAt = dismissedAt
            )

    }
}
