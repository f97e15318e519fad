/*
 * A single-selection list of tag type choices, where each row hands its value to the inflated
 * layout's tag variable; the replace-tag dialog uses it to preselect the current type and to
 * report the chosen one.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.databinding.ItemEventTypePopupBinding;

import java.util.List;

public class SessionTagsTypeAdapter<T extends ISimpleEnum> extends ARecyclerViewAdapter<T, BindingHolder<ItemEventTypePopupBinding>> {

    public SessionTagsTypeAdapter(Context context, List<T> items) {
        super(context, items, true);
        // Single mode lets at most one type be marked, such as the tag's current type.
        setSelectionMode(SelectionMode.SINGLE);
    }

    @NonNull
    @Override
    public BindingHolder<ItemEventTypePopupBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemEventTypePopupBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<ItemEventTypePopupBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.setTag(getItem(position));
    }
}
