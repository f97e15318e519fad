/*
 * Returns a copy of the given broadcast court settings whose livestream access level is replaced
 * by the one given at construction, with all other fields carried over.
 */
package com.aldevia.common.viewmodels

import com.aldevia.common.entities.LivestreamAccessLevel
import com.aldevia.common.entities.broadcastcenter.BCSmartCourtSettings

internal class LiveStreamAccessLevelUpdate(private val livestreamAccessLevel: LivestreamAccessLevel) :
    (BCSmartCourtSettings) -> BCSmartCourtSettings {
    override fun invoke(it: BCSmartCourtSettings): BCSmartCourtSettings {
        return it.copy(
            livestreamAccessLevel = livestreamAccessLevel
        )
    }
}
