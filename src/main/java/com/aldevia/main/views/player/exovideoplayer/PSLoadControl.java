/*
 * Configures ExoPlayer buffering with fixed durations: keep at least 15 s and at most 50 s of
 * media buffered, start playback once 5 s is buffered, and resume after a rebuffer once 3 s is
 * buffered. The allocator trims its memory on reset, the remaining settings use library defaults,
 * and the back buffer behind the playhead is overridden to a very short span.
 */
package com.aldevia.main.views.player.exovideoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class PSLoadControl extends DefaultLoadControl {

    public PSLoadControl() {
        super(
                new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
                15000,
                50000,
                5000,
                3000,
                DEFAULT_TARGET_BUFFER_BYTES,
                DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS,
                DEFAULT_BACK_BUFFER_DURATION_MS,
                DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);

        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        15000,
                        50000,
                        5000,
                        3000
                )
                .createDefaultLoadControl();
    }

    @Override
    public long getBackBufferDurationUs() {
        // The value is in microseconds, so 10000 means 10 ms of media kept behind the playhead.
        return 10000;
    }
}
