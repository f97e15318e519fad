/*
 * Holds typed references to the views of the activity_live_facility_details layout under a
 * RelativeLayout root. The inflate overloads inflate that layout and hand the root to bind, which
 * looks up 16 required children one by one and passes them with the root to the private
 * constructor. If any lookup returns null, bind stops at once and throws a NullPointerException
 * that names the missing id. The instance only stores the references and has no other state or
 * behaviour.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ActivityLiveFacilityDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are of the FontoButton type, and bind looks them up with that type.
   */
  @NonNull
  public final FontoButton btnRecentOnDemand;

  @NonNull
  public final FontoButton btnSubscribe;

  @NonNull
  public final ImageButton ibEmail;

  @NonNull
  public final ImageButton ibWeb;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ImageView ivIconSportType;

  @NonNull
  public final ImageView ivStreamPlaceHolder;

  /**
   * Despite its lv prefix this field holds a RecyclerView, which is the type bind requests for
   * lv_live_facilities.
   */
  @NonNull
  public final RecyclerView lvLiveFacilities;

  @NonNull
  public final RecyclerView rvFacilityRelated;

  @NonNull
  public final FontoTextView tvFacilityLocation;

  @NonNull
  public final FontoTextView tvFacilityRelated;

  /**
   * The only label typed as a plain TextView; the other two text fields are FontoTextView.
   */
  @NonNull
  public final TextView tvSubscriptionRemaining;

  @NonNull
  public final LinearLayout vLiveStreamsList;

  /**
   * vSendMail and vWebsite are RelativeLayouts, distinct from the ImageButtons ibEmail and ibWeb
   * that bind looks up separately.
   */
  @NonNull
  public final RelativeLayout vSendMail;

  @NonNull
  public final LinearLayout vSubscribed;

  @NonNull
  public final RelativeLayout vWebsite;

  private ActivityLiveFacilityDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontoButton btnRecentOnDemand, @NonNull FontoButton btnSubscribe,
      @NonNull ImageButton ibEmail, @NonNull ImageButton ibWeb, @NonNull ImageView ivClubLogo,
      @NonNull ImageView ivIconSportType, @NonNull ImageView ivStreamPlaceHolder,
      @NonNull RecyclerView lvLiveFacilities, @NonNull RecyclerView rvFacilityRelated,
      @NonNull FontoTextView tvFacilityLocation, @NonNull FontoTextView tvFacilityRelated,
      @NonNull TextView tvSubscriptionRemaining, @NonNull LinearLayout vLiveStreamsList,
      @NonNull RelativeLayout vSendMail, @NonNull LinearLayout vSubscribed,
      @NonNull RelativeLayout vWebsite) {
    this.rootView = rootView;
    this.btnRecentOnDemand = btnRecentOnDemand;
    this.btnSubscribe = btnSubscribe;
    this.ibEmail = ibEmail;
    this.ibWeb = ibWeb;
    this.ivClubLogo = ivClubLogo;
    this.ivIconSportType = ivIconSportType;
    this.ivStreamPlaceHolder = ivStreamPlaceHolder;
    this.lvLiveFacilities = lvLiveFacilities;
    this.rvFacilityRelated = rvFacilityRelated;
    this.tvFacilityLocation = tvFacilityLocation;
    this.tvFacilityRelated = tvFacilityRelated;
    this.tvSubscriptionRemaining = tvSubscriptionRemaining;
    this.vLiveStreamsList = vLiveStreamsList;
    this.vSendMail = vSendMail;
    this.vSubscribed = vSubscribed;
    this.vWebsite = vWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater derive layout params from parent while
    // adding the view only below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_live_facility_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveFacilityDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The 16 lookups run in field order and each stores its id first. The first null breaks out of
    // this block with that id kept; for example, if ib_web is missing, ibEmail has been found and
    // the remaining 12 lookups are skipped.
    missingId: {
      id = R.id.btn_recent_on_demand;
      // findChildViewById searches the descendants of rootView and infers its return type from the
      // assignment. A view with the right id but the wrong class makes the cast fail with
      // ClassCastException instead of returning null.
      FontoButton btnRecentOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentOnDemand == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      FontoButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ib_email;
      ImageButton ibEmail = ViewBindings.findChildViewById(rootView, id);
      if (ibEmail == null) {
        break missingId;
      }

      id = R.id.ib_web;
      ImageButton ibWeb = ViewBindings.findChildViewById(rootView, id);
      if (ibWeb == null) {
        break missingId;
      }

      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_icon_sport_type;
      ImageView ivIconSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSportType == null) {
        break missingId;
      }

      id = R.id.iv_stream_place_holder;
      ImageView ivStreamPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamPlaceHolder == null) {
        break missingId;
      }

      id = R.id.lv_live_facilities;
      // The lookup asks for a RecyclerView, so the view with id lv_live_facilities must be a
      // RecyclerView or one of its subclasses.
      RecyclerView lvLiveFacilities = ViewBindings.findChildViewById(rootView, id);
      if (lvLiveFacilities == null) {
        break missingId;
      }

      id = R.id.rv_facility_related;
      RecyclerView rvFacilityRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilityRelated == null) {
        break missingId;
      }

      id = R.id.tv_facility_location;
      FontoTextView tvFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityLocation == null) {
        break missingId;
      }

      id = R.id.tv_facility_related;
      FontoTextView tvFacilityRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityRelated == null) {
        break missingId;
      }

      id = R.id.tv_subscription_remaining;
      // A view with this id only has to be a TextView, so a TextView subclass also fits here.
      TextView tvSubscriptionRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionRemaining == null) {
        break missingId;
      }

      id = R.id.v_live_streams_list;
      LinearLayout vLiveStreamsList = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStreamsList == null) {
        break missingId;
      }

      id = R.id.v_send_mail;
      RelativeLayout vSendMail = ViewBindings.findChildViewById(rootView, id);
      if (vSendMail == null) {
        break missingId;
      }

      id = R.id.v_subscribed;
      LinearLayout vSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (vSubscribed == null) {
        break missingId;
      }

      id = R.id.v_website;
      RelativeLayout vWebsite = ViewBindings.findChildViewById(rootView, id);
      if (vWebsite == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityLiveFacilityDetailsBinding((RelativeLayout) rootView, btnRecentOnDemand,
          btnSubscribe, ibEmail, ibWeb, ivClubLogo, ivIconSportType, ivStreamPlaceHolder,
          lvLiveFacilities, rvFacilityRelated, tvFacilityLocation, tvFacilityRelated,
          tvSubscriptionRemaining, vLiveStreamsList, vSendMail, vSubscribed, vWebsite);
    }
    // Built only after a break, so id holds the first missing view's resource id, which
    // getResourceName turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
