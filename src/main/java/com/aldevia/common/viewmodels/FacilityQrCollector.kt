/*
 * Two FlowCollectors that react to each emitted FacilityQr by driving a view model.
 * FacilityQrCollector passes every qr on to QrLoginSettingsViewModel.operateWithFacilityFlow, with
 * an AutoCoach id attached only when the user is a club manager and the lookup succeeds with data.
 * SmartCourtsFacilityQrCollector stores a qr that carries settings in SmartCourtsViewModel, builds
 * the court filter if none exists yet, and initialises the related facility data. A qr without
 * settings instead triggers schedule and wizard loading for the cached facility qr.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.networking.Response
import com.aldevia.common.util.SmartCourtFilterImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for FacilityQr which checks if club manager to fetch AutoCoach id
 * before calling operateWithFacilityFlow.
 */
internal class FacilityQrCollector(
    private val viewModel: QrLoginSettingsViewModel,
    private val facilityId: Int,
    private val smartCourtIds: IntArray,
    private val isEditMode: Boolean,
) : FlowCollector<FacilityQr> {
    override suspend fun emit(facilityQr: FacilityQr) {
        // Only club managers get an autocoach fetched
        if (!viewModel.userRepository.isClubManager()) {
            viewModel.operateWithFacilityFlow(
                facilityQr = facilityQr,
                facilityId = facilityId,
                smartCourtIds = smartCourtIds,
                isEditMode = isEditMode,
                autoCoach = null
            )
            return
        }
        val response = viewModel.useCases.getAutoCoachId()
        // A failed response or a success with null data falls back to autoCoach = null, so each
        // emission still reaches operateWithFacilityFlow exactly once.
        if (response is Response.Success && response.data != null) {
            viewModel.operateWithFacilityFlow(
                facilityQr = facilityQr,
                facilityId = facilityId,
                smartCourtIds = smartCourtIds,
                isEditMode = isEditMode,
                autoCoach = response.data
            )
        } else {
            viewModel.operateWithFacilityFlow(
                facilityQr = facilityQr,
                facilityId = facilityId,
                smartCourtIds = smartCourtIds,
                isEditMode = isEditMode,
                autoCoach = null
            )
        }
    }
}

/**
 * Handles incoming facility qr.
 */
internal class SmartCourtsFacilityQrCollector(
    private val viewModel: SmartCourtsViewModel,
    private val facilityId: Int
) : FlowCollector<FacilityQr> {
    override suspend fun emit(value: FacilityQr) {
        if (value.settings != null) {
            viewModel.facilityQrMutable.value = value
            // Built once from the first qr with settings; later qrs leave it unchanged. It must
            // exist before initRelatedFacilityData counts the courts with it.
            if (viewModel.smartCourtFilter == null) {
                viewModel.smartCourtFilter = SmartCourtFilterImpl(
                    viewModel.userRepository.getUserId(),
                    value
                )
            }
            viewModel.initRelatedFacilityData(value)
        } else {
            // Takes the first replayed value of this facility's flow rather than the incoming qr;
            // nothing is loaded if the flow is missing or its replay cache is empty.
            val facilityQr = viewModel.useCases
                .getFacilityFlowById(facilityId)?.replayCache?.firstOrNull()
            if (facilityQr != null) {
                viewModel.useCases.loadSchedulesAndWizards(facilityQr)
            }
        }
    }
}
