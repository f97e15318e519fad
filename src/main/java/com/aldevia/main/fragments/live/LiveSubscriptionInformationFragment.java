/*
 * Shows a facility's live-subscription summary: prepareArguments packs the subscription, name,
 * logo id, sport and location into a Bundle, and init reads them back to fill the header, the
 * sport icon and an optional horizontal list of partner facilities. The subscription is not
 * written into the Bundle itself; it is parked in the shared LargeDataContainer instance and
 * fetched back by key, so prepareArguments must run before init. The two click handlers forward to
 * the activity callback, either moving to the next step or opening purchase options, and do
 * nothing when no callback is attached.
 */
package com.aldevia.main.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.decor.DecorationBuilder;
import com.aldevia.main.adapters.live.LiveSubscriptionPartnersAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.fragments.base.CallbackFragment;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionACallback;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionFCallback;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.List;

public class LiveSubscriptionInformationFragment
        extends CallbackFragment<LiveSubscriptionACallback, LiveSubscriptionFCallback> {

    @BindView(R.id.iv_icon_sport_type) ImageView ivSportIcon;
    @BindView(R.id.iv_club_logo) ImageView ivClubLogo;

    @BindView(R.id.tv_facility_name) TextView tvFacilityName;
    @BindView(R.id.tv_facility_location) TextView tvFacilityLocation;
    @BindView(R.id.rv_live_pay_partners) RecyclerView rvPartners;

    /**
     * Holds both the partner list and its hint text, so one visibility change shows or hides them
     * together.
     */
    @BindViews({R.id.rv_live_pay_partners, R.id.tv_subscription_partner_hint}) List<View> vPartnership;

    /**
     * Filled in init from the large-data container; the partner adapter is built from its
     * partnership facilities.
     */
    private FacilitySubscriptionInfo subscription;

    /**
     * clubSub goes into the process-wide LargeDataContainer under "bundle_facility_subscription_",
     * and the Bundle only holds that container. The plans fragment uses the same key, so calling
     * either prepareArguments replaces the value stored by the other.
     */
    public static Bundle prepareArguments(FacilitySubscriptionInfo clubSub,
                                          String facilityName,
                                          String facilityLogoId,
                                          SportType sportType,
                                          String location) {
        Bundle bundle = new Bundle();
        LargeDataContainer.LARGE_DATA_INSTANCE
                .setData("bundle_facility_subscription_", clubSub);
        bundle.putSerializable("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE);

        bundle.putSerializable("bundle_facility_sport_", sportType);
        bundle.putString("bundle_facility_name_", facilityName);
        bundle.putString("bundle_facility_logo_", facilityLogoId);
        bundle.putString("bundle_facility_location_", location);
        return bundle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // sportType is dereferenced below without a null check, so the arguments must carry a
        // SportType under this key.
        SportType sportType = (SportType) getArguments().getSerializable("bundle_facility_sport_");

        AldeViaUtils.loadImage(getContext(),
                ivClubLogo,
                getArguments().getString("bundle_facility_logo_"),
                sportType.getVectorIcon());
        ivSportIcon.setImageResource(sportType.getVectorIcon());

        tvFacilityLocation.setText(getArguments().getString("bundle_facility_location_"));
        tvFacilityName.setText(getArguments().getString("bundle_facility_name_"));

        // The subscription comes from the container, under the same key prepareArguments used, not
        // straight from the Bundle.
        LargeDataContainer largeDataContainer = extractLargeData(getArguments());
        subscription = (FacilitySubscriptionInfo) largeDataContainer.getData("bundle_facility_subscription_");

        // True only when a partnership exists and its facility list is non-null with at least one
        // entry. For example, a partnership with an empty list gives false and hides the section.
        boolean showPartnership = subscription.getPartnership() != null &&
                subscription.getPartnership().getFacilities() != null &&
                !subscription.getPartnership().getFacilities().isEmpty();

        // Applies the one visibility value to every view in vPartnership, both the list and its
        // hint.
        ViewCollections.set(vPartnership, OSUtils.VISIBILITY, showPartnership? View.VISIBLE : View.GONE);

        // The list is set up only when shown, so a hidden RecyclerView gets no layout manager,
        // decoration or adapter.
        if (showPartnership) {
            rvPartners.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvPartners.addItemDecoration(DecorationBuilder.with(getContext())
                    .horizontalSpacing(R.dimen.partnership_item_spacing)
                    .prepare());
            rvPartners.setAdapter(new LiveSubscriptionPartnersAdapter(getContext(),
                    subscription.getPartnership().getFacilities()));
        }

        // activityCallback can be null, so each use of it here and in the click handlers is
        // guarded.
        if (activityCallback != null) {
            activityCallback.setTitle(getString(R.string.toolbar_title_subscription_information));
        }
    }

    /**
     * Moves on with a null plan and this fragment as the sender.
     */
    @OnClick(R.id.v_select_plan)
    void goToSelectPlan() {
        if (activityCallback != null) {
            activityCallback.goNext(null, this);
        }
    }

    @OnClick(R.id.v_vod_purchase_options)
    void goToVodPurchaseOptions() {
        if (activityCallback != null) {
            activityCallback.goToPurchaseOptions();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live_subscription_info;
    }
}
