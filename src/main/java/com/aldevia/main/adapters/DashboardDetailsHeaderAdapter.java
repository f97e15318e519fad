/*
 * Pager of text-only pages whose titles come from the string array named by the given
 * DashboardTab; each page inflates item_pager_text and shows one title, and the page count equals
 * the array length.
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

public class DashboardDetailsHeaderAdapter extends AViewPagerAdapter {

    private List<String> items;

    public DashboardDetailsHeaderAdapter(Context context, DashboardTab tab) {
        super(context);
        items = Arrays.asList(context.getResources().getStringArray(tab.getStatsArrayRes()));
    }

    /**
     * The position indexes the title list, so it must be below getCount().
     */
    @Override
    protected void initiateView(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_pager_title)).setText(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    protected int getLayout(int position) {
        return R.layout.item_pager_text;
    }

    /**
     * No reversal callback is supplied for these pages.
     */
    @Override
    protected ReversalInteractionCallback initReversalCallback() {
        return null;
    }
}
