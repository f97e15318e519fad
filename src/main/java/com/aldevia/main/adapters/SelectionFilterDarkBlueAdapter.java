/*
 * Same single-choice filter chip row as the plain filter adapter, but inflated from the blue
 * ItemFilterBlueBinding layout. Items may be ISimpleEnum values or strings, and with soft wrap on
 * all rows share one width taken from the first bound row.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.databinding.ItemFilterBlueBinding;

import java.util.Arrays;

public class SelectionFilterDarkBlueAdapter<T> extends ARecyclerViewAdapter<T, BindingHolder<ItemFilterBlueBinding>> {

    private boolean isSoftWrap;
    private int softWidth;

    @SafeVarargs
    public SelectionFilterDarkBlueAdapter(Context context, T... items) {
        this(context, false, items);
    }

    @SafeVarargs
    public SelectionFilterDarkBlueAdapter(Context context, boolean isSoftWrap, T... items) {
        super(context, Arrays.asList(items), true);

        this.isSoftWrap = isSoftWrap;
        setSelectionMode(SelectionMode.SINGLE);
    }

    @Override
    public BindingHolder<ItemFilterBlueBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemFilterBlueBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemFilterBlueBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        if (isSoftWrap) {
            ViewGroup.LayoutParams lp = holder.binding.getRoot().getLayoutParams();
            // Cached after the first bind: a layout width of 240 px with 6 items gives 240 * 3 / 6
            // = 120 px, with integer division, for every row.
            if (softWidth == 0)
                softWidth = lp.width * 3 / getItemCount();

            lp.width = softWidth;
            holder.binding.getRoot().setLayoutParams(lp);
        }

        T item = getItem(position);
        // Items that are neither ISimpleEnum nor String leave the name binding unchanged.
        if (item instanceof ISimpleEnum)
            holder.binding.setName(((ISimpleEnum) item).getName());
        else if (item instanceof String)
            holder.binding.setName((String) item);
    }

    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }
}
