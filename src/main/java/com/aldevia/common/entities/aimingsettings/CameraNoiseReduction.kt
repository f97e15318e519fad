/*
 * Holds an id and display name paired with one noise reduction mode.
 */
package com.aldevia.common.entities.aimingsettings

data class CameraNoiseReduction(val id: Long,
                                val name: String,
                                val actionType: CameraNoiseReductionMode)
