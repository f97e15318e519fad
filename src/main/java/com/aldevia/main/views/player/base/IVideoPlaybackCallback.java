/*
 * Lists the events a player reports to its single callback: play and pause, mode changes, rewinds
 * and seeks, errors with optional codes, clip navigation, buffering, stop with last position,
 * rendered frames and frame-by-frame scrolling.
 */
package com.aldevia.main.views.player.base;

import android.graphics.Bitmap;

import com.aldevia.main.consts.enums.DVRMode;

public interface IVideoPlaybackCallback {
    void onPaused();

    void onPlaying();

    void onPlaybackModeChanged(DVRMode mode);

    void onRewind(long newPositionMs);

    void onError(int... code);

    void onNextClip();

    void onPrevClip();

    void onBufferingStarted();

    void onBufferingEnded();

    void onSeekStart();

    void onSeekEnded(long newPositionMs);

    void onStopped(long lastPositionMs);

    void onSurfaceTextureUpdated(Bitmap bitmap);

    void frameByFrameScrollingStarted();
}
