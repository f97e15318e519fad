package com.aldevia.common.viewmodels

import com.aldevia.common.entities.SmartCourtSettings
import com.aldevia.common.entities.SportSessionType

private class SessionModeUpdate(
    private val name: String,
    private val sessionMode: SportSessionType,
) : (SmartCourtSettings) -> SmartCourtSettings {
    /**
     * Name and session mode always change together; every other settings field is copied
     * unchanged.
     */
    override fun invoke(settingsOrigin: SmartCourtSettings) =
        settingsOrigin.copy(name = name, sessionMode = sessionMode)
}
