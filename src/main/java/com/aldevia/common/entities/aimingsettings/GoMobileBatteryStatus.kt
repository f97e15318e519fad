/*
 * Reports charging state and a battery level that may be null.
 */
package com.aldevia.common.entities.aimingsettings

data class GoMobileBatteryStatus(
    val level: Int?,
    val charging: Boolean
)
