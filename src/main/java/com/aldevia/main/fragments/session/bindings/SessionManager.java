package com.aldevia.main.fragments.session.bindings;

import android.view.View;

import com.aldevia.main.models.session.video.VideoContainer;

/**
 * Actions shared by Session screens: the description toggle, playback, sharing and a per-video
 * actions popup anchored to a view.
 */
public interface SessionManager {

    /**
     * Toggles the Session description view.
     */
    void toggleExpandableInfo();

    /**
     * Displays the Session's video and shows player controls.
     */
    void viewInActivity();

    /**
     * Shares current Session.
     */
    void share();

    /**
     * Opens popup with actions available for selected video.
     * @param view Anchor view for created actions popup menu.
     * @param video Video for which actions are applied.
     */
    void showActionsPopup(View view, VideoContainer video);
}
