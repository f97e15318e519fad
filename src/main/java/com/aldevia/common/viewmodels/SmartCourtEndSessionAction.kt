/*
 * Stops a schedule's bundle through the stop use case with its id, keeping the loading state on
 * while the call runs.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.qrlogin.SmartCourtSchedule

internal class SmartCourtEndSessionAction(
    private val viewModel: SmartCourtsViewModel,
    private val schedule: SmartCourtSchedule
) {
    suspend fun run() {
        viewModel.setLoadingState(true)
        viewModel.useCases.makeBundleStop(schedule.id)
        viewModel.setLoadingState(false)
    }
}
