package com.aldevia.main.fragments.session.callbacks;

import android.view.TextureView;
import android.view.View;

import com.aldevia.main.fragments.base.callbacks.ActivityCallback;

/**
 * Activity-side hooks a session fragment uses to reach the player controls view and the
 * TextureView that renders video.
 */
public interface VideoPlayerACallback extends ActivityCallback {

    /**
     * Returns video player controls view.
     * @return Presented video player controls view.
     */
    View getVideoPlayerControlsView();

    /**
     * Returns video player internal view that displays videos.
     * @param textureViewCallback Callback to gather the internal video player view in the parent fragment.
     */
    void getVideoTextureView(final TextureView textureViewCallback);
}
