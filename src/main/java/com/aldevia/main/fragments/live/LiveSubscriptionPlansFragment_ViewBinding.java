/*
 * Connects LiveSubscriptionPlansFragment to its layout. The constructor assigns the plan list and
 * three text views to the fragment's fields, and makes the checkout and coupon views call checkOut
 * and activateCoupon. unbind nulls those fields and removes the two listeners, and it may run only
 * once.
 */
package com.aldevia.main.fragments.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveSubscriptionPlansFragment_ViewBinding implements Unbinder {
  private LiveSubscriptionPlansFragment target;

  private View viewCheckout;

  private View viewCoupon;

  public LiveSubscriptionPlansFragment_ViewBinding(
      final LiveSubscriptionPlansFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, during binding.
    target.rvPlans = Utils.findRequiredViewAsType(source, R.id.rv_live_pay_plans, "field 'rvPlans'", RecyclerView.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndConditions'", TextView.class);
    target.tvOnDemandFaq = Utils.findRequiredViewAsType(source, R.id.tv_on_demand_faq, "field 'tvOnDemandFaq'", TextView.class);
    target.tvSubscriptionHint = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_explain, "field 'tvSubscriptionHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_live_pay_chekout, "method 'checkOut'");
    viewCheckout = view;
    // Debounced, so a fast double tap cannot start checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_live_pay_coupon, "method 'activateCoupon'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activateCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes any later unbind throw.
    LiveSubscriptionPlansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlans = null;
    target.tvTermsAndConditions = null;
    target.tvOnDemandFaq = null;
    target.tvSubscriptionHint = null;

    // Removing the listeners releases the fragment reference each one captured.
    viewCheckout.setOnClickListener(null);
    viewCheckout = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
  }
}
