/*
 * Search list that filters the base adapter's original items by a case-insensitive substring and
 * colours the matched part of each name. setSearchWord() both stores the lowercased word used
 * later when binding and pushes the filtered list through update(), so the highlight and the
 * filter use the same term.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.models.ISimpleItem;

import java.util.ArrayList;
import java.util.List;

public class BaseSearchAdapter<T extends ISimpleItem> extends ARecyclerViewAdapter<T, BaseSearchAdapter.BaseSearchHolder> {

    /**
     * Lowercased whenever set, so it can be compared against lowercased names while binding.
     */
    private String searchWord;

    public BaseSearchAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public BaseSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseSearchHolder(getInflater().inflate(R.layout.item_base_search, parent, false));
    }

    /**
     * Splits the name into up to three spans: e.g. name "Main Court" with word "court" gives start
     * 5 and end 10, the regular colour on 0 to 5, the highlight on 5 to 10, and no trailing span
     * because end equals the length. Only the first occurrence is highlighted.
     */
    @Override
    public void onBindViewHolder(BaseSearchHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final int highlightedTextColor = getContext().getResources().getColor(R.color.base_blue);
        final int regularTextColor = getContext().getResources().getColor(R.color.base_blue_dark);

        final String itemName = getItem(position).getName();
        if (!TextUtils.isEmpty(searchWord) && itemName.toLowerCase().contains(searchWord)) {
            final int start = itemName.toLowerCase().indexOf(searchWord);
            final int end = start + searchWord.length();
            final Spannable s = new SpannableString(itemName);
            if (start > 0) {
                s.setSpan(new ForegroundColorSpan(regularTextColor), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            s.setSpan(new ForegroundColorSpan(highlightedTextColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (end < itemName.length()) {
                s.setSpan(new ForegroundColorSpan(regularTextColor), end, itemName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvName.setText(s);
        } else {
            holder.tvName.setText(itemName);
        }
    }

    /**
     * Returns true when at least one item matches; an empty word restores every original item. The
     * word must not be null because it is lowercased first. Items with an empty name never match a
     * non-empty word.
     */
    public boolean setSearchWord(String searchWord) {
        this.searchWord = searchWord.toLowerCase();
        ArrayList<T> filteredItems = new ArrayList<>();
        if (!TextUtils.isEmpty(searchWord)) {
            for (T item : getOriginalItems()) {
                if (!TextUtils.isEmpty(item.getName())) {
                    if (item.getName().toLowerCase().contains(searchWord.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
            }
        } else {
            filteredItems.addAll(getOriginalItems());
        }

        update(filteredItems);
        return !filteredItems.isEmpty();
    }

    static class BaseSearchHolder extends Holder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public BaseSearchHolder(View view) {
            super(view);
        }
    }
}
