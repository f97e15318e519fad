/*
 * Shows the subscription plan the user picked and starts a Stripe payment for it, passing the
 * resulting token to the host through activityCallback. prepareArguments puts the subscription
 * info into the shared LargeDataContainer singleton instead of the bundle and stores the container
 * under "description_tag". init reads it back with extractLargeData under the same key. The plan
 * read in init is what checkoutStripe charges for, so init must have found the container before a
 * checkout click.
 */
package com.aldevia.main.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.fragments.base.CallbackFragment;
import com.aldevia.main.fragments.base.callbacks.FragmentCallback;
import com.aldevia.main.fragments.live.callbacks.LiveSubscriptionACallback;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.StateItemResponse;
import com.aldevia.main.utils.payment.StripeHelper;

public class LiveSubscriptionCheckoutFragment extends CallbackFragment<LiveSubscriptionACallback, FragmentCallback> {

    @BindView(R.id.tv_live_payment_subscription_plan)
    TextView tvSubscriptionName;

    @BindView(R.id.tv_live_payment_subscription_date)
    TextView tvSubscriptionDetails;

    @BindView(R.id.tv_live_payment_subscription_name)
    TextView tvSubscriptionFacility;

    @BindView(R.id.tv_plan_price_v)
    TextView tvSubscriptionPrice;

    @BindView(R.id.tv_live_payment_subscription_partnership)
    View vPartners;

    private long facilityID;
    /**
     * Taken from the subscription info in init; it stays null if no container was found, and
     * checkoutStripe dereferences it.
     */
    private FacilitySubscriptionInfo.FacilitySubscriptionPlan selectedPlan;

    public static Bundle prepareArguments(FacilitySubscriptionInfo subscriptionInfo, String facilityName, String facilityCountry) {
        Bundle bundle = new Bundle();

        // The singleton holds one value per key, so a later call replaces the info stored by an
        // earlier one.
        LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_facility_subscription_", subscriptionInfo);
        bundle.putSerializable("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE);
        bundle.putString("bundle_facility_name_", facilityName);
        bundle.putString("bundle_facility_country_", facilityCountry);

        return bundle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvSubscriptionFacility.setText(getArguments().getString("bundle_facility_name_"));

        LargeDataContainer container = extractLargeData(getArguments());

        // Without the container, the plan texts keep their layout defaults and the partners view
        // keeps its default visibility.
        if (container != null) {
            FacilitySubscriptionInfo subscriptionInfo = (FacilitySubscriptionInfo) container.getData("bundle_facility_subscription_");
            selectedPlan = subscriptionInfo.getSelectedPlan();
            tvSubscriptionName.setText(selectedPlan.getName());
            tvSubscriptionDetails.setText(selectedPlan.getDescription());
            tvSubscriptionPrice.setText(selectedPlan.getPriceAsString());

            // The partners view is shown only when the partnership exists and lists at least one
            // facility.
            boolean noPartners = subscriptionInfo.getPartnership() == null || subscriptionInfo.getPartnership().getFacilities() == null || subscriptionInfo.getPartnership().getFacilities().isEmpty();
            vPartners.setVisibility(noPartners ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live_pay_checkout;
    }

    @OnClick(R.id.v_live_checkout_stripe)
    void checkoutStripe() {
        // Of the listener callbacks, only onTokenReady acts. It forwards the token with the chosen
        // country and state, and a null first argument, and does nothing when no activity callback
        // is attached.
        StripeHelper helper = new StripeHelper((ABaseActivity) getActivity(), selectedPlan, new StripeHelper.OnStripeOperationListener() {
            @Override
            public void onOperationStarted() {

            }

            @Override
            public void onTokenReady(String STPToken, CountryItemResponse country, StateItemResponse state) {
                if (activityCallback != null) {
                    activityCallback.subscribe(null, STPToken, country, state);
                }
            }

            @Override
            public void onOperationFinished(boolean isSucceeded, int error_code) {

            }
        });
        // The fragment serves as the loader, and the plan's price text is passed so it can be
        // shown during payment to the LIVE destination.
        helper.setLoader(this);
        helper.addAdditionalArgs(facilityID);
        helper.setLivePrice(selectedPlan.getPriceAsString());
        helper.startPaymentProcedure(StripeHelper.PaymentDestination.LIVE);
    }

    @OnClick(R.id.v_live_choose_plan)
    void backToPlans() {
        // Returns to plan selection through the host; without a callback the click is ignored.
        if (activityCallback != null) {
            activityCallback.goBack();
        }
    }
}
