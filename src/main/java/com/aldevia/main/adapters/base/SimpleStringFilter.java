/*
 * Filters an ArrayAdapter in place by matching the constraint, case-insensitively, as a prefix of
 * strings each item supplies. The constructor snapshots the adapter's items. performFiltering
 * matches against that snapshot, and publishResults clears the adapter and refills it with the
 * matches, so the snapshot is the only full copy. Call update to re-snapshot after the full item
 * set changes, but not while a filter is active, or the filtered subset becomes the new full set.
 */
package com.aldevia.main.adapters.base;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleStringFilter<T> extends Filter {
    protected ArrayAdapter<T> targetAdapter;
    protected ArrayList<T> targetConstItems;

    public SimpleStringFilter(ArrayAdapter<T> adapter) {
        targetAdapter = adapter;
        targetConstItems = new ArrayList<>();
        for (int i = 0; i < targetAdapter.getCount(); i++)
            targetConstItems.add(targetAdapter.getItem(i));
    }

    public void update(){
        targetConstItems = new ArrayList<>();
        for (int i = 0; i < targetAdapter.getCount(); i++)
            targetConstItems.add(targetAdapter.getItem(i));
    }

    public abstract String[] getComparedStrings(T item);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        List<T> filteredItems = new ArrayList<T>();

        // A null constraint leaves the results empty with a count of 0, so publishResults empties
        // the adapter. An empty or blank constraint restores every snapshot item.
        if (constraint != null) {

            String filterString = constraint.toString().trim().toLowerCase();

            if (filterString.isEmpty()) {
                results.values = targetConstItems;
                results.count = targetConstItems.size();
            } else {
                for (T item : targetConstItems)
                    for (String str : getComparedStrings(item)) {
                        //  match by string.startsWith
                        if (str.toLowerCase().startsWith(filterString)) {
                            filteredItems.add(item);
                            break;
                        }
                    }

                results.values = filteredItems;
                results.count = filteredItems.size();
            }
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence contraint, FilterResults results) {
        targetAdapter.clear();
        if (results.count > 0) {
            for (T entry : (ArrayList<T>) results.values)
                targetAdapter.add(entry);
        }
    }
}
