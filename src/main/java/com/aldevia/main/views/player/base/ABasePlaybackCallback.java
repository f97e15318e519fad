/*
 * Supplies empty buffering, seek and stop handlers so subclasses implement only the remaining
 * playback events.
 */
package com.aldevia.main.views.player.base;

public abstract class ABasePlaybackCallback implements IVideoPlaybackCallback {

    @Override
    public void onBufferingStarted() {
    }

    @Override
    public void onBufferingEnded() {
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public void onSeekEnded(long newPosition) {
    }

    @Override
    public void onStopped(long lastPositionMs) {
    }

}
