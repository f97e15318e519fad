/*
 * Immutable pairing of a court id with a GoMobileNotificationType, compared by value.
 */
package com.aldevia.common.repositories.broadcastcenter.notifications

internal data class GoMobileNotification(
    val liveCourtId: Long,
    val type: GoMobileNotificationType
)
