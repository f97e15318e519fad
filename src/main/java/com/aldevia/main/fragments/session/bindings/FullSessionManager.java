package com.aldevia.main.fragments.session.bindings;

import android.view.View;

/**
 * Adds whole-Session operations to the SessionManager actions: tagging the Session, the cloud
 * editor and adding new media.
 */
public interface FullSessionManager extends SessionManager {

    /**
     * Marking inside check for the whole Session.
     */
    void tag();

    /**
     * Starting Session cloud editor.
     */
    void startEditor();

    /**
     * Creates new media and adds it to the Session.
     *
     * @param sourceView View that corresponds to that action.
     */
    void addVideo(View sourceView);
}
