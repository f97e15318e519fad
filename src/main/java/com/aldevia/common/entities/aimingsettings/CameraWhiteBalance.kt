/*
 * Holds an id and display name paired with one white balance mode.
 */
package com.aldevia.common.entities.aimingsettings

data class CameraWhiteBalance(val id: Long,
                              val name: String,
                              val actionType: CameraWhiteBalanceMode)
