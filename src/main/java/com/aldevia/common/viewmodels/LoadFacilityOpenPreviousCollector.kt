/*
 * Navigates back to the previous screen on every emission, whatever the emitted Boolean is.
 */
package com.aldevia.common.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class LoadFacilityOpenPreviousCollector(private val viewModel: BroadcastSmartCourtExpandedViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.navigate(BroadcastSmartCourtExpandedViewModel.NavigationEvents.OpenPreviousScreenEvent)
    }
}
