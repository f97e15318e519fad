/*
 * Takes each emitted list of facility courts, finds the court whose adminMobileStationId matches
 * the requested id, and pushes its derived state into the view model's live data. Every court
 * angle and service is turned into angle info with the same cached virtual machines. The services
 * are then split into three groups: QR-in-admin live replay, GoCamera angles, and everything else.
 * The first GoCamera angle picks the settings court id and the current service. Loading is
 * switched off on both the missing-court and found-court paths, after session handling.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.BCActualSmartCourt
import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.BCAngleType
import com.aldevia.common.extensions.toCourtAngleInfo
import com.aldevia.common.extensions.toCourtStatusInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LoadFacilityCourtsCollector(
    private val viewModel: BroadcastSmartCourtExpandedViewModel,
    private val smartCourtId: Int
) : FlowCollector<List<BCActualSmartCourt>> {

    override suspend fun emit(value: List<BCActualSmartCourt>) {
        val smartcourt = value.firstOrNull { it.adminMobileStationId == smartCourtId }
        // The requested smart court is not in the facility: go back to the previous screen.
        if (smartcourt == null) {
            viewModel.navigate(BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenPreviousScreenEvent)
            viewModel.setLoadingState(false)
            return
        }
        // Stored before the notifications collector runs, which adds this id to the court ids it
        // accepts.
        viewModel.mobileCourtId = smartcourt.mobileCourtId.toLong()
        viewModel.selectedSmartCourt = smartcourt
        // Fetched once and reused for the status and for every angle mapping below, so all of them
        // see the same snapshot.
        val cachedVms = viewModel.bcUseCases.getCachedVirtualMachines()
        val courtStatus = smartcourt.toCourtStatusInfo(cachedVms)
        viewModel.courtActivityStatusLiveMutable.value = courtStatus
        smartcourt.facilityQr?.let { viewModel.facilityQrLiveMutable.value = it }

        val liveReplay = smartcourt.courtServices.map {
            it.toCourtAngleInfo(smartcourt, cachedVms)
        }.filter { it.angleType == BCAngleType.QrInAdmin }
        viewModel.liveReplayServiceMutable.value = liveReplay

        // Lower priority values come first, e.g. priorities 3, 1, 2 are shown as 1, 2, 3.
        viewModel.courtAnglesListLiveMutable.value = smartcourt.courtAngles.map {
            it.toCourtAngleInfo(smartcourt, cachedVms)
        }.sortedBy { it.courtAngle.priority }

        // Services are split by angle type, so each one lands in the live replay list, the
        // GoCamera list or this list, never in two of them.
        viewModel.courtServicesListLiveMutable.value = smartcourt.courtServices.map {
            it.toCourtAngleInfo(smartcourt, cachedVms)
        }.filter {
            it.angleType != BCAngleType.GoCamera && it.angleType != BCAngleType.QrInAdmin
        }.sortedBy { it.courtAngle.priority }

        val listGoCamAngles = smartcourt.courtServices.map {
            it.toCourtAngleInfo(smartcourt, cachedVms)
        }.filter {
            it.angleType == BCAngleType.GoCamera
        }.sortedBy { it.courtAngle.priority }.ifEmpty { mutableListOf() }

        // all() is true on an empty list, so a court with no GoCamera services also resets the
        // aiming flag.
        if (listGoCamAngles.all { it is BCAngleStatusInfo.ReadyToStart })
            viewModel.isAimingStarted = false
        viewModel.goCameraAnglesLiveMutable.value = listGoCamAngles

        if (listGoCamAngles.isNotEmpty()) {
            // Left unchanged when the court has no GoCamera services, so the previous value stays
            // in place.
            viewModel.liveCourtIdForSettings =
                listGoCamAngles.firstOrNull()?.courtAngle?.liveCourtId?.toLong()
            listGoCamAngles.firstOrNull()?.let { viewModel.currentServiceLiveMutable.value = it }
        }
        // Integrations without a url add an empty entry, e.g. a first integration with no url and
        // a second with one give ", " followed by the second plugin's type name; null settings or
        // integrations give "".
        viewModel.integrationNameLiveMutable.value =
            courtStatus.smartCourt.settings?.integrations?.joinToString {
                if (it.url.isNullOrEmpty()) "" else it.pluginType.typeName
            }.orEmpty()

        viewModel.handleSessionDataByStatus(courtStatus)

        viewModel.setLoadingState(false)
    }
}
