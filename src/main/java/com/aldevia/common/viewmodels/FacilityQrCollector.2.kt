package com.aldevia.common.viewmodels

import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.util.SmartCourtFilterImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles incoming facility qr.
 */
internal class FacilityQrCollector(
    private val viewModel: SmartCourtsViewModel,
    private val facilityId: Int
) : FlowCollector<FacilityQr> {
    override suspend fun emit(value: FacilityQr) {
        if (value.settings != null) {
            viewModel.facilityQrMutable.value = value
            viewModel.initRelatedFacilityData(value)
            // Built once from the first qr with settings; later qrs leave it unchanged.
            if (viewModel.smartCourtFilter == null) {
                viewModel.smartCourtFilter = SmartCourtFilterImpl(
                    viewModel.userRepository.userId,
                    value
                )
            }
        } else {
            // Without settings, schedules reload from the cached latest qr; no flow or empty cache
            // skips this.
            val facilityQr = viewModel.useCases
                .getFacilityFlowById(facilityId)?.replayCache?.firstOrNull()
            if (facilityQr != null) {
                viewModel.useCases.loadSchedulesAndWizards(facilityQr)
            }
        }
    }
}
