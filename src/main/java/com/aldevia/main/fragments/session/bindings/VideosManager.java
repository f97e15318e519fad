package com.aldevia.main.fragments.session.bindings;

/**
 * Lets callers check for ready or pending videos before offering video actions.
 */
public interface VideosManager {

    /**
     * Checks whether there are any videos available within Session.
     * @return True in case there are ready and/or pending videos, False otherwise.
     */
    boolean areVideosAvailable();
}
