/*
 * Offers two purchase routes for a facility: subscribing to live streams through the activity
 * callback, or opening the facility's recent on-demand videos in a browser. The facility alias is
 * the only argument. prepareArguments stores it, and goToSearchOnDemand reads it back on tap to
 * build the link.
 */
package com.aldevia.main.fragments.live;

import android.os.Bundle;

import butterknife.OnClick;

import com.aldevia.main.R;
import com.aldevia.main.fragments.base.CallbackFragment;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionACallback;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionFCallback;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.StringUtils;

public class LiveSubscriptionOptionsFragment
        extends CallbackFragment<LiveSubscriptionACallback, LiveSubscriptionFCallback> {

    public static Bundle prepareArguments(String facilityAlias) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_facility_alias_", facilityAlias);

        return bundle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        if (activityCallback != null) {
            activityCallback.setTitle(getString(R.string.toolbar_title_purchase_options));
        }
    }

    /**
     * Moves on with a null plan and this fragment as the sender, and does nothing without an
     * activity callback.
     */
    @OnClick(R.id.v_subscribe_live)
    void selectPlan() {
        if (activityCallback != null) {
            activityCallback.goNext(null, this);
        }
    }

    @OnClick(R.id.v_search_on_demand)
    void goToSearchOnDemand() {
        // The alias is read when the view is tapped, so the arguments must still hold
        // "bundle_facility_alias_" at that point.
        String recentVideosLink = StringUtils
                .getRecentOnDemandsLink(getArguments().getString("bundle_facility_alias_"));

        SharingHelper.openInWeb(getContext(), recentVideosLink);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live_purchase_options;
    }
}
