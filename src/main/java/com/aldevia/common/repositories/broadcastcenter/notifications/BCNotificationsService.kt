/*
 * Declares a notification store with two streams: a shared flow of whole notification lists and a
 * state flow of the latest camera aiming settings. The list changes through suspending add, bulk
 * add, remove and clear calls. The aiming settings are set without suspending.
 */
package com.aldevia.common.repositories.broadcastcenter.notifications

import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface BCNotificationsService {
    suspend fun addNotifications(notification: CommonNotification)
    suspend fun addNotificationList(events: List<CommonNotification>)
    suspend fun cleanNotifications()
    suspend fun removeNotification(notification: CommonNotification)
    val notificationsFlow: SharedFlow<List<CommonNotification>>

    fun setAimingSettingsNotification(aimingSettings: NewGoMobileCameraSettings)
    val aimingSettingsNotificationFlow: StateFlow<NewGoMobileCameraSettings?>
}
