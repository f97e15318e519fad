package com.aldevia.main.interfaces;

import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.filter.IEventsFilter;

import java.util.List;

/**
 * A view that edits one events filter. applyFilter returns a replacement object rather than
 * changing the given one; insideCheck checks selections against events still available.
 */
public interface IFilterView<V extends IEventsFilter> {

    /**
     * Extracting activated filtering options.
     * @param originalFilter Original filter object.
     * @return New Filter object to replace original.
     */
    V applyFilter(V originalFilter);

    /**
     * Selecting all filtering options.
     */
    void selectAll();

    /**
     * Clearing all filtering options.
     */
    void clearAll();

    /**
     * Checking whether filtered options associated with items that are still exist within internal collection.
     * @param availableItems Currently available collection of items, which is used to check filtered options against.
     * @param <T> Class of available items.
     */
    <T extends ISessionEvent> void insideCheck(List<T> availableItems);
}
