/*
 * Holds the sound and debug-overlay flags decoded by kotlinx.serialization and copies both,
 * unchanged, into a GoMobilePreferences entity through map().
 */
package com.aldevia.common.networking.api.dto.broadcastcenter.aimingsettings

import com.aldevia.common.entities.aimingsettings.GoMobilePreferences
import com.aldevia.common.networking.KMMMappable
import kotlinx.serialization.Serializable

@Serializable
data class GoMobilePreferencesDTO(
    val soundOn: Boolean,
    val showDebugOverlay: Boolean
) : KMMMappable<GoMobilePreferences> {
    /**
     * Neither field has a default, so a payload missing either flag fails while decoding, before
     * map() runs.
     */
    override fun map(): GoMobilePreferences {
        return GoMobilePreferences(
            soundOn = soundOn,
            showDebugOverlay = showDebugOverlay
        )
    }
}
