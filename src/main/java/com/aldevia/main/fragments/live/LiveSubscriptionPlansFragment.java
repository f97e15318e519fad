/*
 * Lets the user pick a live-subscription plan for a facility, redeem a coupon and check out. init
 * pulls the subscription from the shared LargeDataContainer, lists its composed plans in a
 * vertical RecyclerView with one preselected, and styles two tappable links for the terms and the
 * FAQ. The chosen plan leaves this fragment in two ways: checkOut hands it to the activity's
 * goNext, and the callback from initFragmentCallback lets others read the adapter's current first
 * selection. A coupon dialog result selects the matching plan and calls subscribe on the activity
 * directly.
 */
package com.aldevia.main.fragments.live;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.decor.DecorationBuilder;
import com.aldevia.main.adapters.live.LiveSubscriptionPlansAdapter;
import com.aldevia.main.fragments.base.CallbackFragment;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionACallback;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionFCallback;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.views.dialogs.LiveSubscriptionCouponDialog;

import java.util.Locale;

public class LiveSubscriptionPlansFragment
        extends CallbackFragment<LiveSubscriptionACallback, LiveSubscriptionFCallback> {

    @BindView(R.id.rv_live_pay_plans) RecyclerView rvPlans;
    @BindView(R.id.tv_terms_and_conditions) TextView tvTermsAndConditions;
    @BindView(R.id.tv_on_demand_faq) TextView tvOnDemandFaq;
    @BindView(R.id.tv_subscribe_explain) TextView tvSubscriptionHint;

    /**
     * Stays null unless init finds a non-empty plan list; in that case getSelectedPlan yields
     * null.
     */
    private LiveSubscriptionPlansAdapter plansAdapter;
    private FacilitySubscriptionInfo subscription;
    private String facilityName;
    /**
     * Cache for getSelectedPlan; once set, it is returned as-is.
     */
    private FacilitySubscriptionInfo.FacilitySubscriptionPlan selectedPlan;

    /**
     * Uses the same scheme as the information fragment: the subscription sits in the shared
     * container under "bundle_facility_subscription_", and only the container goes into the
     * Bundle.
     */
    public static Bundle prepareArguments(FacilitySubscriptionInfo clubSub, String facilityName) {
        Bundle bundle = new Bundle();
        LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_facility_subscription_", clubSub);
        bundle.putString("bundle_facility_name_", facilityName);

        bundle.putSerializable("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE);
        return bundle;
    }

    @Override
    protected LiveSubscriptionFCallback initFragmentCallback() {
        // Reads the adapter on each call, so it reflects the latest selection, unlike the value
        // cached by getSelectedPlan.
        return () -> (FacilitySubscriptionInfo.FacilitySubscriptionPlan) plansAdapter.getSelection().get(0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LargeDataContainer largeDataContainer = extractLargeData(getArguments());
        // Without the container, init returns before the hint, list, title and links are set up,
        // leaving the layout's defaults.
        if (largeDataContainer == null) {
            return;
        }

        subscription = (FacilitySubscriptionInfo) largeDataContainer.getData("bundle_facility_subscription_");
        facilityName = getArguments().getString("bundle_facility_name_");

        // The format string gets the facility name as its only argument.
        tvSubscriptionHint.setText(String.format(Locale.getDefault(), getString(R.string.subscribe_for_unlimited_live_streaming_text), facilityName));

        rvPlans.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvPlans.addItemDecoration(new DecorationBuilder(getContext())
                .verticalSpacing(R.dimen.plans_item_spacing)
                .prepare());

        // The adapter is created only for a non-null subscription with at least one composed plan;
        // otherwise rvPlans gets no adapter.
        if (subscription != null && !subscription.getComposedPlans().isEmpty()) {
            plansAdapter = new LiveSubscriptionPlansAdapter(getContext(), subscription.getComposedPlans());

            // Preselects the subscription's stored plan when it has one, otherwise the plan at
            // index 0, so a selection exists as soon as the list appears.
            if (subscription.getSelectedPlan() != null) {
                plansAdapter.select(subscription.getSelectedPlan());
            } else {
                plansAdapter.select(0);
            }

            rvPlans.setAdapter(plansAdapter);
        }

        if (activityCallback != null) {
            activityCallback.setTitle(getString(R.string.toolbar_title_subscribe));
        }

        String termsAndCons = getString(R.string.ps_terms_and_conditions);
        Spannable termsAndConsSpannable = new SpannableString(termsAndCons);
        // Colours the text from the first "AldeVia" to the end of the string.
        termsAndConsSpannable.setSpan(
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.deep_blue)),
                termsAndCons.indexOf("AldeVia"),
                termsAndConsSpannable.length(),
                0
        );
        tvTermsAndConditions.setText(termsAndConsSpannable);
        tvTermsAndConditions.setOnClickListener(v ->SharingHelper.openInWeb(getContext(), "https://sportvideo.example/terms-of-use/"));

        String faq = getString(R.string.live_streaming_and_recording_game_video_are_the_responsibility_etc);
        Spannable faqSpannable = new SpannableString(faq);
        // The FAQ colour starts at "here." and runs to the end; a string without "here." is shown
        // uncoloured.
        if(faq.contains("here.")) {
            faqSpannable.setSpan(
                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.deep_blue)),
                    faq.indexOf("here."),
                    faqSpannable.length(),
                    0
            );
        }
        tvOnDemandFaq.setText(faqSpannable);
        tvOnDemandFaq.setOnClickListener(v ->SharingHelper.openInWeb(getContext(), "https://sportvideo.example/help-and-support/live-on-demand-faq/"));
    }

    @OnClick(R.id.v_live_pay_chekout)
    void checkOut() {
        if (activityCallback != null) {
            activityCallback.goNext(getSelectedPlan(), this);
        }
    }

    /**
     * Reads the adapter's first selection only on the first call, and only if the adapter exists
     * and is non-empty. Later calls return the stored plan without reading the adapter again. For
     * example, selecting plan A and checking out, then selecting plan B and checking out, passes A
     * both times.
     */
    private FacilitySubscriptionInfo.FacilitySubscriptionPlan getSelectedPlan() {
        if (selectedPlan == null) {
            selectedPlan = plansAdapter != null && !plansAdapter.isEmpty()?
                    (FacilitySubscriptionInfo.FacilitySubscriptionPlan) plansAdapter.getSelection().get(0) : null;
        }
        return selectedPlan;
    }

    @OnClick(R.id.v_live_pay_coupon)
    void activateCoupon() {
        LiveSubscriptionCouponDialog dialog = new LiveSubscriptionCouponDialog();
        dialog.setArguments(LiveSubscriptionCouponDialog.prepareArguments(subscription, facilityName));

        // For a coupon result, this finds which composed plan the result applies to, selects it in
        // the list, labels the result with that plan's name and subscribes at once, without going
        // through checkOut.
        dialog.setActionListener(result -> {
            FacilitySubscriptionInfo.FacilitySubscriptionPlan availablePlan = result.getAvailablePlan(subscription.getComposedPlans());
            plansAdapter.select(availablePlan);
            result.setDescription(availablePlan.getName());
            if (activityCallback != null) {
                ((LiveSubscriptionACallback) activityCallback).subscribe(result, null, null, null);
            }
        });

        dialog.show(getFragmentManager());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live_pay_plan;
    }
}
