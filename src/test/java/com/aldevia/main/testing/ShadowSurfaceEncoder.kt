package com.aldevia.main.testing

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.view.Surface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec

// Stands in for the device's hardware encoder: an input surface to draw frames on, and the end of stream delivered once input ends.
@Implements(MediaCodec::class)
class ShadowSurfaceEncoder : ShadowMediaCodec() {

    @Implementation
    protected fun createInputSurface(): Surface = Surface(SurfaceTexture(0))

    /** As the device's encoder: the frames drawn so far come out as one last frame, whose buffer carries END_OF_STREAM. */
    @Implementation
    protected fun signalEndOfInputStream() {
        val index = native_dequeueInputBuffer(0)
        if (index >= 0) native_queueInputBuffer(index, 0, FRAME_SIZE, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }

    private companion object {
        const val FRAME_SIZE = 64
    }
}
