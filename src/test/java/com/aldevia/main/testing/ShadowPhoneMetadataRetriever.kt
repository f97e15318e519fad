package com.aldevia.main.testing

import android.media.MediaMetadataRetriever
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.file.Paths

// Stands in for the device's media metadata reader (Robolectric's knows only what a test registered): a video file's
// duration is the one its MP4 movie header (moov/mvhd) gives, as the device reads it.

/** A MediaMetadataRetriever that knows the duration of the MP4 file it is set to. */
@Implements(MediaMetadataRetriever::class)
class ShadowPhoneMetadataRetriever : ShadowMediaMetadataRetriever() {

    @Implementation
    override fun setDataSource(path: String) {
        runCatching { FileChannel.open(Paths.get(path)).use { duration(it.map(FileChannel.MapMode.READ_ONLY, 0, it.size())) } }.getOrNull()?.let {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, it.toString())
        }
        super.setDataSource(path)
    }

    /** The MP4's length in milliseconds from its movie header; null when it has none. */
    private fun duration(b: ByteBuffer): Long? {
        var at = 0
        var end = b.limit()
        while (at + 16 <= end) {
            var size = b.getInt(at).toLong() and 0xFFFFFFFFL
            val head = if (size == 1L) 16 else 8
            if (size == 1L) size = b.getLong(at + 8)
            if (size == 0L) size = (end - at).toLong()
            if (size < head || at + size > end) return null
            when (String(ByteArray(4) { b.get(at + 4 + it) }, Charsets.US_ASCII)) {
                "moov" -> { end = (at + size).toInt(); at += head }
                "mvhd" -> {
                    val wide = b.get(at + head).toInt() == 1 // version 1: 64-bit times
                    val scale = b.getInt(at + head + if (wide) 20 else 12)
                    val length = if (wide) b.getLong(at + head + 24) else b.getInt(at + head + 16).toLong() and 0xFFFFFFFFL
                    return if (scale > 0) length * 1000 / scale else null
                }
                else -> at += size.toInt()
            }
        }
        return null
    }
}
