/*
 * Wires the coupon dialog's fields and click handlers to views found in the inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, assigns three
 * fields and attaches debouncing click listeners that call checkout, submitCoupon and gotoPlans.
 * unbind clears all of these and then lets the parent binding clear its own.
 */
package com.aldevia.main.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog_ViewBinding;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public class LiveSubscriptionCouponDialog_ViewBinding extends AFullScreenInteractiveDialog_ViewBinding {
  private LiveSubscriptionCouponDialog target;

  /**
   * These views are kept so their click listeners can be removed on unbind.
   */
  private View view7f0a07c4;

  private View view7f0a08ea;

  private View view7f0a08eb;

  public LiveSubscriptionCouponDialog_ViewBinding(LiveSubscriptionCouponDialog target, View source) {
    // The parent binding runs first, binding the base dialog's views before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_live_coupon, "field 'etCoupon'", FontoEditText.class);
    // tv_live_pay_submit is looked up once and serves both as the tvCheckout field and as the
    // checkout click target.
    view = Utils.findRequiredView(source, R.id.tv_live_pay_submit, "field 'tvCheckout' and method 'checkout'");
    target.tvCheckout = Utils.castView(view, R.id.tv_live_pay_submit, "field 'tvCheckout'", FontoTextView.class);
    view7f0a07c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkout();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_live_coupon_description, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_live_pay_coupon, "method 'submitCoupon'");
    view7f0a08ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_live_pay_plan, "method 'gotoPlans'");
    view7f0a08eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPlans();
      }
    });
  }

  @Override
  public void unbind() {
    LiveSubscriptionCouponDialog target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCoupon = null;
    target.tvCheckout = null;
    target.tvInfo = null;

    view7f0a07c4.setOnClickListener(null);
    view7f0a07c4 = null;
    view7f0a08ea.setOnClickListener(null);
    view7f0a08ea = null;
    view7f0a08eb.setOnClickListener(null);
    view7f0a08eb = null;

    super.unbind();
  }
}
