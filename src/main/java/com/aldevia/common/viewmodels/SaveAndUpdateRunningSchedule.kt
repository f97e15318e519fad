/*
 * Extension on the step-two view model that sends the running-schedule update for one schedule id
 * and then opens the expanded court screen, with the loading state on around both steps.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.qrlogin.SmartCourtSchedule
import com.aldevia.common.entities.qrlogin.UpdateScheduleModel
import com.aldevia.common.viewmodels.BroadcastSettingsStep2ViewModel.NavigationEvents

internal suspend fun BroadcastSettingsStep2ViewModel.saveAndUpdateRunningSchedule(
    updateModel: UpdateScheduleModel,
    schedule: SmartCourtSchedule,
    firstSmartCourt: BCActualSmartCourt
) {
    setLoadingState(true)
    updateRunningScheduleRequest(updateModel, schedule.id)
    // The target screen is chosen by the first court's admin mobile station id, and loading is
    // cleared only after this navigation call returns.
    navigate(NavigationEvents.OpenExpandedCourtScreenEvent(firstSmartCourt.adminMobileStationId))
    setLoadingState(false)
}
