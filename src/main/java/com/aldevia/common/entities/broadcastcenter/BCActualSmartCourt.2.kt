package com.aldevia.common.entities.broadcastcenter

/**
 * Refuses only when both flags are explicitly false; null settings allow starting.
 */
fun BCActualSmartCourt.isCourtCanBeStarted(settings: BCSmartCourtSettings?) : Boolean {
    if (settings?.isLiveStreamingEnable == false && this.settings?.isAllowedSaveToCloud == false)
        return false
    return true
}
