/*
 * Shows drawing tools as a single-selection list of resource ids, in reverse of the order passed
 * in, with the first row selected. Tapping a tool collapses the list to that one tool and clears
 * the selection. Tapping the lone tool again expands the list back around it. The clear entry only
 * forwards its click to the item listener.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemDrawingBinding;
import com.aldevia.main.utils.OSUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrawingToolAdapter extends ARecyclerViewAdapter<Integer, DrawingToolAdapter.ToolHolder> {

    public DrawingToolAdapter(Context context, Integer... values) {
        super(context, prepare(values), true);
        setSelectionMode(SelectionMode.SINGLE);
        select(0);
    }

    /**
     * Reverses in place the fixed-size list view over the varargs array; for example, (a, b, c)
     * becomes (c, b, a), so the last value passed in appears first.
     */
    private static List<Integer> prepare(Integer... values) {
        List<Integer> list = Arrays.asList(values);
        Collections.reverse(list);
        return list;
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolHolder(ItemDrawingBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final int value = getItem(position);
        // The clear entry is recognised by its resource id, and it alone shows the clear label.
        final boolean clear = value == R.drawable.empty;
        holder.binding.setValue(value);
        // If the value's resource type name starts with "d", as "drawable" does, it gets 16dp
        // padding; any other type gets 8dp.
        int padding = (int) OSUtils.dpToPx(getContext().getResources().getResourceTypeName(value).startsWith("d") ? 16 : 8);
        holder.binding.ivDrawingItem.setPadding(padding, padding, padding, padding);
        holder.binding.tvDrawingClear.setVisibility(clear ? View.VISIBLE : View.GONE);
        holder.main.setOnClickListener(v -> {
            if (!clear) {
                // Collapse: the copy is walked backwards and every other value is removed from the
                // live items, leaving the tapped tool at index 0, which is why the listener is
                // told 0.
                if (getItemCount() > 1) {
                    List<Integer> currentItems = new ArrayList<>(items);
                    for (int i = currentItems.size() - 1; i >= 0; i--) {
                        int item = currentItems.get(i);
                        if (item != value) {
                            items.remove(Integer.valueOf(item));
                        }
                    }

                    invokeItemListener(0);
                }else{
                    // Expand: every original value except the tapped one is appended after it, so
                    // the tapped tool stays first.
                    for (int item : getOriginalItems()) {
                        if (item != value) {
                            items.add(item);
                        }
                    }
                }

                // A single row means the list was just collapsed, so nothing stays selected.
                // Otherwise the list was just expanded, and position is 0, the index where the
                // tapped tool remains.
                if(getItemCount() == 1){
                    clearSelection();
                }else {
                    select(position);
                }

                notifyDataSetChanged();

            } else {
                // Tapping clear reports its position without changing the list.
                invokeItemListener(position);
            }
        });
    }

    static class ToolHolder extends BindingHolder<ItemDrawingBinding> {

        ToolHolder(ItemDrawingBinding binding) {
            super(binding);
            main = binding.selector;
        }
    }
}
