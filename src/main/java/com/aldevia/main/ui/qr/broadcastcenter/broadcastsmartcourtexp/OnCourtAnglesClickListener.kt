/*
 * Callbacks a court angle row fires when the user taps its controls.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension

interface OnCourtAnglesClickListener {
    fun onViewAimingClick(angle: ICourtCameraExtension)
    fun onStartAimingClick(angle: ICourtCameraExtension)
    fun onOpenCameraSettings(angle: ICourtCameraExtension)
    fun onStopButtonClick(angle: ICourtCameraExtension)
    fun onPreviewButtonClick(angle: ICourtCameraExtension)
    /**
     * isEnable is the state the switcher has just switched to.
     */
    fun onEnableAngleClick(isEnable: Boolean, angle: ICourtCameraExtension)
}
