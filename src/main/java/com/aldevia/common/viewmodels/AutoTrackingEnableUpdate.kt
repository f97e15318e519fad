/*
 * Returns a copy of the given broadcast court settings with only the auto-tracking flag set to the
 * constructor value.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings

internal class AutoTrackingEnableUpdate(private val checked: Boolean) :
    (BCSmartCourtSettings) -> BCSmartCourtSettings {
    override fun invoke(it: BCSmartCourtSettings): BCSmartCourtSettings {
        return it.copy(
            isAutoTrackingEnable = checked
        )
    }
}
