/*
 * Finds the search row holder's name text and star toggle by id in the item view, and nulls both
 * on unbind. A missing id or a view of another type makes the lookup throw.
 */
package com.aldevia.main.adapters.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;
import com.aldevia.main.views.RotateStarToggleButton;

public class LiveFacilitiesSearchAdapter$FacilitySearchHolder_ViewBinding implements Unbinder {
  private LiveFacilitiesSearchAdapter.FacilitySearchHolder target;

  public LiveFacilitiesSearchAdapter$FacilitySearchHolder_ViewBinding(LiveFacilitiesSearchAdapter.FacilitySearchHolder target,
      View source) {
    this.target = target;

    target.tvFacility = Utils.findRequiredViewAsType(source, R.id.tv_live_facility, "field 'tvFacility'", TextView.class);
    target.btnFav = Utils.findRequiredViewAsType(source, R.id.iv_favorite_indicator, "field 'btnFav'", RotateStarToggleButton.class);
  }

  @Override
  public void unbind() {
    LiveFacilitiesSearchAdapter.FacilitySearchHolder target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFacility = null;
    target.btnFav = null;
  }
}
