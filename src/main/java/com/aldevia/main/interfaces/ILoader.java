package com.aldevia.main.interfaces;

/**
 * Loading indicator control; isLoading lets callers skip starting a loader already shown.
 */
public interface ILoader {

    /**
     * Starts showing loader.
     */
    void showLoader();

    /**
     * Stops showing loader.
     */
    void hideLoader();

    /**
     * Checks whether loader is already started.
     */
    boolean isLoading();
}
