package com.aldevia.main.testing

import android.hardware.Camera
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera

// Stands in for the phone's back camera (the start command's `camera <text>`): Robolectric's phone has none, and its
// camera shows nothing. This one is in the camera list, and the preview a scanner started is handed frames of a QR code.
@Implements(Camera::class)
class PhoneCamera : ShadowCamera() {
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun startPreview() {
        super.startPreview()
        live = camera
    }

    @Implementation
    override fun stopPreview() {
        super.stopPreview()
        if (live === camera) live = null
    }

    companion object {
        /** The camera whose preview is on, if any. */
        var live: Camera? = null
            private set

        /** The phone has a back camera, turned as a phone's sensor is. */
        fun install() = addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })

        /** Preview frames (NV21) of a QR code of [text] on white, centred, from near to far: [scale] of the frame's short side. */
        fun frame(camera: Camera, text: String, scale: Double): ByteArray {
            val size = camera.parameters.previewSize
            val side = (minOf(size.width, size.height) * scale).toInt()
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
            val luma = size.width * size.height
            val frame = ByteArray(luma * 3 / 2) { if (it < luma) -1 else -128 } // white, no colour
            val left = (size.width - side) / 2
            val top = (size.height - side) / 2
            for (y in 0 until side) for (x in 0 until side) if (code[x, y]) frame[(top + y) * size.width + left + x] = 0
            return frame
        }
    }
}
