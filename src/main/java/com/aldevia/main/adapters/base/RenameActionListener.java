/*
 * Callback for renaming an item, given the item and its position.
 */
package com.aldevia.main.adapters.base;

public interface RenameActionListener<T> {
    void onRename(T item, int position);
}
