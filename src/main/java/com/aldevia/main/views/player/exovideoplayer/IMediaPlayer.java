/*
 * Minimal player view: position reading, control toggling and named time listeners.
 */
package com.aldevia.main.views.player.exovideoplayer;

public interface IMediaPlayer {
    long getCurrentPosition();

    void toggleControls(boolean show);

    void addOnTimeListener(VideoPlayer.OnTimeUpdatedListener timeUpdatedListener, long time, String playerName);
}
