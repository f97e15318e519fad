package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings

/**
 * Replaces name and session mode together, so a null name also clears the name.
 */
internal class SessionModeUpdate(private val name: String?, private val sessionMode: SportSessionType) :
    (BCSmartCourtSettings) -> BCSmartCourtSettings {
    override fun invoke(it: BCSmartCourtSettings): BCSmartCourtSettings {
        return it.copy(name = name, sessionMode = sessionMode)
    }
}
