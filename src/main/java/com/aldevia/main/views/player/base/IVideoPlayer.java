/*
 * Defines the common player contract: initialize with an activity, attach a playback callback,
 * load a path, then control play, pause, seek, volume, speed and controls, query duration,
 * position and video size, and release. PlayerWrapper supplies shared defaults.
 */
package com.aldevia.main.views.player.base;

import android.app.Activity;
import android.view.TextureView;
import android.view.View;

public interface IVideoPlayer {
    void init(Activity activity);
    void setPlaybackCallback(IVideoPlaybackCallback callback);
    void load(String path);
    String getLoadedPath();
    void play();
    void pause();
    void seekTo(long newTime);
    void setVolume(float gain);
    void setSpeed(float speed);
    void showControls();
    void hideControls();
    void stop();
    long getDuration();
    long getCurrentTime();
    void setTimeOffset(long offset);
    boolean isPlaying();
    float getSpeed();
    void release();
    boolean isReleased();
    boolean isNull();
    void error();
    View representAsView();
    int[] getSizeOfVideo();
    TextureView getTextureView();
}
