package com.aldevia.main.testing

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.SystemClock
import com.coremedia.iso.boxes.SampleDescriptionBox
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry
import com.googlecode.mp4parser.authoring.AbstractTrack
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Sample
import com.googlecode.mp4parser.authoring.SampleImpl
import com.googlecode.mp4parser.authoring.TrackMetaData
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileOutputStream
import java.nio.ByteBuffer

// Stands in for the device's MP4 muxer: the samples written to each track are saved as an MP4 file when it stops, each
// lasting until the track's next one was written by the phone's clock (the app stamps them with the host's time).
@Implements(MediaMuxer::class)
class ShadowMp4Muxer {
    private lateinit var path: String
    private val tracks = mutableListOf<Triple<String, MutableList<Sample>, MutableList<Long>>>()

    @Implementation
    protected fun __constructor__(path: String, format: Int) {
        this.path = path
    }

    @Implementation
    protected fun addTrack(format: MediaFormat): Int {
        tracks += Triple(format.getString(MediaFormat.KEY_MIME)!!, mutableListOf(), mutableListOf())
        return tracks.size - 1
    }

    @Implementation
    protected fun start() {}

    @Implementation
    protected fun writeSampleData(track: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        val bytes = ByteArray(info.size)
        data.duplicate().apply { position(info.offset) }.get(bytes)
        tracks[track].second += SampleImpl(ByteBuffer.wrap(bytes))
        tracks[track].third += SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun stop() {
        val movie = Movie()
        tracks.forEachIndexed { i, (mime, samples, times) -> movie.addTrack(Written("track$i", mime, samples, times)) }
        FileOutputStream(path).channel.use { DefaultMp4Builder().build(movie).writeContainer(it) }
    }

    @Implementation
    protected fun release() {}

    /** One track as written, in milliseconds of the phone's clock: video frames, audio in AAC frames of 1024 samples at 44.1 kHz. */
    private class Written(name: String, mime: String, private val samples: List<Sample>, private val times: List<Long>) : AbstractTrack(name) {
        private val video = mime.startsWith("video/")
        private val meta = TrackMetaData().apply { timescale = 1000 }
        private val description = SampleDescriptionBox().apply {
            addBox(if (video) VisualSampleEntry("avc1").apply { width = 1280; height = 720 } else AudioSampleEntry("mp4a").apply { channelCount = 1; sampleRate = 44100 })
        }

        override fun getSamples() = samples
        override fun getSampleDurations() = LongArray(samples.size) { if (it + 1 < times.size) maxOf(1, times[it + 1] - times[it]) else 1 }
        override fun getTrackMetaData() = meta
        override fun getHandler() = if (video) "vide" else "soun"
        override fun getSampleDescriptionBox() = description
        override fun close() {}
    }
}
