/*
 * Holds typed references to the views of the live subscription info layout, found by id below a
 * LinearLayout root. inflate loads the layout and passes the new root to bind. bind looks up
 * twelve required children in a fixed order, then builds a holder whose fields never change. The
 * first child that is absent ends the search with a NullPointerException naming its id. Nothing is
 * bound to data: callers read the public fields and getRoot.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentLiveSubscriptionInfoBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, and bind casts the given view to it without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClubLogo;

  @NonNull
  public final AppCompatImageView ivIconSportType;

  @NonNull
  public final RecyclerView rvLivePayPartners;

  @NonNull
  public final FontoTextView tvFacilityLocation;

  @NonNull
  public final FontoTextView tvFacilityName;

  @NonNull
  public final FontoTextView tvSubscriptionPartnerHint;

  @NonNull
  public final FontoTextView tvSubscriptionPlanInclude;

  @NonNull
  public final RelativeLayout vFacilityInfo;

  @NonNull
  public final LinearLayout vIncludeInPlan1;

  @NonNull
  public final LinearLayout vIncludeInPlan2;

  @NonNull
  public final FontoTextView vSelectPlan;

  @NonNull
  public final FontoTextView vVodPurchaseOptions;

  /**
   * Instances come only from bind, which reaches this constructor only once every lookup has
   * returned a view.
   */
  private FragmentLiveSubscriptionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClubLogo, @NonNull AppCompatImageView ivIconSportType,
      @NonNull RecyclerView rvLivePayPartners, @NonNull FontoTextView tvFacilityLocation,
      @NonNull FontoTextView tvFacilityName, @NonNull FontoTextView tvSubscriptionPartnerHint,
      @NonNull FontoTextView tvSubscriptionPlanInclude, @NonNull RelativeLayout vFacilityInfo,
      @NonNull LinearLayout vIncludeInPlan1, @NonNull LinearLayout vIncludeInPlan2,
      @NonNull FontoTextView vSelectPlan, @NonNull FontoTextView vVodPurchaseOptions) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.ivIconSportType = ivIconSportType;
    this.rvLivePayPartners = rvLivePayPartners;
    this.tvFacilityLocation = tvFacilityLocation;
    this.tvFacilityName = tvFacilityName;
    this.tvSubscriptionPartnerHint = tvSubscriptionPartnerHint;
    this.tvSubscriptionPlanInclude = tvSubscriptionPlanInclude;
    this.vFacilityInfo = vFacilityInfo;
    this.vIncludeInPlan1 = vIncludeInPlan1;
    this.vIncludeInPlan2 = vIncludeInPlan2;
    this.vSelectPlan = vSelectPlan;
    this.vVodPurchaseOptions = vVodPurchaseOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand afterwards. With attach true,
    // LayoutInflater would return parent instead of the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_live_subscription_info, parent, false);
    if (attachToParent) {
      // parent is Nullable but is dereferenced here, so a true attachToParent requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSubscriptionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight past the return while id still holds
    // the id it was looking for. Reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.iv_club_logo;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // The result is assigned to the declared type without a check.
      AppCompatImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      // For example, if iv_club_logo is found but iv_icon_sport_type is not, the break leaves id
      // at R.id.iv_icon_sport_type and the ten later lookups never run.
      id = R.id.iv_icon_sport_type;
      AppCompatImageView ivIconSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSportType == null) {
        break missingId;
      }

      id = R.id.rv_live_pay_partners;
      RecyclerView rvLivePayPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePayPartners == null) {
        break missingId;
      }

      id = R.id.tv_facility_location;
      FontoTextView tvFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityLocation == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      FontoTextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tv_subscription_partner_hint;
      FontoTextView tvSubscriptionPartnerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPartnerHint == null) {
        break missingId;
      }

      id = R.id.tv_subscription_plan_include;
      FontoTextView tvSubscriptionPlanInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanInclude == null) {
        break missingId;
      }

      id = R.id.v_facility_info;
      RelativeLayout vFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (vFacilityInfo == null) {
        break missingId;
      }

      id = R.id.v_include_in_plan_1;
      LinearLayout vIncludeInPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeInPlan1 == null) {
        break missingId;
      }

      id = R.id.v_include_in_plan_2;
      LinearLayout vIncludeInPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeInPlan2 == null) {
        break missingId;
      }

      id = R.id.v_select_plan;
      FontoTextView vSelectPlan = ViewBindings.findChildViewById(rootView, id);
      if (vSelectPlan == null) {
        break missingId;
      }

      id = R.id.v_vod_purchase_options;
      FontoTextView vVodPurchaseOptions = ViewBindings.findChildViewById(rootView, id);
      if (vVodPurchaseOptions == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a LinearLayout but has all
      // twelve children throws ClassCastException here rather than the missing-view error.
      return new FragmentLiveSubscriptionInfoBinding((LinearLayout) rootView, ivClubLogo,
          ivIconSportType, rvLivePayPartners, tvFacilityLocation, tvFacilityName,
          tvSubscriptionPartnerHint, tvSubscriptionPlanInclude, vFacilityInfo, vIncludeInPlan1,
          vIncludeInPlan2, vSelectPlan, vVodPurchaseOptions);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
