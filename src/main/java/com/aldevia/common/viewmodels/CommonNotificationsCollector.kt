/*
 * Drives the view model from each emitted list of common notifications: an empty list hides
 * notifications, otherwise only the first item is acted on. Highlight notifications go to the
 * highlight handler. Every other type is matched by court id against the smart courts of the
 * loaded facility QR data. Before either handler runs, the notification is stored as the view
 * model's current notification.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CommonNotification
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles common notifications
 */
internal class CommonNotificationsCollector(
    private val viewModel: SmartCourtsViewModel
) : FlowCollector<List<CommonNotification>> {
    override suspend fun emit(value: List<CommonNotification>) {
        if (value.isEmpty()) {
            viewModel.navigate(SmartCourtsViewModel.NavigationEvents.HideNotifications)
        } else {
            val notification = value.firstOrNull()
                ?: return
            when (notification.type) {
                CommonNotification.CommonType.HIGHLIGHT_CREATED -> {
                    // A highlight notification without both a session id and a video id is
                    // ignored, and the current notification stays unchanged.
                    if (notification.sessionId != null &&
                        notification.videoId != null
                    ) {
                        viewModel.currentNotification = notification
                        viewModel.handleNewHighlightNotification(notification.message)
                    }
                }
                else -> {
                    // When no facility QR data is loaded, the null-safe chain skips the loop and
                    // the notification is dropped.
                    viewModel.facilityQrMutable.value?.smartCourts?.forEach { smartCourt ->
                        if (notification.liveCourtId?.equals(smartCourt.id) == true) {
                            viewModel.currentNotification = notification

                            viewModel.currentNotification?.let {
                                viewModel.handleSessionStartNotification(it)
                            }
                            return@forEach
                        }
                    }
                }
            }
        }
    }
}
