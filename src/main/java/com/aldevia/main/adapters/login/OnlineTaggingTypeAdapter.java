/*
 * Lists the online tag types in a RecyclerView using single selection, binding each item into its
 * data-binding row layout. Selection and other shared row behaviour come from the base adapter.
 */
package com.aldevia.main.adapters.login;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemTaggingOnlineCreateBinding;
import com.aldevia.main.models.session.taging.UserTagTypeView;

import java.util.List;

public class OnlineTaggingTypeAdapter extends ARecyclerViewAdapter<UserTagTypeView.UserTagTypeItem, BindingHolder<ItemTaggingOnlineCreateBinding>> {

    public OnlineTaggingTypeAdapter(Context context, List<UserTagTypeView.UserTagTypeItem> types) {
        super(context, types, true);
        setSelectionMode(SelectionMode.SINGLE);
    }

    @Override
    public BindingHolder<ItemTaggingOnlineCreateBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemTaggingOnlineCreateBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemTaggingOnlineCreateBinding> holder, int position) {
        // The base bind runs before the type is set on the binding.
        super.onBindViewHolder(holder, position);
        holder.binding.setType(getItem(position));
    }
}
