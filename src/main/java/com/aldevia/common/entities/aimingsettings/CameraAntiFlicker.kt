/*
 * Holds an id and display name paired with one anti-flicker mode.
 */
package com.aldevia.common.entities.aimingsettings

data class CameraAntiFlicker(val id: Long,
                             val name: String,
                             val actionType: CameraAntiFlickerMode)
