/*
 * Declares the calls a live subscription screen makes on its implementer: go back, set the title,
 * open purchase options, move on with a chosen plan from the current fragment, and subscribe with
 * a coupon, a PayPal transaction id, a country and a state.
 */
package com.aldevia.main.fragments.live.callbacks;

import androidx.fragment.app.Fragment;

import com.aldevia.main.fragments.base.callbacks.ActivityCallback;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.CouponInfo;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.StateItemResponse;

public interface LiveSubscriptionACallback extends ActivityCallback {
    void goBack();
    void setTitle(String title);
    void goToPurchaseOptions();
    void goNext(FacilitySubscriptionInfo.FacilitySubscriptionPlan selectedPlan, Fragment curFragment);
    void subscribe(CouponInfo couponInfo, String paypalTransactionId, CountryItemResponse countryItemResponse, StateItemResponse stateItemResponse);
}
