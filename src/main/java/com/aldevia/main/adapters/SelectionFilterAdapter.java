/*
 * Shows a single-choice row of filter chips whose items may be ISimpleEnum values or plain
 * strings. With soft wrap on, every row gets one shared width derived from the first bound row, so
 * the chips together span three times that row's layout width.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.databinding.ItemFilterBinding;

import java.util.Arrays;

public class SelectionFilterAdapter<T> extends ARecyclerViewAdapter<T, BindingHolder<ItemFilterBinding>> {

    private boolean isSoftWrap;
    private int softWidth;

    @SafeVarargs
    public SelectionFilterAdapter(Context context, T... items) {
        this(context, false, items);
    }

    @SafeVarargs
    public SelectionFilterAdapter(Context context, boolean isSoftWrap, T... items) {
        super(context, Arrays.asList(items), true);

        this.isSoftWrap = isSoftWrap;
        setSelectionMode(SelectionMode.SINGLE);
    }

    @Override
    public BindingHolder<ItemFilterBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemFilterBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemFilterBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        if (isSoftWrap) {
            ViewGroup.LayoutParams lp = holder.binding.getRoot().getLayoutParams();
            // Computed once and cached: a layout width of 300 px with 4 items gives 300 * 3 / 4 =
            // 225 px by integer division, and every later row reuses it.
            if (softWidth == 0)
                softWidth = lp.width * 3 / getItemCount();

            lp.width = softWidth;
            holder.binding.getRoot().setLayoutParams(lp);
        }

        T item = getItem(position);
        // Items of any other type leave the name binding as it was.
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
