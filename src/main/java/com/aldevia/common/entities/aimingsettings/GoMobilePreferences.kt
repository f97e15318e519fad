/*
 * Immutable pair of device preference flags for sound and debug overlay.
 */
package com.aldevia.common.entities.aimingsettings

data class GoMobilePreferences(
    val soundOn: Boolean,
    val showDebugOverlay: Boolean
)
