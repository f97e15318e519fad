/*
 * Wraps one MediaCodec encoder and passes its compressed output to a shared Muxer. The constructor
 * creates and configures the codec by MIME type, but the caller must start it (and, for video,
 * create its input surface first). drain pulls the output buffers that are ready and registers the
 * track with the muxer when the codec first reports its output format. It then writes each sample
 * under the track index obtained at that point. With endOfStream set it signals end of input and
 * keeps polling until a buffer carrying the end-of-stream flag comes back.
 */
package com.aldevia.main.utils.mediamuxerrecorder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

public class Encoder {

    private MediaCodec encoder;
    private Muxer muxer;
    private MediaCodec.BufferInfo bufferInfo;
    /**
     * Muxer track index for this codec, set on INFO_OUTPUT_FORMAT_CHANGED; it holds 0 until then.
     */
    private int trackIndex;

    /**
     * Preconditions throws on any null argument, and an IOException from codec creation is
     * rethrown as an unchecked IllegalStateException.
     */
    public Encoder(String mime, MediaFormat format, Muxer muxer) {
        Preconditions.checkNotNull(mime);
        Preconditions.checkNotNull(format);
        Preconditions.checkNotNull(muxer);

        try {
            encoder = MediaCodec.createEncoderByType(mime);
            // No output surface or crypto is given; the encode flag makes this codec take raw
            // input and produce compressed output.
            encoder.configure(format,
                    null,
                    null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);
            this.muxer = muxer;
            this.bufferInfo = new MediaCodec.BufferInfo();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create encoder for " + mime, e);
        }
    }

    public MediaCodec getEncoder() {
        return encoder;
    }

    /**
     * Swallows and prints any failure, so the recording loops that call it keep running; a
     * timestamp of 0 leaves the codec's own presentation times in place.
     */
    public void drain(boolean endOfStream) {
        try {
            drain(endOfStream, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive timestamp overrides each written sample's presentation time, while 0 or below
     * keeps the codec's value.
     */
    public void drain(boolean endOfStream, long timestamp) throws Exception {
        if (endOfStream) {
            Timber.d("stopping drain: ReplayRecorder" + getEncoder().getInputFormat());
            encoder.signalEndOfInputStream();
        }
        // Output indices refer to this array, so it is refetched on INFO_OUTPUT_BUFFERS_CHANGED
        // before any later index is used.
        ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();

        while (true) {
            // Each dequeue waits up to 10000 µs (10 ms) for output before reporting
            // INFO_TRY_AGAIN_LATER.
            int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, 10000);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet; keep spinning only while waiting for EOS
                if (!endOfStream) {
                    break;
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = encoder.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = encoder.getOutputFormat();

                // Muxer.addTrack blocks until every expected track is added, so this call can wait
                // until the other encoder reports its format.
                trackIndex = muxer.addTrack(newFormat);
            } else if (encoderStatus < 0) {
                // let's ignore it
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    // Position and limit restrict the buffer to the valid bytes, e.g. offset 0 and
                    // size 512 expose bytes 0 to 511.
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);

                    if (timestamp > 0)
                        bufferInfo.presentationTimeUs = timestamp;

                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                }

                // Returning the buffer lets the codec reuse it; a buffer that is never released
                // stays unavailable to the codec.
                encoder.releaseOutputBuffer(encoderStatus, false);

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    /**
     * stop is wrapped because it throws on a codec that was never started, and release must still
     * run afterwards.
     */
    public void release() {
        if (encoder != null) {
            try {
                encoder.stop();
            } catch (Exception ignored) {
            }
            encoder.release();
        }
    }
}
