/*
 * Keeps the current notification list as the single replayed value of a shared flow. Each mutator
 * copies that list (or starts empty), edits it, re-sorts it and emits a fresh copy. A separate
 * state flow holds only the latest camera aiming settings and starts at null.
 */
package com.aldevia.common.repositories.broadcastcenter.notifications

import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CommonNotification.CommonType.BATTERY_ENDED
import com.aldevia.common.entities.CommonNotification.CommonType.BATTERY_ENDING
import com.aldevia.common.entities.CommonNotification.CommonType.BATTERY_LOW
import com.aldevia.common.entities.CommonNotification.CommonType.INTERNET_LOW
import com.aldevia.common.entities.CommonNotification.CommonType.INTERNET_NONE
import com.aldevia.common.entities.CommonNotification.CommonType.STREAMING_FAILED
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class BCNotificationsServiceImpl :
    BCNotificationsService {
    /**
     * With replay 1, replayCache holds the last emitted list, which the add and remove calls read
     * as the current state. New collectors get that list at once. Before the first emit the cache
     * is empty.
     */
    private val _notificationsFlow: MutableSharedFlow<List<CommonNotification>> =
        MutableSharedFlow(replay = 1)
    private val latestCameraAimingSettingsFlow = MutableStateFlow<NewGoMobileCameraSettings?>(null)

    /**
     * Builds the list only from the given events and ignores what is replayed, so the emitted list
     * replaces the whole state. Events are folded in order, so a later event can evict an earlier
     * one for the same court.
     */
    override suspend fun addNotificationList(events: List<CommonNotification>) {
        val currentEvents: MutableList<CommonNotification> = mutableListOf()
        events.forEach { addKeepingPriority(currentEvents, it) }
        _notificationsFlow.emit(currentEvents.toList())
    }

    override
    suspend fun addNotifications(notification: CommonNotification) {
        // Works on a copy, so the replayed list is never edited in place.
        val currentEvents =
            _notificationsFlow.replayCache.firstOrNull()?.toMutableList() ?: mutableListOf()

        addKeepingPriority(currentEvents, notification)
        _notificationsFlow.emit(currentEvents.toList())
    }

    override suspend fun cleanNotifications() {
        _notificationsFlow.emit(emptyList())
    }

    override val notificationsFlow: SharedFlow<List<CommonNotification>>
        get() = _notificationsFlow

    override suspend fun removeNotification(notification: CommonNotification) {
        val currentEvents =
            _notificationsFlow.replayCache.firstOrNull()?.toMutableList() ?: mutableListOf()
        // Removes only the first element equal to the argument. If nothing matches, the list is
        // still re-sorted and re-emitted.
        currentEvents.remove(notification)
        // NOTE: the bigger the priority level, with the highest eventId go first
        currentEvents.sortWith(compareBy({ -it.priorityLevel }, { -it.eventId }))

        _notificationsFlow.emit(currentEvents.toList())
    }

    override
    fun setAimingSettingsNotification(aimingSettings: NewGoMobileCameraSettings) {
        // A StateFlow keeps only the latest value and does not notify collectors when the new
        // value equals the current one.
        latestCameraAimingSettingsFlow.value = aimingSettings
    }

    override
    val aimingSettingsNotificationFlow: StateFlow<NewGoMobileCameraSettings?>
        get() = latestCameraAimingSettingsFlow

    private fun addKeepingPriority(currentList: MutableList<CommonNotification>, newEvent: CommonNotification) {
        // Only one battery event per court should be in, the new one replaces the old ones
        currentList.removeAll { newEvent.type.hasBatteryEvent() && it.liveCourtId == newEvent.liveCourtId }

        // Only one internet event per court should be in, the new one replaces the old ones
        currentList.removeAll { newEvent.type.hasInternetEvent() && it.liveCourtId == newEvent.liveCourtId }

        // Camera moving events of the same court are dropped
        currentList.removeAll { it.type == CommonNotification.CommonType.CAMERA_MOVING && it.liveCourtId == newEvent.liveCourtId }

        // Position comes from the sort, not from arrival. For example, a list of (priority 3, id
        // 2) and (1, 5), plus a new (3, 7), sorts to (3, 7), (3, 2), (1, 5).
        currentList.add(newEvent)

        // NOTE: the bigger the priority level, with the highest eventId go first
        currentList.sortWith(compareBy({ -it.priorityLevel }, { -it.eventId }))
    }

    private fun CommonNotification.CommonType.hasBatteryEvent(): Boolean =
        this == BATTERY_ENDED || this == BATTERY_ENDING || this == BATTERY_LOW

    /**
     * STREAMING_FAILED is grouped with the internet types, so a new one triggers the same
     * per-court removal as INTERNET_LOW and INTERNET_NONE.
     */
    private fun CommonNotification.CommonType.hasInternetEvent(): Boolean =
        this == INTERNET_LOW || this == INTERNET_NONE || this == STREAMING_FAILED
}
