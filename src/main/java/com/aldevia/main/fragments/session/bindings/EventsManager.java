package com.aldevia.main.fragments.session.bindings;

/**
 * Actions the Session screen can trigger on its events: editing, tagging, closing and building
 * clips or highlights from them.
 */
public interface EventsManager {

    /**
     * Sets the Session Events into edit mode.
     */
    void editEvents();

    /**
     * Canceling Session Events operation.
     */
    void cancelEventsOperation();

    /**
     * Closing all Session Events related views.
     */
    void closeEvents();

    /**
     * Marking inside check for several Session Events.
     */
    void tagEvent();

    /**
     * Generating Session Highlights by Session Events.
     */
    void createHighlights();

    /**
     * Generating Session Clip by Session Events.
     */
    void createClipByEvents();
}
