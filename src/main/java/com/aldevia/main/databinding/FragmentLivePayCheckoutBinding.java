/*
 * Binds fragment_live_pay_checkout with view binding, not data binding. It holds the root
 * ConstraintLayout and eight child views, and has no variables, dirty flags or rebind scheduling.
 * Both inflate overloads inflate the layout detached and then hand the root to bind. bind looks up
 * each required id in a fixed order and builds the object only if every lookup succeeds. At the
 * first missing view, bind leaves a labelled block and throws a NullPointerException naming that
 * view's resource. So every field of a constructed instance refers to a found view of the declared
 * type.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentLivePayCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoTextView tvLivePaymentSubscriptionDate;

  @NonNull
  public final FontoTextView tvLivePaymentSubscriptionName;

  @NonNull
  public final FontoTextView tvLivePaymentSubscriptionPartnership;

  @NonNull
  public final FontoTextView tvLivePaymentSubscriptionPlan;

  @NonNull
  public final FontoTextView tvPlanPrice;

  @NonNull
  public final FontoTextView tvPlanPriceV;

  @NonNull
  public final LinearLayout vLiveCheckoutStripe;

  @NonNull
  public final FontoTextView vLiveChoosePlan;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after all eight
   * lookups succeed.
   */
  private FragmentLivePayCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoTextView tvLivePaymentSubscriptionDate,
      @NonNull FontoTextView tvLivePaymentSubscriptionName,
      @NonNull FontoTextView tvLivePaymentSubscriptionPartnership,
      @NonNull FontoTextView tvLivePaymentSubscriptionPlan, @NonNull FontoTextView tvPlanPrice,
      @NonNull FontoTextView tvPlanPriceV, @NonNull LinearLayout vLiveCheckoutStripe,
      @NonNull FontoTextView vLiveChoosePlan) {
    this.rootView = rootView;
    this.tvLivePaymentSubscriptionDate = tvLivePaymentSubscriptionDate;
    this.tvLivePaymentSubscriptionName = tvLivePaymentSubscriptionName;
    this.tvLivePaymentSubscriptionPartnership = tvLivePaymentSubscriptionPartnership;
    this.tvLivePaymentSubscriptionPlan = tvLivePaymentSubscriptionPlan;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceV = tvPlanPriceV;
    this.vLiveCheckoutStripe = vLiveCheckoutStripe;
    this.vLiveChoosePlan = vLiveChoosePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePayCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the layout's own root and not the
    // parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_live_pay_checkout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind checks every required view even right after inflation, so a layout missing one fails
    // here.
    return bind(root);
  }

  @NonNull
  public static FragmentLivePayCheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the view that was
    // not found.
    int id;
    // Any break jumps past the return to the error path below; reaching the end of the block means
    // every view was found.
    missingId: {
      id = R.id.tv_live_payment_subscription_date;
      // findChildViewById searches rootView's children; the generic result is cast to the assigned
      // type, so a view of another type under this id throws ClassCastException.
      FontoTextView tvLivePaymentSubscriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePaymentSubscriptionDate == null) {
        break missingId;
      }

      id = R.id.tv_live_payment_subscription_name;
      FontoTextView tvLivePaymentSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePaymentSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tv_live_payment_subscription_partnership;
      FontoTextView tvLivePaymentSubscriptionPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePaymentSubscriptionPartnership == null) {
        break missingId;
      }

      id = R.id.tv_live_payment_subscription_plan;
      FontoTextView tvLivePaymentSubscriptionPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePaymentSubscriptionPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      FontoTextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_v;
      FontoTextView tvPlanPriceV = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPriceV == null) {
        break missingId;
      }

      id = R.id.v_live_checkout_stripe;
      LinearLayout vLiveCheckoutStripe = ViewBindings.findChildViewById(rootView, id);
      if (vLiveCheckoutStripe == null) {
        break missingId;
      }

      id = R.id.v_live_choose_plan;
      FontoTextView vLiveChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (vLiveChoosePlan == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's ConstraintLayout root; passing any
      // other view type throws ClassCastException.
      return new FragmentLivePayCheckoutBinding((ConstraintLayout) rootView,
          tvLivePaymentSubscriptionDate, tvLivePaymentSubscriptionName,
          tvLivePaymentSubscriptionPartnership, tvLivePaymentSubscriptionPlan, tvPlanPrice,
          tvPlanPriceV, vLiveCheckoutStripe, vLiveChoosePlan);
    }
    // Gives the full resource name, e.g. "com.aldevia.main:id/tv_plan_price", rather than the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so only the first missing view is reported. For example,
    // if only tv_plan_price_v is missing, the first five lookups pass and id holds
    // R.id.tv_plan_price_v at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
