package com.aldevia.main.views.player.exovideoplayer;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * ExoPlayer load control with an overridden back-buffer duration.
 */
public class PSLoadControl extends DefaultLoadControl {

    public PSLoadControl() {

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
        // The value is in microseconds: 10000 µs is 10 ms.
        return 10000;
    }
}
