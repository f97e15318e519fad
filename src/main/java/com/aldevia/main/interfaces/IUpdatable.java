package com.aldevia.main.interfaces;

/**
 * Notified after an update reaches the UI; the payload type depends on the sender.
 */
public interface IUpdatable {

    /**
     * Notifying that some update is applied to presented UI.
     * @param update Data related to the update.
     */
    void onUpdateApplied(Object update);

}
