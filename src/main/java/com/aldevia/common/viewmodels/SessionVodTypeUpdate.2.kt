package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.VODPayTypeCommon

private class SessionVodTypeUpdate(private val vodType: VODPayTypeCommon) : (SmartCourtSettings) -> SmartCourtSettings {
    /**
     * Only vodPayType changes; the remaining settings are copied from the input.
     */
    override fun invoke(settingsIn: SmartCourtSettings) = settingsIn.copy(vodPayType = vodType)
}
