/*
 * Narrows incoming notifications to those for this court's GoCamera angles or its mobile court.
 * Only the first match is acted on, and only when goHasNotification returns false and the
 * notification targets the mobile court.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CommonNotification
import kotlinx.coroutines.flow.FlowCollector

internal class LoadFacilityNotificationsCollector(private val viewModel: BroadcastSmartCourtExpandedViewModel) :
    FlowCollector<List<CommonNotification>> {

    override suspend fun emit(value: List<CommonNotification>) {
        val liveCourtIds = viewModel.goCameraAnglesLiveMutable.value?.map {
            it.courtAngle.liveCourtId
        }?.toMutableList() ?: mutableListOf()

        // Added so notifications addressed to the court itself pass the filter, not only those for
        // its GoCamera angles.
        viewModel.mobileCourtId?.let {
            liveCourtIds.add(it.toInt())
        }

        val notification = value.filter {
            liveCourtIds.contains(it.liveCourtId?.toInt())
        }

        val firstNotification = notification.firstOrNull()

        if (!viewModel.goHasNotification(firstNotification)) {
            // Notifications for a GoCamera live court pass the filter but are not handled here
            // unless their id equals the mobile court id.
            if (firstNotification?.liveCourtId == viewModel.mobileCourtId) {
                viewModel.currentNotification = firstNotification
                viewModel.currentNotification?.let { viewModel.handleNotification(it) }
            }
        }
    }
}
