/*
 * Connects a LiveFacilitiesFragment to its views. The constructor looks up each required view
 * under the given root, stores it in the fragment's fields and attaches a debounced click listener
 * that calls chooseSports. unbind reverses this by clearing those fields and the listener, and it
 * may run only once per binding.
 */
package com.aldevia.main.ui.live.livefacilities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

public class LiveFacilitiesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already cleared.
     */
    private LiveFacilitiesFragment target;

    /**
     * Kept so that unbind can detach the listener it was given.
     */
    private View vAllSportsLabel;

    public LiveFacilitiesFragment_ViewBinding(final LiveFacilitiesFragment target, View source) {
        this.target = target;

        // Each lookup passes a description string that appears in the exception thrown when the
        // view is missing or has the wrong type.
        target.rvFacilities = Utils.findRequiredViewAsType(source, R.id.lv_live_facilities, "field 'rvFacilities'", RecyclerView.class);
        target.swlPuller = Utils.findRequiredViewAsType(source, R.id.srl_pull, "field 'swlPuller'", CustomSwipeRefreshLayout.class);
        target.vSearch = Utils.findRequiredView(source, R.id.v_live_search, "field 'vSearch'");
        target.vFavHint = Utils.findRequiredView(source, R.id.v_live_search_fav, "field 'vFavHint'");
        target.vTrending = Utils.findRequiredView(source, R.id.v_live_search_trending, "field 'vTrending'");
        target.rvSearchFacilities = Utils.findRequiredViewAsType(source, R.id.rv_live_search, "field 'rvSearchFacilities'", RecyclerView.class);
        target.tvSportsDropdown = Utils.findRequiredViewAsType(source, R.id.v_all_sports_dropdown, "field 'tvSportsDropdown'", TextView.class);
        target.vodStub = Utils.findRequiredViewAsType(source, R.id.llLiveVodStub, "field 'vodStub'", ConstraintLayout.class);

        // The description names chooseSports because this view is looked up only to attach the
        // click handler.
        vAllSportsLabel = Utils.findRequiredView(source, R.id.v_all_sports_label, "method 'chooseSports'");
        // Debouncing keeps rapid repeat taps from calling chooseSports several times.
        vAllSportsLabel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseSports();
            }
        });
    }

    @Override
    public void unbind() {
        LiveFacilitiesFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to the bound
        // layout.
        target.rvFacilities = null;
        target.swlPuller = null;
        target.vSearch = null;
        target.vFavHint = null;
        target.vTrending = null;
        target.rvSearchFacilities = null;
        target.tvSportsDropdown = null;
        target.vodStub = null;

        // Removing the listener drops its captured reference to the fragment.
        vAllSportsLabel.setOnClickListener(null);
        vAllSportsLabel = null;
    }
}
