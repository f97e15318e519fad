/*
 * Drop-down adapter for autocomplete fields that shows each item's name followed by the names of
 * its ancestors. The first list passed in is the one shown and filtered; each further list is a
 * lookup level, where an item's second id points to an entry in the next level. Filtering matches
 * typed text against the space-separated words of each name.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.SimpleStringFilter;
import com.aldevia.main.interfaces.ASimpleAutoCompleteItem;
import com.aldevia.main.interfaces.ISimpleAutoCompleteItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleAutocompleteAdapter<T extends ISimpleAutoCompleteItem> extends ArrayAdapter<T> {

    private LayoutInflater inflater;
    private SimpleStringFilter<T> filter;
    private List<List<T>> relatedItems = new ArrayList<>();

    @SafeVarargs
    public SimpleAutocompleteAdapter(Context context, List<T>... items) {
        // At least one list is required, since items[0] is read; the shown list is a copy, so
        // later changes to the caller's list are not shown.
        super(context, 0, new ArrayList<>(items[0]));
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        relatedItems.addAll(Arrays.asList(items).subList(1, items.length));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null)
            view = inflater.inflate(R.layout.view_autocomplete_light, parent, false);

        ISimpleAutoCompleteItem item = getItem(position);
        StringBuilder sb = new StringBuilder().append(item.getName());
        if (item instanceof ASimpleAutoCompleteItem)
            sb = getParentNames(sb, (ASimpleAutoCompleteItem) item, 0);

        ((TextView) view).setText(sb.toString());

        return view;
    }

    /**
     * Follows the chain one level per call: an item "City" with second id 5 finds id 5 "North" in
     * relatedItems[0] and appends ", North"; if North's second id is 2, the match in
     * relatedItems[1] adds ", Land". A null or -1 id, or no match, ends the chain; a chain deeper
     * than the related lists makes get throw.
     */
    private StringBuilder getParentNames(StringBuilder sb, ASimpleAutoCompleteItem item, int listCounter) {
        Long sId = item.getSecondId();
        if (sId != null && sId != -1) {
            List<T> parentList = relatedItems.get(listCounter);
            if (parentList != null) {
                for (T parentItem : parentList)
                    if (parentItem.getId() == sId) {
                        sb.append(", ").append(parentItem.getName());
                        if (parentItem instanceof ASimpleAutoCompleteItem) {
                            Long pId = ((ASimpleAutoCompleteItem) parentItem).getSecondId();
                            if (pId != null && pId != -1)
                                sb = getParentNames(sb, (ASimpleAutoCompleteItem) parentItem, listCounter + 1);
                        }
                        break;
                    }
            }
        }

        return sb;
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new SimpleStringFilter<T>(this) {
                @Override
                public String[] getComparedStrings(T item) {
                    return item.getName().split(" ");
                }
            };

        return filter;
    }

    /**
     * Copies the new items in, then has the filter update before the views are redrawn.
     */
    public void update(List<T> items) {
        clear();
        addAll(new ArrayList<>(items));

        ((SimpleStringFilter<T>) getFilter()).update();
        notifyDataSetChanged();
    }
}
