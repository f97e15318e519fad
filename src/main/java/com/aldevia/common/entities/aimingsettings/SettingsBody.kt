/*
 * Pairs an action string with an untyped value of any kind.
 */
package com.aldevia.common.entities.aimingsettings

data class SettingsBody (
    val action: String,
    val value: Any
)
