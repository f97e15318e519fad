/*
 * Reacts to purchase id changes for the current court by joining its running session as a regular
 * user or as admin, depending on how long the session has run. Every non-null value ends by
 * clearing the purchase id.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.extensions.currentTimeMillis
import com.soywiz.klock.DateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles purchase id changes for the current court
 */
internal class SmartCourtJoinCollector(
    private val viewModel: SmartCourtsViewModel
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value != null) {
            // A value of -1 skips joining but still reaches the clearing step.
            if (value != -1) {
                val currentStatus = viewModel.currentCourtStatus
                if (currentStatus !is CourtActivityStatus.Running) return
                val currentTime = DateTime.currentTimeMillis()
                // Without a real start time the fallback 0 makes the window equal the current
                // time, which is past the default limit, so the admin join is used.
                val timeWindow =
                    currentTime - (currentStatus.realSessionStartTime ?: 0L)
                // falls back to 25 minutes when no settings are loaded
                val maxTimeWindow = viewModel.facilityQrMutable.value?.settings?.qrJoinStopTime
                    ?: 1500000L
                // Example: a session started 10 minutes ago gives 600000 ms, under the 1500000 ms
                // default, so a regular join. At 30 minutes (1800000 ms) it becomes an admin join.
                if (timeWindow < maxTimeWindow) {
                    val status = viewModel.currentCourtStatus
                    status?.smartCourt?.schedule?.let { schedule ->
                        viewModel.onJoinToSessionClick(
                            schedule,
                            viewModel.currentCourtStatus!!.smartCourt
                        )
                    }
                } else {
                    val status = viewModel.currentCourtStatus
                    status?.smartCourt?.schedule?.let { schedule ->
                        viewModel.onJoinToSessionAsAdminClick(
                            schedule,
                            viewModel.currentCourtStatus!!.smartCourt
                        )
                    }
                }
            }
            viewModel.useCases.clearPurchaseId()
        }
    }
}
