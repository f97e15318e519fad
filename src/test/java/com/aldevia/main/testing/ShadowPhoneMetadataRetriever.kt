package com.aldevia.main.testing

import android.media.MediaMetadataRetriever
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import stubs.server.Blobs
import java.io.File

// Stands in for the device's media metadata reader (Robolectric's knows only what a test registered): a video file's
// duration is the one its MP4 movie header (moov/mvhd) gives, as the device reads it (read as the stand-in server reads uploads).

/** A MediaMetadataRetriever that knows the duration of the MP4 file it is set to. */
@Implements(MediaMetadataRetriever::class)
class ShadowPhoneMetadataRetriever : ShadowMediaMetadataRetriever() {

    @Implementation
    override fun setDataSource(path: String) {
        runCatching { Blobs.duration(File(path).readBytes()) }.getOrNull()?.takeIf { it >= 0 }?.let {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, it.toString())
        }
        super.setDataSource(path)
    }
}
