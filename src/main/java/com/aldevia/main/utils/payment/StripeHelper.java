package com.aldevia.main.utils.payment;

import android.app.Activity;

import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.json.params.StripeVODPlansFilter;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.StateItemResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Card payments for a live subscription or a video on demand. No payment service is available to
 * the app, so no card token is ever made and every payment ends as not paid.
 */
public class StripeHelper {

    public enum PaymentDestination {
        LIVE,
        VOD
    }

    public static class StripeAPI {
        /**
         * Billing period of a plan.
         */
        public enum Period {
            @SerializedName("0") Day,
            @SerializedName("1") Week,
            @SerializedName("2") Month,
            @SerializedName("3") Year
        }
    }

    public abstract static class OnStripeOperationListener {
        public abstract void onOperationStarted();

        /**
         * @param resultCode Activity.RESULT_OK when the payment procedure ran to its end
         */
        public abstract void onOperationFinished(boolean success, int resultCode);

        public void onTokenReady(String token, CountryItemResponse selectedCountry, StateItemResponse selectedState) {
        }
    }

    private final ABaseActivity activity;
    private final OnStripeOperationListener listener;
    private StripeVODPlansFilter vodFilter;
    private FacilitySubscriptionInfo.FacilitySubscriptionPlan livePlan;
    private ILoader loader;
    private long[] additionalArgs;
    private String price;
    private int successMessage;
    private boolean cancelable;

    public StripeHelper(ABaseActivity activity, StripeVODPlansFilter filter, OnStripeOperationListener listener) {
        this.activity = activity;
        this.vodFilter = filter;
        this.listener = listener;
    }

    public StripeHelper(ABaseActivity activity, FacilitySubscriptionInfo.FacilitySubscriptionPlan plan, OnStripeOperationListener listener) {
        this.activity = activity;
        this.livePlan = plan;
        this.listener = listener;
    }

    public void setLoader(ILoader loader) {
        this.loader = loader;
    }

    public void addAdditionalArgs(long... args) {
        this.additionalArgs = args;
    }

    public void setLivePrice(String price) {
        this.price = price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSuccessMessage(int successMessage) {
        this.successMessage = successMessage;
    }

    public void setCancelable() {
        this.cancelable = true;
    }

    /**
     * Runs the payment. No card token can be made here: a live purchase goes to the server without
     * one (onTokenReady with no token) and the server's answer decides it; any other payment ends unpaid.
     */
    public void startPaymentProcedure(PaymentDestination destination) {
        if (listener == null) return;
        listener.onOperationStarted();
        if (destination == PaymentDestination.LIVE) {
            listener.onTokenReady(null, null, null);
            return;
        }
        listener.onOperationFinished(false, Activity.RESULT_OK);
    }
}
