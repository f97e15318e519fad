/*
 * Supplies one pager page per DashboardTab constant, in declaration order, each page showing the
 * tab's name in a single text view.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.AViewPagerAdapter;
import com.aldevia.main.adapters.base.pcallbacks.ReversalInteractionCallback;
import com.aldevia.main.consts.enums.DashboardTab;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter for dashboard's tabs view pager
 */
public class DashboardTabsAdapter extends AViewPagerAdapter {
    private List<DashboardTab> items;

    public DashboardTabsAdapter(final Context context) {
        super(context);
        // Fixed list of every tab, built once.
        items = Arrays.asList(DashboardTab.values());
    }

    @Override
    protected void initiateView(final View view, final int position) {
        final TextView tvTitle = view.findViewById(R.id.tv_pager_title);
        tvTitle.setText(items.get(position).getName());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Maps a page index back to its tab, so the caller knows which tab is showing.
     */
    public DashboardTab getItem(final int position){
        return items.get(position);
    }

    @Override
    protected int getLayout(int position) {
        return R.layout.item_pager_text;
    }

    @Override
    protected ReversalInteractionCallback initReversalCallback() {
        // Returns null, so these pages receive no forwarded touches.
        return null;
    }
}
