/*
 * Binds views from the activity's window, or from a given root view, into fields of a
 * LiveFacilityDetailsActivity, and wires four views to its click handlers through debouncing
 * listeners. The constructor looks up each view by id and fails if one is missing. It keeps the
 * clickable views in private fields so that unbind can detach their listeners later. Calling
 * unbind clears the target's fields and those listeners, and a second call throws because the
 * target reference is already null.
 */
package com.aldevia.main.activities.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveFacilityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private LiveFacilityDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the three view fields
   * below serve the same purpose.
   */
  private View view7f0a0925;

  private View view7f0a012a;

  private View view7f0a0969;

  private View view7f0a0114;

  @UiThread
  public LiveFacilityDetailsActivity_ViewBinding(LiveFacilityDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFacilityDetailsActivity_ViewBinding(final LiveFacilityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_stream_place_holder, "field 'ivPlaceHolder'", ImageView.class);
    target.ivClubLogo = Utils.findRequiredViewAsType(source, R.id.iv_club_logo, "field 'ivClubLogo'", ImageView.class);
    target.ivIconSportType = Utils.findRequiredViewAsType(source, R.id.iv_icon_sport_type, "field 'ivIconSportType'", ImageView.class);
    target.tvFacilityLocation = Utils.findRequiredViewAsType(source, R.id.tv_facility_location, "field 'tvFacilityLocation'", TextView.class);
    // Looked up once as a plain View, then cast for the field and reused for the click listener,
    // so one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'btnSubscribe' and method 'subscribe'");
    target.btnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    view7f0a012a = view;
    // The debouncing listener forwards a click to doClick only when no other click is already
    // being handled, so rapid taps trigger subscribe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribe();
      }
    });
    target.vSubscribed = Utils.findRequiredView(source, R.id.v_subscribed, "field 'vSubscribed'");
    target.rvLiveFacilities = Utils.findRequiredViewAsType(source, R.id.lv_live_facilities, "field 'rvLiveFacilities'", RecyclerView.class);
    target.vStreamsList = Utils.findRequiredView(source, R.id.v_live_streams_list, "field 'vStreamsList'");
    target.vNoLiveStream = Utils.findRequiredView(source, R.id.v_no_live_stream, "field 'vNoLiveStream'");
    target.ibEmail = Utils.findRequiredViewAsType(source, R.id.ib_email, "field 'ibEmail'", ImageButton.class);
    target.ibWeb = Utils.findRequiredViewAsType(source, R.id.ib_web, "field 'ibWeb'", ImageButton.class);
    target.tvSubscriptionRemaining = Utils.findRequiredViewAsType(source, R.id.tv_subscription_remaining, "field 'tvSubscriptionRemaining'", TextView.class);
    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_facility_related, "field 'rvRelated'", RecyclerView.class);
    // This view only gets a click handler and no field on the target, so its reference lives only
    // in view7f0a0925.
    view = Utils.findRequiredView(source, R.id.v_send_mail, "method 'sendMail'");
    view7f0a0925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_website, "method 'goToWebSite'");
    view7f0a0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWebSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recent_on_demand, "method 'recentOnDemand'");
    view7f0a0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recentOnDemand();
      }
    });
    // vRelated holds the related-facilities title and list in that order, so both can be shown or
    // hidden together; listFilteringNull drops nulls, though both lookups here are required.
    target.vRelated = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.tv_facility_related, "field 'vRelated'"), Utils.findRequiredView(source, R.id.rv_facility_related, "field 'vRelated'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFacilityDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the target from holding references to the views.
    target.ivPlaceHolder = null;
    target.ivClubLogo = null;
    target.ivIconSportType = null;
    target.tvFacilityLocation = null;
    target.btnSubscribe = null;
    target.vSubscribed = null;
    target.rvLiveFacilities = null;
    target.vStreamsList = null;
    target.vNoLiveStream = null;
    target.ibEmail = null;
    target.ibWeb = null;
    target.tvSubscriptionRemaining = null;
    target.rvRelated = null;
    target.vRelated = null;

    // Detaching each listener removes the anonymous class, which holds the target, from the view.
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
    view7f0a0969.setOnClickListener(null);
    view7f0a0969 = null;
    view7f0a0114.setOnClickListener(null);
    view7f0a0114 = null;
  }
}
