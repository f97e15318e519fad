/*
 * Holds an id and display name paired with one focus mode.
 */
package com.aldevia.common.entities.aimingsettings

data class CameraFocus(val id: Long,
                       val name: String,
                       val actionType: CameraFocusMode)
