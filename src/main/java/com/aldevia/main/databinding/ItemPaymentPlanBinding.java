/*
 * Binds the payment plan item to typed fields: a guideline and four text views inside a
 * ConstraintLayout root. inflate builds the views from item_payment_plan and hands the root to
 * bind. bind resolves the five children by id and throws on the first one missing, so a returned
 * binding has every field set.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemPaymentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a layout helper that other views align to; here it is bound like any other
   * child view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FontoTextView tvEndMidnight;

  @NonNull
  public final FontoTextView tvPlanDetails;

  @NonNull
  public final FontoTextView tvPlanName;

  @NonNull
  public final FontoTextView tvPlanPriceV;

  private ItemPaymentPlanBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull FontoTextView tvEndMidnight, @NonNull FontoTextView tvPlanDetails,
      @NonNull FontoTextView tvPlanName, @NonNull FontoTextView tvPlanPriceV) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvEndMidnight = tvEndMidnight;
    this.tvPlanDetails = tvPlanDetails;
    this.tvPlanName = tvPlanName;
    this.tvPlanPriceV = tvPlanPriceV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView so the view passed to
    // bind is the root of this layout and not the parent.
    View root = inflater.inflate(R.layout.item_payment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from the guideline first to the price text last; for example, if
      // tv_plan_details is absent, the name and price views are not searched and the message names
      // tv_plan_details.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_end_midnight;
      FontoTextView tvEndMidnight = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMidnight == null) {
        break missingId;
      }

      id = R.id.tv_plan_details;
      FontoTextView tvPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetails == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      FontoTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_v;
      FontoTextView tvPlanPriceV = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPriceV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every lookup has passed.
      return new ItemPaymentPlanBinding((ConstraintLayout) rootView, guideline, tvEndMidnight,
          tvPlanDetails, tvPlanName, tvPlanPriceV);
    }
    // Reached only through break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
