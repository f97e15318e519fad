/*
 * Connects LiveSubscriptionCheckoutFragment to its inflated views. The constructor assigns each
 * bound view field and attaches debounced click listeners that call checkoutStripe and
 * backToPlans. unbind clears those fields and listeners and can run only once per instance.
 */
package com.aldevia.main.fragments.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveSubscriptionCheckoutFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null so a second call can be
     * detected.
     */
    private LiveSubscriptionCheckoutFragment target;

    /**
     * Kept so unbind can remove the click listeners, whose anonymous classes hold the target.
     */
    private View view7f0a08e6;
    private View view7f0a08e7;

    public LiveSubscriptionCheckoutFragment_ViewBinding(final LiveSubscriptionCheckoutFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the view is missing or of the wrong type; the quoted text names
        // the field in that error.
        target.tvSubscriptionName = Utils.findRequiredViewAsType(source, R.id.tv_live_payment_subscription_plan, "field 'tvSubscriptionName'", TextView.class);
        target.tvSubscriptionDetails = Utils.findRequiredViewAsType(source, R.id.tv_live_payment_subscription_date, "field 'tvSubscriptionDetails'", TextView.class);
        target.tvSubscriptionFacility = Utils.findRequiredViewAsType(source, R.id.tv_live_payment_subscription_name, "field 'tvSubscriptionFacility'", TextView.class);
        target.tvSubscriptionPrice = Utils.findRequiredViewAsType(source, R.id.tv_plan_price_v, "field 'tvSubscriptionPrice'", TextView.class);
        target.vPartners = Utils.findRequiredView(source, R.id.tv_live_payment_subscription_partnership, "field 'vPartners'");
        view = Utils.findRequiredView(source, R.id.v_live_checkout_stripe, "method 'checkoutStripe'");
        view7f0a08e6 = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, so a double tap starts checkout only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkoutStripe();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_live_choose_plan, "method 'backToPlans'");
        view7f0a08e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backToPlans();
            }
        });
    }

    @Override
    public void unbind() {
        LiveSubscriptionCheckoutFragment target = this.target;
        // A second unbind fails here instead of dereferencing the already cleared views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubscriptionName = null;
        target.tvSubscriptionDetails = null;
        target.tvSubscriptionFacility = null;
        target.tvSubscriptionPrice = null;
        target.vPartners = null;

        // Removing the listeners drops their reference to the fragment.
        view7f0a08e6.setOnClickListener(null);
        view7f0a08e6 = null;
        view7f0a08e7.setOnClickListener(null);
        view7f0a08e7 = null;
    }
}
