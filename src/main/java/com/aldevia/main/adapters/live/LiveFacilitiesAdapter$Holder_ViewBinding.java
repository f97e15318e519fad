/*
 * Finds each view of the facility row holder by id in the item view and stores it in the holder's
 * matching field, then nulls all of those fields on unbind.
 */
package com.aldevia.main.adapters.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveFacilitiesAdapter$Holder_ViewBinding implements Unbinder {
  private LiveFacilitiesAdapter.Holder target;

  public LiveFacilitiesAdapter$Holder_ViewBinding(LiveFacilitiesAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the source view
    // or the view found has another type.
    target.ivSportType = Utils.findRequiredViewAsType(source, R.id.iv_sport_type, "field 'ivSportType'", ImageView.class);
    target.tvSubscriptionType = Utils.findRequiredViewAsType(source, R.id.tv_subscription_type, "field 'tvSubscriptionType'", TextView.class);
    target.ivFavoriteIndicator = Utils.findRequiredViewAsType(source, R.id.iv_favorite_indicator, "field 'ivFavoriteIndicator'", ToggleButton.class);
    target.ivClubLogo = Utils.findRequiredViewAsType(source, R.id.iv_club_logo, "field 'ivClubLogo'", ImageView.class);
    target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
    target.tvFacilityLocation = Utils.findRequiredViewAsType(source, R.id.tv_facility_location, "field 'tvFacilityLocation'", TextView.class);
    target.tvAmountOfCourts = Utils.findRequiredViewAsType(source, R.id.tv_amount_of_courts, "field 'tvAmountOfCourts'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveFacilitiesAdapter.Holder target = this.target;
    // Unbinding works only once, because the first call nulls target and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivSportType = null;
    target.tvSubscriptionType = null;
    target.ivFavoriteIndicator = null;
    target.ivClubLogo = null;
    target.tvFacilityName = null;
    target.tvFacilityLocation = null;
    target.tvAmountOfCourts = null;
  }
}
