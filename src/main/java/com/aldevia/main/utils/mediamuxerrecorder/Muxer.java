/*
 * Shares one MediaMuxer between encoder threads and holds each of them until every expected track
 * has been added. Each addTrack call bumps a counter; the call that reaches totalTracks starts the
 * muxer and wakes the waiting threads. addTrack and writeSampleData both synchronize on this
 * object, so writes never overlap. Errors from writing and stopping are logged rather than thrown.
 */
package com.aldevia.main.utils.mediamuxerrecorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.ByteBuffer;

import timber.log.Timber;

public class Muxer {
    /**
     * Guarded by this object's monitor and compared against totalTracks to decide when to start.
     */
    private int trackCounter = 0;
    private final int totalTracks;
    private final MediaMuxer muxer;

    public Muxer(MediaMuxer muxer, int totalTracks) {
        this.muxer = Preconditions.checkNotNull(muxer);
        this.totalTracks = totalTracks;
    }

    public synchronized int addTrack(MediaFormat mediaFormat) {
        int track = muxer.addTrack(mediaFormat);
        trackCounter++;

        // With totalTracks 2, the first caller waits and the second starts the muxer and wakes it.
        if (isStarted()) {
            muxer.start();
            notifyAll();
        } else {
            // wait until all tracks have been added and the muxer is started
            while (!isStarted()) {
                try {
                    // wait releases the monitor, letting the other encoder thread enter addTrack
                    // and add its track.
                    wait();
                } catch (InterruptedException e) {
                    // An interrupt ends the wait; the interrupt status is kept for the caller.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return track;
    }

    public synchronized void writeSampleData(int trackIndex, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        try {
            muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
        } catch (Exception e) {
            Timber.d("Muxer.java 49: " +e.getMessage());
        }
    }

    /**
     * stop throws on a muxer that was never started; the finally block still releases it.
     */
    public void release() {
        if (muxer != null) {
            try {
                muxer.stop();
            } catch (Exception e) {
                Timber.d("release muxer error: " +e.getMessage());
            } finally {
                muxer.release();
            }
        }
    }

    private boolean isStarted() {
        return trackCounter == totalTracks;
    }
}
