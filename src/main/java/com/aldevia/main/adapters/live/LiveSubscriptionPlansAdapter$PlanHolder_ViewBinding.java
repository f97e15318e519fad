/*
 * Connects a LiveSubscriptionPlansAdapter.PlanHolder to its views. The constructor looks up the
 * plan name, details and price TextViews in the row by id and stores them in the holder, and
 * unbind sets all three back to null.
 */
package com.aldevia.main.adapters.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveSubscriptionPlansAdapter$PlanHolder_ViewBinding implements Unbinder {
  private LiveSubscriptionPlansAdapter.PlanHolder target;

  public LiveSubscriptionPlansAdapter$PlanHolder_ViewBinding(LiveSubscriptionPlansAdapter.PlanHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so a layout missing
    // any of them fails when the holder is built.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_plan_details, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_plan_price_v, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveSubscriptionPlansAdapter.PlanHolder target = this.target;
    // Clearing target makes unbind one-shot; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDescription = null;
    target.tvPrice = null;
  }
}
