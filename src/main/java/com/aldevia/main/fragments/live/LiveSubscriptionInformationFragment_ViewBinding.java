/*
 * Binds LiveSubscriptionInformationFragment to its layout. The constructor looks up each required
 * view in source, assigns it to the fragment's fields, and attaches click listeners that call
 * goToSelectPlan and goToVodPurchaseOptions. The two clickable views are kept in fields so unbind
 * can detach their listeners later. unbind undoes the constructor and may run only once; a second
 * call throws.
 */
package com.aldevia.main.fragments.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveSubscriptionInformationFragment_ViewBinding implements Unbinder {
  private LiveSubscriptionInformationFragment target;

  private View viewSelectPlan;

  private View viewVodPurchaseOptions;

  public LiveSubscriptionInformationFragment_ViewBinding(
      final LiveSubscriptionInformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than as a later null field.
    target.ivClubLogo = Utils.findRequiredViewAsType(source, R.id.iv_club_logo, "field 'ivClubLogo'", ImageView.class);
    target.ivSportIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_sport_type, "field 'ivSportIcon'", ImageView.class);
    target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
    target.tvFacilityLocation = Utils.findRequiredViewAsType(source, R.id.tv_facility_location, "field 'tvFacilityLocation'", TextView.class);
    target.rvPartners = Utils.findRequiredViewAsType(source, R.id.rv_live_pay_partners, "field 'rvPartners'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_select_plan, "method 'goToSelectPlan'");
    viewSelectPlan = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so rapid taps do not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSelectPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_vod_purchase_options, "method 'goToVodPurchaseOptions'");
    viewVodPurchaseOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVodPurchaseOptions();
      }
    });
    // listFilteringNull builds the list from both views and skips nulls; findRequiredView throws
    // instead of returning null, so both entries end up present.
    target.vPartnership = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.rv_live_pay_partners, "field 'vPartnership'"), 
        Utils.findRequiredView(source, R.id.tv_subscription_partner_hint, "field 'vPartnership'"));
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind hits the null check and
    // throws.
    LiveSubscriptionInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClubLogo = null;
    target.ivSportIcon = null;
    target.tvFacilityName = null;
    target.tvFacilityLocation = null;
    target.rvPartners = null;
    target.vPartnership = null;

    // Removing the listeners drops the views' references back to the fragment, which each listener
    // captured.
    viewSelectPlan.setOnClickListener(null);
    viewSelectPlan = null;
    viewVodPurchaseOptions.setOnClickListener(null);
    viewVodPurchaseOptions = null;
  }
}
