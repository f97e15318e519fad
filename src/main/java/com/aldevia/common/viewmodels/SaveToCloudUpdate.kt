/*
 * Returns a copy of the given broadcast court settings with only the save-to-cloud flag set to the
 * constructor value.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings

internal class SaveToCloudUpdate(private val checked: Boolean) :
    (BCSmartCourtSettings) -> BCSmartCourtSettings {
    override fun invoke(it: BCSmartCourtSettings): BCSmartCourtSettings {
        return it.copy(
            isSaveToCloudEnable = checked
        )
    }
}
