/*
 * Callback taking a view and the video container an action is requested for.
 */
package com.aldevia.main.providers;

import android.view.View;

import com.aldevia.main.models.session.video.VideoContainer;

public interface OnActionRequestedListener {
    void onActionRequested(View v, VideoContainer videoContainer);
}
