/*
 * Callback for deleting an item, given the item and its position.
 */
package com.aldevia.main.adapters.base;

public interface DeleteActionListener<T> {
    void onDelete(T item, int position);
}
