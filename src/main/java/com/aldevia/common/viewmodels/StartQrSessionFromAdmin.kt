/*
 * Starts QR login sessions for the chosen smart courts on the admin's behalf, then sends the user
 * back to where input began. It builds admin QR settings from the view model's facility QR state
 * and court settings, wraps them with the courts in an activity creation model, and hands that to
 * QrLoginStartUseCase. Every exit ends with the same choice: the first smart court's expanded
 * screen if SmartCourtExpandedScreen is the input screen, else the courts list.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCSettingsInputScreen
import com.aldevia.common.entities.qrlogin.ActivityCreationModel
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.usecases.QrLoginStartUseCase

/**
 * smartCourts must hold at least one entry whenever the input screen is the expanded one, because
 * its first element supplies the station id.
 */
internal suspend fun startQrSessionFromAdmin(
    model: BroadcastSettingsSummaryViewModel,
    qrToBeStarted: List<SmartCourt>,
    smartCourts: List<BCActualSmartCourt>
) {
    // With no courts selected there is nothing to start, so it navigates back at once without
    // calling the QR use cases.
    if (qrToBeStarted.isEmpty()) {
        if (model.bcUseCases.getInputScreen() == BCSettingsInputScreen.SmartCourtExpandedScreen)
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenExpandedCourtScreenEvent(smartCourts[0].adminMobileStationId))
        else
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenCourtsListScreenEvent)
        return
    }


    val courtSettings = model.qrLoginUseCases.createAdminQrSettings(
        model.facilityQrLiveMutable.value,
        model.courtSettings
    )

    // A null result means admin QR settings could not be built, so no session is attempted.
    if (courtSettings == null) {
        if (model.bcUseCases.getInputScreen() == BCSettingsInputScreen.SmartCourtExpandedScreen)
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenExpandedCourtScreenEvent(smartCourts[0].adminMobileStationId))
        else
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenCourtsListScreenEvent)
        return
    }

    // A missing facility state gives userId -1, and the spread passes each selected court as a
    // separate vararg element.
    val activityModel = ActivityCreationModel.generateCreationModel(
        model.facilityQrLiveMutable.value?.userId ?: -1,
        courtSettings,
        *qrToBeStarted.toTypedArray()
    )


    // The sixth parameter keeps its default value
    val startResult = QrLoginStartUseCase(model.qrLoginUseCases, model.userRepository).start(
        activityModel,
        model.facilityQrLiveMutable.value?.settings?.dailyActivityTerminationTime,
        model.facilityQrLiveMutable.value?.settings?.morningActivityStartUpTime,
        model.facilityQrLiveMutable.value?.settings?.timeZone,
        model.utilsRepository,
        minimumDuration = model.facilityQrLiveMutable.value?.settings?.minSessionLength ?: 0,
        serviceTime = model.facilityQrLiveMutable.value?.settings?.stationServiceTime ?: 0
    )

    // Both branches navigate the same way, so the start result does not change where the user
    // lands. Above, a missing minSessionLength or stationServiceTime was passed as 0.
    if (startResult is QrLoginStartUseCase.StartResult.Success) {
        if (model.bcUseCases.getInputScreen() == BCSettingsInputScreen.SmartCourtExpandedScreen)
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenExpandedCourtScreenEvent(smartCourts[0].adminMobileStationId))
        else
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenCourtsListScreenEvent)
    } else {
        if (model.bcUseCases.getInputScreen() == BCSettingsInputScreen.SmartCourtExpandedScreen)
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenExpandedCourtScreenEvent(smartCourts[0].adminMobileStationId))
        else
            model.navigate(BroadcastSettingsSummaryViewModel.NavigationEvents.OpenCourtsListScreenEvent)
    }
}
