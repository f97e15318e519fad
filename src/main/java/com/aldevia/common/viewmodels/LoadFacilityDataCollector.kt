/*
 * Collects facility QR data and merges in the auto-coach user id before publishing it. It then
 * chooses the view model's user id, sets up the smart court whose id matches smartCourtId, and
 * clears loading. The published value is read back afterwards, so later steps see the merged copy.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.qrlogin.AutoCoach
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.networking.Response

import kotlinx.coroutines.flow.FlowCollector

class LoadFacilityDataCollector(private val model: QrLoginViewModel, private val smartCourtId: Int) : FlowCollector<FacilityQr> {
    override suspend fun emit(value: FacilityQr) {
        when (val autoCoachData = model.useCases.getAutoCoachId()) {
            is Response.Success<*> -> {
                val autoCoach = autoCoachData.data as AutoCoach?
                model.facilityQrLiveMutable.value = value.copy(userId = autoCoach?.userId)
            }
            else -> {
                // Any non-success response publishes the emitted value as is, keeping its own
                // userId.
                model.facilityQrLiveMutable.value = value
            }

        }

        val newFacilityValue = model.facilityQrLiveMutable.value

        val relevantSmartCourt = newFacilityValue?.smartCourts?.firstOrNull {
            it.id == smartCourtId
        }

        //configuring user id for repository
        if (model.userRepository.isClubManager()) {
            // Club managers prefer the facility's userId and fall back to the repository id when
            // it is null.
            model.idOfUser = newFacilityValue?.userId ?: model.userRepository.getUserId()
        } else {
            model.idOfUser = model.userRepository.getUserId()
        }

        relevantSmartCourt?.let {
            model.setupSmartCourtDependencies(it)
        }

        model.setLoadingState(false)
    }

}
