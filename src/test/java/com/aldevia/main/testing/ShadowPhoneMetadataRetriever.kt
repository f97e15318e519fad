package com.aldevia.main.testing

import android.media.MediaMetadataRetriever
import com.coremedia.iso.IsoFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever

// Stands in for the device's media metadata reader (Robolectric's knows only what a test registered): a video file's
// duration is the one its MP4 movie header (moov/mvhd) gives, as the device reads it.

/** A MediaMetadataRetriever that knows the duration of the MP4 file it is set to. */
@Implements(MediaMetadataRetriever::class)
class ShadowPhoneMetadataRetriever : ShadowMediaMetadataRetriever() {

    @Implementation
    override fun setDataSource(path: String) {
        runCatching { IsoFile(path).use { it.movieBox.movieHeaderBox.let { h -> h.duration * 1000 / h.timescale } } }.getOrNull()?.let {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, it.toString())
        }
        super.setDataSource(path)
    }
}
