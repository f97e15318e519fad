/*
 * Extends the basic player contract with live-stream handling (jumping to live, real-time offset,
 * start time, delay, frame rate), control-panel setup and locking from a ControlsBuilder, muting,
 * loader and subtitle setup, and periodic time callbacks registered with a frequency under a
 * player name.
 */
package com.aldevia.main.views.player;

import android.view.View;

import com.aldevia.main.views.player.base.IVideoPlayer;
import com.aldevia.main.views.player.exovideoplayer.ControlsBuilder;

public interface IExtendedPlayer extends IVideoPlayer {
    void goToLive();
    void toggleControls(boolean show);
    void setupControls(View view, ControlsBuilder builder);
    void setupControls(ControlsBuilder builder);
    void lockControls(boolean enable);
    <T> void addTimeCallback(T listener, long frequency, String playerName);
    void setStartTime(long startTime);
    void restartVidOut();
    View getDisplay();

    void mute();

    void unmute();

    void allowLoader(boolean loader);
    void setIsLiveStream(boolean isLiveStream);
    boolean isWorking();
    void setLiveRtOffset(Long offset);
    void setUpVtt(String fileUrl);
    void setVideoFPS(Double value);
    void setVideoDelay(long value);
}
