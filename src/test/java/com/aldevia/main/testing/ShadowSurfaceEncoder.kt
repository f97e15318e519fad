package com.aldevia.main.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaCodec
import android.view.Surface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec

// Stands in for the device's hardware encoder: an input surface to draw frames on, each frame posted on it coming out
// as one encoded frame, and the end of stream delivered once input ends.
@Implements(MediaCodec::class)
class ShadowSurfaceEncoder : ShadowMediaCodec() {

    private var surfaceInput = false

    /** As the device's: a frame is drawn on the surface's canvas, and posting it hands the frame to the encoder. */
    @Implementation
    protected fun createInputSurface(): Surface = object : Surface() {
        init { surfaceInput = true }

        private val frame by lazy { Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888) }

        override fun lockCanvas(inOutDirty: Rect?): Canvas = Canvas(frame)

        override fun unlockCanvasAndPost(canvas: Canvas) = queue(FRAME_SIZE, 0)
    }

    /**
     * As the device's encoder: the frames posted so far are followed by a last one that carries END_OF_STREAM. A codec fed
     * by buffers (the audio encoder) has no input surface to end: the device refuses, and its end comes with its last buffer.
     */
    @Implementation
    protected fun signalEndOfInputStream() {
        check(surfaceInput) { "signalEndOfInputStream needs an input surface" }
        queue(FRAME_SIZE, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }

    private fun queue(size: Int, flags: Int) {
        val index = native_dequeueInputBuffer(0)
        if (index >= 0) native_queueInputBuffer(index, 0, size, System.nanoTime() / 1000, flags)
    }

    private companion object {
        const val FRAME_SIZE = 64
        const val WIDTH = 1280
        const val HEIGHT = 720
    }
}
