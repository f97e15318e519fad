/*
 * Publishes camera settings only when their live court id matches this collector's court; null or
 * mismatched emissions are dropped. firstFetching is cleared after every emission, matching or
 * not.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import java.util.ConcurrentModificationException
import kotlinx.coroutines.flow.FlowCollector

internal class LoadSettingsCollector(
    private val mobileCourtId: Int,
    private val viewModel: BroadcastSmartCourtExpandedViewModel
) : FlowCollector<NewGoMobileCameraSettings?> {
    override suspend fun emit(value: NewGoMobileCameraSettings?) {
        // A null value gives a null id, which never equals the Long, so it is skipped.
        if (value?.liveCourtId == mobileCourtId.toLong()) {
            viewModel.latestValidSettings = value
            viewModel.latestValidSettings?.let {
                try {
                    viewModel.latestValidSettings?.let { viewModel.aimingSettingsLiveMutable.value = it }
                } catch (ex: ConcurrentModificationException) {
                    ex.printStackTrace()
                }
            }
        }
        viewModel.firstFetching = false
    }
}
