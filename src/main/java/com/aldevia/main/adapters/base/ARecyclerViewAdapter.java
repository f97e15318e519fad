/*
 * Base adapter for RecyclerView lists that keeps three things: an unfiltered master copy of the
 * data, a displayed copy, and a set of selected items. Row clicks set up in onBindViewHolder, or
 * sent through invokeItemListener, go to one click handler. The handler computes the next
 * selection from the current SelectionMode and the subclass hooks. It passes that selection to
 * notifyDeltaSelection, which redraws only the rows whose selection changed. TextFilter reads the
 * master copy under its lock and hands its matches to update, which replaces the displayed list
 * and drops selected items that are no longer shown.
 */
package com.aldevia.main.adapters.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.utils.OSUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

public abstract class ARecyclerViewAdapter<T, H extends Holder> extends RecyclerView.Adapter<H> implements ItemTouchHelperAdapter {
    /**
     * Unfiltered data that the filter reads. It is final so it can serve as the lock, and in this
     * class only replaceOriginalItems changes it.
     */
    private final List<T> originalItems;
    /**
     * Starts as a LinkedHashSet, but notifyDeltaSelection and update replace it with a HashSet, so
     * the selection order is lost after the first such change.
     */
    private Set<T> selectedItems;
    private SelectionMode selectionMode;
    private boolean autoSelection;
    private ItemClickListener<T> itemListener;
    private TextFilter sortingFilter;
    private Context mContext;
    private LayoutInflater inflater;
    protected ItemClickListener<T> callback;
    /**
     * Displayed list, held as a copy separate from originalItems, so filtering or removing rows
     * leaves the originals as they are unless a method replaces them too.
     */
    protected List<T> items;

    public ARecyclerViewAdapter(Context mContext, List<T> items) {
        this(mContext, items, false);
    }

    /**
     * items must not be null, since both lists are copied from it. A null context falls back to
     * the application context before the inflater is fetched.
     */
    public ARecyclerViewAdapter(Context mContext, List<T> items, boolean autoSelection) {
        sortingFilter = new TextFilter();
        selectedItems = new LinkedHashSet<>();
        selectionMode = SelectionMode.SIMPLE;

        if (mContext instanceof Activity)
            ButterKnife.bind(this, (Activity) mContext);
        if (mContext == null)
            mContext = AldeViaApp.Companion.getContext();

        originalItems = new ArrayList<>(items);
        this.items = new ArrayList<>(items);
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Click handler; despite its name, pos is the clicked item, not an index. The next
        // selection is built in a copy, so an early return leaves selectedItems unchanged.
        itemListener = pos -> {
            // With selection off, the click only reaches callback, and only if the onItemClicked
            // hook returns true.
            if (selectionMode == SelectionMode.NONE) {
                if (callback != null && onItemClicked(pos))
                    callback.onItemClicked(pos);
                return;
            }

            Set<T> futureSelection = new HashSet<>(selectedItems);
            // With firstItemMain on, the first item excludes all others: clicking it selects only
            // that item, and clicking any other item first drops it.
            if (firstItemMain() && items.indexOf(pos) == 0) //Don't deselect first item
            {
                futureSelection.clear();
                futureSelection.add(pos);
            } else //not click on the first item
            {
                if (firstItemMain() && futureSelection.contains(getItem(0)))
                    futureSelection.clear();

                // A selected item is removed unless it is the last one and
                // allowCompleteDeselection returns false.
                if (futureSelection.contains(pos)) //Already selected
                {
                    if (futureSelection.size() == 1 && allowCompleteDeselection())
                        futureSelection.remove(pos);
                    else if (futureSelection.size() > 1)
                        futureSelection.remove(pos);
                } else //Not selected - select new one
                {
                    // SINGLE clears the copy and falls through into MULTI to add the item. SIMPLE
                    // matches no case, so in that mode a click on an unselected item adds nothing.
                    switch (selectionMode) {
                        case SINGLE:
                            futureSelection.clear();
                        case MULTI:
                            // When the subclass hook refuses, the selection stays as it was, but
                            // the callback still runs.
                            if (!(allowedBySpecialConditions(pos))) {
                                if (callback != null && onItemClicked(pos))
                                    callback.onItemClicked(pos);
                                return;
                            }
                            futureSelection.add(pos);
                            break;
                    }
                }
            }
            // Example: in SINGLE with selection {A}, a click on B makes the copy {B}, rows A and B
            // are redrawn, and then the callback gets B.
            notifyDeltaSelection(futureSelection);
            if (callback != null && onItemClicked(pos))
                callback.onItemClicked(pos);
        };

        this.autoSelection = autoSelection;
    }

    /**
     * The changed items are the symmetric difference of the old and new selections, and each row
     * holding one is redrawn. Example: old {A, B} and new {B, C} give {A, C}, so only those rows
     * are notified, including any duplicates of them at other positions.
     */
    protected void notifyDeltaSelection(Set<T> futureSelection) {
        Set<T> difference = OSUtils.getSymmetricDifference(selectedItems, futureSelection);
        selectedItems = new HashSet<>(futureSelection);

        for (Object aDifference : difference) {
            for (int j = 0; j < getCurrentItems().size(); j++) {
                if (Objects.equals(getCurrentItems().get(j), aDifference)) {
                    notifyItemChanged(j);
                }
            }
        }
    }

    /**
     * Drops the item from the selection without redrawing its row.
     */
    protected void removeSelection(T item) {
        if (item != null && selectedItems != null) {
            selectedItems.remove(item);
        }
    }

    /**
     * If listener exists -- calls its callback with the item at the given position
     *
     * @param pos position in the list
     */
    public void invokeItemListener(int pos) {
        if (itemListener != null) {
            itemListener.onItemClicked(getItem(pos));
        }
    }

    protected Context getContext() {
        return mContext;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Index in the displayed list, or -1 if the item is absent.
     */
    public int getItemPosition(T object) {
        return items.indexOf(object);
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        if (selectionMode != SelectionMode.NONE) {
            try {
                // In NONE mode no click listener is set here; clicks reach the selection logic
                // only through invokeItemListener. The item is fetched at click time, using the
                // holder's current adapter position.
                holder.main.setOnClickListener(v -> {
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION)
                        itemListener.onItemClicked(getItem(current));
                });
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
            // With autoSelection, the row's main view shows its selected state; the click listener
            // is attached again on every bind.
            if (autoSelection)
                holder.main.setSelected(isItemSelected(position));
        }
    }

    /**
     * Negative positions read the first item; positions at or past the size throw from List.get.
     */
    public T getItem(int position) {
        if (position < 0) position = 0;
        return items.get(position);
    }

    protected boolean isItemSelected(int position) {
        return selectedItems.contains(getItem(position));
    }

    protected boolean isItemSelected(T item) {
        return selectedItems.contains(item);
    }

    protected SelectionMode getSelectionMode() {
        return selectionMode;
    }

    protected void setSelectionMode(SelectionMode mode) {
        selectionMode = mode;
    }

    protected boolean onItemClicked(T id) {
        return true;
    }

    public void setOnItemClickListener(ItemClickListener<T> callback) {
        this.callback = callback;
    }

    /**
     * Ids follow positions, so an item's id changes when rows move or are filtered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    public void update(List<T> data) {
        update(data, false);
    }

    /**
     * Replaces the data and the original items without notifying the adapter
     *
     * @param newData new adapter's data
     */
    public void setData(List<T> newData) {
        // A null list empties the displayed list but leaves the selection untouched.
        if (newData != null) {
            items = new ArrayList<>(newData);
        } else {
            items.clear();
        }
        replaceOriginalItems(newData);
    }

    /** Null empties the original items. Locked, as the filter copies them on its own thread. */
    private void replaceOriginalItems(List<T> data) {
        synchronized (originalItems) {
            originalItems.clear();
            if (data != null) {
                originalItems.addAll(data);
            }
        }
    }

    /**
     * Replaces the displayed list and keeps only the selected items still present, stored as the
     * instances from the new list. Example: selection {A, C} with new data [A, B] leaves {A}. With
     * setOriginal the master copy is replaced too, so later filtering works on the new data.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    public void update(List<T> data, boolean setOriginal) {
        if (data != null) {
            items = new ArrayList<>(data);
        } else {
            items.clear();
        }

        Set<T> futureSelection = new HashSet<>(); //removing from selection outdated selected
        for (T item : selectedItems) {
            if (items.contains(item)) {
                int position = items.indexOf(item);
                futureSelection.add(items.get(position));
            }
        }
        selectedItems = futureSelection;
        if (setOriginal) {
            replaceOriginalItems(data);
        }

        notifyDataSetChanged();
    }

    /**
     * Inserts into the displayed list only; originalItems is unchanged, so later filter results
     * won't contain the item.
     */
    public void addAt(T item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void updateAt(T item, int position) {
        updateAt(item, position, true);
    }

    /**
     * A null item removes the row at position and keeps the selection as it is. Otherwise the item
     * is replaced and selected items no longer in the list are dropped. A false notify only skips
     * the row redraw.
     */
    public void updateAt(T item, int position, boolean notify) {
        if (item == null) {
            items.remove(position);
            notifyItemRemoved(position);
            return;
        }
        items.set(position, item);
        Set<T> futureSelection = new HashSet<>(); //removing from selection outdated selected
        for (T selected : selectedItems) {
            if (items.contains(selected)) {
                futureSelection.add(selected);
            }
        }
        selectedItems = futureSelection;
        if (notify)
            notifyItemChanged(position);
    }

    public Filter getFilter() {
        return sortingFilter;
    }

    protected String getTextToCompare(T item) {
        return null;
    }

    /**
     * Returns a fixed-size list in the set's iteration order, which for a HashSet is not the
     * display order.
     */
    @SuppressWarnings("unchecked")
    public List<T> getSelection() {
        return Arrays.asList((T[]) selectedItems.toArray());
    }


    public void setSelection(T item) {
        List<T> selection = new ArrayList<>();
        selection.add(item);
        setSelection(selection);
    }

    /**
     * A null list is ignored. Any other list replaces the whole selection, without checking the
     * mode or allowedBySpecialConditions.
     */
    public void setSelection(List<T> selection) {
        if (selection != null) {
            Set<T> futureSelection = new HashSet<>(selection);
            notifyDeltaSelection(futureSelection);
        }
    }

    public void clearSelection() {
        Set<T> futureSelection = new HashSet<>();
        notifyDeltaSelection(futureSelection);
    }

    /**
     * Flips membership directly, ignoring the selection mode and hooks; the row is redrawn only
     * when the item is displayed.
     */
    public void toggle(T item) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        int idx = items.indexOf(item);
        if (idx > -1) {
            notifyItemChanged(idx);
        }
    }

    public void select(int position) {
        // -1 falls back to the first position
        if (position == -1) {
            position = 0;
        }
        // Positions outside the list, other than -1, throw here.
        select(items.get(position));
    }

    /**
     * Does nothing when the item is already selected or not displayed. SINGLE replaces the
     * selection with it; other modes add it only if allowedBySpecialConditions agrees.
     */
    public void select(T item) {
        if (!selectedItems.contains(item)) {
            int idx = items.indexOf(item);
            if (idx > -1) {
                T toSelect = items.get(idx);
                if (selectionMode == SelectionMode.SINGLE) {
                    Set<T> futureSelection = new HashSet<>();
                    futureSelection.add(toSelect);
                    notifyDeltaSelection(futureSelection);
                } else if (allowedBySpecialConditions(toSelect)) {
                    selectedItems.add(toSelect);
                    notifyItemChanged(idx);
                }
            }
        }
    }

    protected void selectOnly(T item) {
        Set<T> futureSelection = new HashSet<>();
        futureSelection.add(item);
        notifyDeltaSelection(futureSelection);
    }

    /**
     * The row is redrawn only when the item was selected and is displayed.
     */
    public void deselect(T item) {
        if (selectedItems.contains(item)) {
            int idx = items.indexOf(item);
            if (selectedItems.remove(item) && idx > -1) {
                notifyItemChanged(idx);
            }
        }
    }

    /**
     * Empties the displayed list and the selection but not originalItems, so a later filter run
     * brings the rows back.
     */
    @SuppressWarnings("unused")
    public void clear() {
        selectedItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    protected boolean firstItemMain() {
        return false;
    }

    public T getItemAt(int position) {
        return getItem(position);
    }

    public void removeAt(int position) {
        updateAt(null, position);
    }

    public void remove(T instance) {
        int position = items.indexOf(instance);
        if (position > -1) {
            updateAt(null, position);
        }
    }

    /**
     * The displayed list, possibly filtered, becomes the new master copy, so items hidden by the
     * current filter are dropped from it.
     */
    public void removeAndOverrideOriginal(T instance) {
        remove(instance);
        if (items != null) {
            replaceOriginalItems(items);
        }
    }

    public void insertAt(T instance, int position) {
        items.add(position, instance);
        notifyItemInserted(position);
    }

    protected boolean allowCompleteDeselection() {
        return true;
    }

    protected boolean allowedBySpecialConditions(T selected) {
        return true;
    }

    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Selects the items from startItemPosition to the end; a start past the size selects nothing,
     * and a negative start throws.
     */
    public void selectAll(int startItemPosition) {
        selectedItems.clear();
        for (int i = startItemPosition; i < items.size(); i++)
            selectedItems.add(items.get(i));
        notifyDataSetChanged();
    }

    protected List<T> getOriginalItems() {
        return originalItems;
    }

    protected List<T> getCurrentItems() {
        return new ArrayList<>(items);
    }

    /**
     * Swaps the two positions instead of shifting the rows between them; originalItems keeps the
     * old order.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Timber.d("Moving item %d -> %d", fromPosition, toPosition);
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Reads the master copy rather than the displayed list and skips nulls, so items hidden by the
     * filter are included.
     */
    public List<T> getAll() {
        List<T> list = new ArrayList<>();
        for (T item : getOriginalItems()) {
            if (item != null) list.add(item);
        }
        return list;
    }

    public enum SelectionMode {
        NONE,
        SIMPLE,
        SINGLE,
        MULTI
    }

    public interface ItemClickListener<T> {
        void onItemClicked(T item);
    }

    /**
     * Filter calls performFiltering on a worker thread and publishResults on the main thread.
     */
    protected class TextFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<T> filtered = new ArrayList<>();
            List<T> original;
            // Copied under the lock, so replaceOriginalItems cannot change the list while it is
            // scanned.
            synchronized (originalItems) {
                original = new ArrayList<>(getOriginalItems());
            }
            if (constraint == null || constraint.length() == 0) {
                results.values = original;
                results.count = original.size();
            } else {
                for (T item : original) {
                    String toFilter = getTextToCompare(item);
                    // If any item has no text to compare, filtering is dropped and every original
                    // item is returned. With the default getTextToCompare, no filtering ever
                    // happens.
                    if (toFilter == null)
                        return performFiltering(null);
                    else if (TextUtils.isEmpty(toFilter))
                        continue;

                    // A constraint without spaces matches when any word of the text starts with
                    // it, ignoring case, so "yo" matches "New York". With a space, the whole text
                    // must start with it: "new y" matches, "york c" does not.
                    if (!constraint.toString().contains(" ")) {
                        String[] split = toFilter.split(" ");
                        for (String s : split) {
                            if (TextUtils.isEmpty(s)) continue;
                            if (s.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                                filtered.add(item);
                                break;
                            }
                        }
                    } else if (toFilter.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filtered.add(item);
                    }

                }
                results.values = filtered;
                results.count = filtered.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Goes through update without setOriginal, so the master copy stays and selected items
            // that were filtered out are deselected.
            update((List<T>) results.values);
        }
    }

}
