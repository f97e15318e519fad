/*
 * Binds fragment_live_pay_plan with view binding. It holds the root LinearLayout and six required
 * child views, and does no data-binding work. inflate inflates the layout detached, adds it to the
 * parent by hand if asked, and passes it to bind. bind finds the views in a fixed order: a
 * RecyclerView first, then five FontoTextViews. It builds the object only when all six are found;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentLivePayPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLivePayPlans;

  @NonNull
  public final FontoTextView tvOnDemandFaq;

  @NonNull
  public final FontoTextView tvSubscribeExplain;

  @NonNull
  public final FontoTextView tvTermsAndConditions;

  @NonNull
  public final FontoTextView vLivePayChekout;

  @NonNull
  public final FontoTextView vLivePayCoupon;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * lookups succeed.
   */
  private FragmentLivePayPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLivePayPlans, @NonNull FontoTextView tvOnDemandFaq,
      @NonNull FontoTextView tvSubscribeExplain, @NonNull FontoTextView tvTermsAndConditions,
      @NonNull FontoTextView vLivePayChekout, @NonNull FontoTextView vLivePayCoupon) {
    this.rootView = rootView;
    this.rvLivePayPlans = rvLivePayPlans;
    this.tvOnDemandFaq = tvOnDemandFaq;
    this.tvSubscribeExplain = tvSubscribeExplain;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.vLivePayChekout = vLivePayChekout;
    this.vLivePayCoupon = vLivePayCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root; a non-null parent still
    // lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_live_pay_plan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePayPlanBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.rv_live_pay_plans;
      // If a view under this id is not a RecyclerView, the inferred cast throws ClassCastException
      // instead of reaching the null check.
      RecyclerView rvLivePayPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePayPlans == null) {
        break missingId;
      }

      id = R.id.tv_on_demand_faq;
      FontoTextView tvOnDemandFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDemandFaq == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_explain;
      FontoTextView tvSubscribeExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeExplain == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      FontoTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.v_live_pay_chekout;
      FontoTextView vLivePayChekout = ViewBindings.findChildViewById(rootView, id);
      if (vLivePayChekout == null) {
        break missingId;
      }

      id = R.id.v_live_pay_coupon;
      FontoTextView vLivePayCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vLivePayCoupon == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, as the layout's root is.
      return new FragmentLivePayPlanBinding((LinearLayout) rootView, rvLivePayPlans, tvOnDemandFaq,
          tvSubscribeExplain, tvTermsAndConditions, vLivePayChekout, vLivePayCoupon);
    }
    // id holds the first failed lookup; for example, a missing tv_subscribe_explain is reported
    // even if v_live_pay_coupon is also missing, because lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
