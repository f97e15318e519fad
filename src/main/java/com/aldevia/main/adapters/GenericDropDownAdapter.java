/*
 * Shows a single-selection list of labels. Each label comes from the item itself when it is a
 * String or an ISimpleEnum, and from the supplied NameProvider otherwise. The constructor passes
 * true to the base class and switches to SINGLE selection mode. onBindViewHolder runs the base
 * bind first, then sets the resolved name on the data-binding layout.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.databinding.ItemDropdownGenericBinding;

import java.util.List;

/**
 * A simple single-selection dropdown adapter for Strings, ISimpleEnum items or items named by a custom NameProvider.
 */
public class GenericDropDownAdapter<T> extends ARecyclerViewAdapter<T, BindingHolder<ItemDropdownGenericBinding>> {

    /**
     * Provides the display name for an item.
     */
    public interface NameProvider<T> {
        String getName(T object);
    }

    private NameProvider<T> provider;

    public GenericDropDownAdapter(Context context, List<T> items, NameProvider<T> provider) {
        super(context, items, true);
        this.provider = provider;
        setSelectionMode(SelectionMode.SINGLE);
    }

    @Override
    public BindingHolder<ItemDropdownGenericBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemDropdownGenericBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemDropdownGenericBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        T item = getItem(position);

        String itemName;

        // The order matters: a String or ISimpleEnum item uses its own name even when a provider
        // is set, so the provider only covers other types. With a null provider, any other item
        // type fails here at bind time, not in the constructor.
        if(item instanceof String) {
           itemName = (String)item;
        } else if(item instanceof ISimpleEnum) {
            itemName = ((ISimpleEnum)item).getName();
        } else if(provider != null) {
            itemName = provider.getName(item);
        } else {
            throw new IllegalArgumentException("Item must provide name via ISimpleEnum; be a String; or provide own NameProvider!");
        }

        holder.binding.setName(itemName);
    }



}
