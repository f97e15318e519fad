/*
 * Lets a user enter a coupon code, checks it with the server and hands a coupon that fits one of
 * the facility's plans back to the listener. The subscription and facility name arrive through
 * prepareArguments. Submitting looks the code up, and a matching plan stores the coupon as the
 * last known correct one. Editing the field then keeps checkout enabled only while the text equals
 * that coupon's redeem code, and checkout passes the stored coupon to onApprove and closes.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogLivePayCouponBinding;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.CouponInfo;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

import java.util.Locale;

public class LiveSubscriptionCouponDialog extends AFullScreenInteractiveDialog<DialogLivePayCouponBinding, CouponInfo> {
    @BindView(R.id.et_live_coupon)
    FontoEditText etCoupon;
    @BindView(R.id.tv_live_pay_submit)
    FontoTextView tvCheckout;
    @BindView(R.id.tv_live_coupon_description)
    TextView tvInfo;

    private FacilitySubscriptionInfo subscription;

    /**
     * The subscription is parked in the shared LargeDataContainer under a key, and the container
     * itself goes into the bundle, so onCreateView must read it back with the same key.
     */
    public static Bundle prepareArguments(FacilitySubscriptionInfo subscription, String facilityName){
        Bundle args = new Bundle();
        LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_facility_subscription_", subscription);
        args.putSerializable("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE);
        args.putString("bundle_facility_name_", facilityName);
        return args;
    }

    /**
     * Set only when a server lookup found a plan for the coupon and never cleared, so retyping the
     * same code later re-enables checkout without a new request.
     */
    private CouponInfo lastKnownCorrectCoupon;

    @Override
    protected int getTitle() {
        return R.string.paymanet_coupon_tittle;
    }

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        subscription = (FacilitySubscriptionInfo) extractLargeData(getArguments())
                .getData("bundle_facility_subscription_");

        // Checkout starts disabled until a coupon has been confirmed.
        tvCheckout.setEnabled(false);
        etCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Valid means the field is non-empty and exactly equals the confirmed code. For
                // example, after confirming ABC, typing ABCD hides the info text and disables
                // checkout, and deleting back to ABC enables it again.
                boolean isValid = s.length() > 0 && lastKnownCorrectCoupon != null
                        && lastKnownCorrectCoupon.getRedeemCode().equals(s.toString());
                tvInfo.setVisibility(isValid ? View.VISIBLE : View.GONE);
                tvCheckout.setEnabled(isValid);
                etCoupon.setValid(isValid);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        setToolbarColor(R.color.actionbar_dark_blue);
        removeContentPadding();
        return view;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_live_pay_coupon;
    }

    @OnClick(R.id.v_live_pay_coupon)
    void submitCoupon(){
        RequestPerformer.getCouponInfo(etCoupon.getTextAsString(), this, new RequestListener<CouponInfo>() {
            @Override
            public void onSuccess(CouponInfo couponInfo) {
                super.onSuccess(couponInfo);
                tvInfo.setVisibility(View.VISIBLE);
                // The valid message applies only when the response is non-null and
                // getAvailablePlan finds one of the subscription's composed plans. Otherwise the
                // early return is skipped and the invalid message is shown in red.
                if (couponInfo != null) {
                    FacilitySubscriptionInfo.FacilitySubscriptionPlan plan = couponInfo
                            .getAvailablePlan(subscription.getComposedPlans());
                    if (plan != null) {
                        tvInfo.setText(String.format(Locale.getDefault(),
                                getString(R.string.live_subscription_coupon_valid),
                                plan.getName(), getArguments().getString("bundle_facility_name_")));
                        tvInfo.setTextColor(getResources().getColor(R.color.base_blue_dark));
                        lastKnownCorrectCoupon = couponInfo;
                        tvCheckout.setEnabled(true);
                        etCoupon.setValid(true);
                        OSUtils.hideSoftKeyboard(getActivity());
                        return;
                    }
                }
                tvInfo.setText(R.string.live_subscription_coupon_invalid);
                tvInfo.setTextColor(getResources().getColor(R.color.base_red));
            }
        });
    }

    @OnClick(R.id.tv_live_pay_submit)
    void checkout(){
        if (listener != null) {
            // The submit view is enabled only once a coupon was confirmed and the text still
            // matches it, so a non-null coupon is normally passed.
            listener.onApprove(lastKnownCorrectCoupon);
        }
        dismiss();
    }

    @OnClick(R.id.v_live_pay_plan)
    void gotoPlans(){
        // Going back to plans just closes the dialog without notifying the listener.
        dismiss();
    }
}
