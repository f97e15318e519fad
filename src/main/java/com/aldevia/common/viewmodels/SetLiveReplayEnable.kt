/*
 * Turns a broadcast-center service on or off only when its angle status is ready to start or
 * offline, then clears the model's loading state.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.BCAngleStatusInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService

suspend fun setLiveReplayEnableAndReport(service: BCAngleStatusInfo, model: BroadcastSmartCourtExpandedViewModel, isEnabled: Boolean, serviceId: Int) {
    when (service) {
        is BCAngleStatusInfo.ReadyToStart,
        is BCAngleStatusInfo.Offline -> {
            // The use case expects a disabled flag, so isEnabled is inverted. If the court angle
            // is not a BCService, the cast throws and the loading state below is not cleared.
            model.bcUseCases.setBroadcastCenterServicesDisabled(
                !isEnabled,
                serviceId.toLong(),
                service.courtAngle as BCService
            )

            model.setLoadingState(false)
        }

        else -> {
            model.setLoadingState(false)
        }

    }
}
