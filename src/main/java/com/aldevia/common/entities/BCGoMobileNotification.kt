/*
 * Models a notification tied to a live court, with optional creator and dismissal details in
 * nested types. Because equality ignores id, message and dismissal, sets and map keys hold one
 * entry per court and type pair.
 */
package com.aldevia.common.entities

import com.aldevia.common.repositories.broadcastcenter.notifications.GoMobileNotificationType

data class BCGoMobileNotification(
    val id: Long,
    val type: NotificationType,
    val liveCourtId: Long,
    val priorityLevel: Long,
    val message: String,
    val createdBy: Int? = null,
    val dismissed: DismissedModel? = null,
) {
    // Notifications are considered the same when they share court and type id.
    override fun equals(other: Any?): Boolean {
        return if (other is BCGoMobileNotification) {
            liveCourtId == other.liveCourtId && type.id == other.type.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = liveCourtId.hashCode()
        // Mixes exactly the two fields equals compares, e.g. court 5 and type 2 give 31*5+2 = 157.
        result = 31 * result + type.id.hashCode()
        return result
    }

    data class DismissedModel(
        val dismissedBy: Long,
        val dismissedAt: String,
    )

    data class NotificationType(
        val id: Long,
        val name: String,
        val type: GoMobileNotificationType?,
    )

}
