/*
 * Adapter for search lists whose rows use the item_adding layout; all other behaviour, including
 * binding, comes from BaseSearchAdapter, and T only constrains the constructor's list.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.R;
import com.aldevia.main.models.ISimpleItem;

import java.util.List;

/**
 * SearchPlusAdapter is an adapter for lists, that support addition some data.
 */
public class SearchPlusAdapter<T extends ISimpleItem> extends BaseSearchAdapter {

    public SearchPlusAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    public BaseSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseSearchHolder(getInflater().inflate(R.layout.item_adding, parent, false));
    }
}
