/*
 * Two function objects put a fixed VOD pay type into a copy of court settings: one for broadcast
 * smart-court settings, the other for plain smart-court settings, leaving every other field as it
 * was.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.VODPayTypeCommon
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings

internal class SessionVodTypeUpdate(private val vodType: VODPayTypeCommon) :
    (BCSmartCourtSettings) -> BCSmartCourtSettings {
    override fun invoke(it: BCSmartCourtSettings): BCSmartCourtSettings {
        return it.copy(vodType = vodType)
    }
}

internal class SmartCourtSessionVodTypeUpdate(private val vodType: VODPayTypeCommon) : (SmartCourtSettings) -> SmartCourtSettings {
    override fun invoke(settingsIn: SmartCourtSettings) = settingsIn.copy(vodType = vodType)
}
