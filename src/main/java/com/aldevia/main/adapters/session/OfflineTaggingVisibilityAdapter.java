/*
 * Lists event visibility options for a dropdown with single selection. Each row's binding receives
 * the option and whether that row is selected.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemTaggingOfflineVisibilityDropdownBinding;
import com.aldevia.main.models.session.event.EventVisibility;

import java.util.List;

public class OfflineTaggingVisibilityAdapter extends ARecyclerViewAdapter<EventVisibility, BindingHolder<ItemTaggingOfflineVisibilityDropdownBinding>> {

    public OfflineTaggingVisibilityAdapter(Context context, List<EventVisibility> types) {
        super(context, types, true);
        setSelectionMode(SelectionMode.SINGLE);
    }

    @Override
    public BindingHolder<ItemTaggingOfflineVisibilityDropdownBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemTaggingOfflineVisibilityDropdownBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemTaggingOfflineVisibilityDropdownBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        // The selected state is set on every bind, so a rebind after the selection changes updates
        // the row.
        holder.binding.setIsSelected(isItemSelected(position));
        holder.binding.setVisibilityType(getItem(position));

    }
}
