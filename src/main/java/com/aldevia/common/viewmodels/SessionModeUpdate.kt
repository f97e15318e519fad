/*
 * Two function objects set the session name and sport session type together in a copy of court
 * settings: one works on broadcast settings, the other on plain smart-court settings.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.SportSessionType
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings

internal class SessionModeUpdate(private val name: String?, private val sessionMode: SportSessionType) :
    (BCSmartCourtSettings) -> BCSmartCourtSettings {
    override fun invoke(it: BCSmartCourtSettings): BCSmartCourtSettings {
        // A null name is stored as an empty string, so the broadcast settings never get a null
        // session name.
        return it.copy(sessionName = name.orEmpty(), sessionMode = sessionMode)
    }
}

/**
 * Takes a non-null name and passes it through unchanged.
 */
internal class SmartCourtSessionModeUpdate(
    private val name: String,
    private val sessionMode: SportSessionType,
) : (SmartCourtSettings) -> SmartCourtSettings {
    override fun invoke(settingsOrigin: SmartCourtSettings) =
        settingsOrigin.copy(sessionName = name, sessionMode = sessionMode)
}
