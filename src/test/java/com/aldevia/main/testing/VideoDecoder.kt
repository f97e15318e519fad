package com.aldevia.main.testing

import android.graphics.SurfaceTexture
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.view.TextureView
import android.view.View
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

// Stands in for the device's video decoder and display: an H.264 decoder in the codec list (its frames go to the
// output surface), and the SurfaceTexture the system gives a TextureView once it is attached and laid out.

/** Puts the device's H.264 decoder in the codec list; done before every test and the start command (AppTestRunner). */
fun installVideoDecoder() {
    val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1088)
    val levels = intArrayOf(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh)
        .map { CodecProfileLevel().apply { profile = it; level = CodecProfileLevel.AVCLevel52 } }
    val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
        .setProfileLevels(levels.toTypedArray()).setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(DECODER).setCapabilities(capabilities).build())
    ShadowMediaCodec.addDecoder(DECODER, ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE) { input, output -> output.put(input) })
    // The device's media player plays any sound it is given (a scan's beep), as a phone's does.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
}

private const val DECODER = "c2.android.avc.decoder"
private const val BUFFER_SIZE = 256 * 1024

/** As the system's renderer: a TextureView laid out at a size while attached gets its SurfaceTexture, and its listener hears of it. */
@Implements(TextureView::class)
class ShadowDisplayTexture : ShadowTextureView() {
    @RealObject
    private lateinit var view: TextureView

    @Implementation
    protected fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        reflector(Platform::class.java, view).onSizeChanged(w, h, oldw, oldh)
        if (view.surfaceTexture == null && view.isAttachedToWindow && w > 0 && h > 0) {
            view.setSurfaceTexture(SurfaceTexture(false).apply { setDefaultBufferSize(w, h) })
            view.surfaceTextureListener?.onSurfaceTextureAvailable(view.surfaceTexture!!, w, h)
        }
    }

    /** The platform's TextureView is always a hardware layer; drawn in software (the start command's pictures), its empty
     *  layer copied as an opaque cache wiped everything under it to transparent: like a device before its first frame, it
     *  draws nothing over the player's background. */
    @Implementation
    override fun getLayerType(): Int = View.LAYER_TYPE_NONE

    @ForType(TextureView::class)
    internal interface Platform {
        @Direct
        fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
    }
}
