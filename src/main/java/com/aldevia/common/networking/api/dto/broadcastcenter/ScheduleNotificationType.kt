/*
 * Parcelable notification-type model with nullable id and name, built by
 * ScheduleNotificationTypeDTO.map.
 */
package com.aldevia.common.networking.api.dto.broadcastcenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleNotificationType(
    val id: Int?,
    val name: String?
) : Parcelable
