/*
 * Holds the state every wrapped player shares: the underlying player object, the playback
 * callback, the last loaded path and a released flag. Subclasses supply playback itself, while
 * this base normalizes load paths, routes errors to the callback, and gives no-op defaults for
 * volume, speed, controls, stop and time offset, reporting speed 1 and no view. init clears the
 * released flag, so a released wrapper can be initialized again.
 */
package com.aldevia.main.views.player.base;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

public abstract class PlayerWrapper<T> implements IVideoPlayer {
    protected T mPlayer;
    protected IVideoPlaybackCallback mCallback;
    protected String mCurrentVideoPath = "";
    private boolean isReleased = false;

    public PlayerWrapper(T player) {
        mPlayer = player;
    }

    @Override
    public void init(Activity rootActivity) {
        isReleased = false;
    }

    @Override
    public void setPlaybackCallback(IVideoPlaybackCallback callback) {
        mCallback = callback;
    }

    @Override
    public void load(String videoUrl) {
        // A null or empty URL reports an error and leaves the previously loaded path in place.
        if (TextUtils.isEmpty(videoUrl)) {
            error();
            return;
        }
        // A URL that still contains a space after trimming has each space replaced with %20. For
        // example, "a b" becomes "a%20b".
        videoUrl = videoUrl.trim();
        if (videoUrl.contains(" ")) {
            videoUrl = videoUrl.replace(" ", "%20");
        }
        mCurrentVideoPath = videoUrl;
    }

    @Override
    public String getLoadedPath() {
        return mCurrentVideoPath;
    }

    @Override
    public void error() {
        // Reports an error with no codes, and does nothing while no callback is set.
        if (mCallback != null) {
            mCallback.onError();
        }
    }

    @Override
    public void release() {
        isReleased = true;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public boolean isNull() {
        // Checks only the wrapped player object, independent of the released flag.
        return mPlayer == null;
    }

    /*
    Next empty methods are stubs for operations unsupported by some player types.
    These methods can be overridden.
    */
    @Override
    public void setVolume(float gain) {
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public void showControls() {
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void setTimeOffset(long offset) {
    }

    @Override
    public float getSpeed() {
        return 1;
    }

    @Override
    public View representAsView() {
        return null;
    }

}
