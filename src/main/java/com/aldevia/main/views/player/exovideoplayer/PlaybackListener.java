/*
 * Base for player event listeners: every handler is empty except the seek and buffering ones,
 * which track in protected flags whether a seek or buffering phase is in progress. Subclasses
 * override only the events they need and can read those flags.
 */
package com.aldevia.main.views.player.exovideoplayer;

import android.graphics.Bitmap;

import com.aldevia.main.consts.enums.DVRMode;

/**
 * Base class for listening on video player callbacks
 */
public abstract class PlaybackListener {
    /**
     * Overrides of the start and end handlers that skip the super call leave these flags
     * unchanged.
     */
    protected boolean bufferingStarted = false;
    protected boolean seekStarted = false;

    public void onSeekStart(long currentPosition) {
        seekStarted = true;
    }

    /**
     * An end without a matching start finds the flag already false, so the result is the same
     * either way.
     */
    public void onSeekEnd(long newPosition) {
        if (seekStarted) {
            seekStarted = false;
        }
    }

    public void onBufferingStart(long currentPosition) {
        bufferingStarted = true;
    }

    public void onBufferingEnd(long currentPosition) {
        if (bufferingStarted) {
            bufferingStarted = false;
        }
    }

    public void onRewind(long newPosition) {
    }

    public void onPause(long currentPosition) {
    }

    public void onStart(long currentPosition) {

    }

    public void onStop(long lastPosition) {

    }

    public void onPrevClip() {

    }

    public void onNextClip() {

    }

    public void onSurfaceTextureUpdated(Bitmap bitmap) {

    }

    public void frameByFrameScrollingStarted() {

    }

    public void onPlaybackModeChanged(DVRMode mode) {
    }
}
