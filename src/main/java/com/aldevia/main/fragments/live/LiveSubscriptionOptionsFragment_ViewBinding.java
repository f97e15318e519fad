/*
 * Wires the two tappable views of LiveSubscriptionOptionsFragment to selectPlan and
 * goToSearchOnDemand; it binds no view fields, only listeners. Each view is kept so unbind can
 * remove its listener, and unbind throws if it is called twice.
 */
package com.aldevia.main.fragments.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveSubscriptionOptionsFragment_ViewBinding implements Unbinder {
  private LiveSubscriptionOptionsFragment target;

  private View viewSubscribeLive;

  private View viewSearchOnDemand;

  public LiveSubscriptionOptionsFragment_ViewBinding(
      final LiveSubscriptionOptionsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_subscribe_live, "method 'selectPlan'");
    viewSubscribeLive = view;
    // Debounced, so a double tap opens the next step only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search_on_demand, "method 'goToSearchOnDemand'");
    viewSearchOnDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearchOnDemand();
      }
    });
  }

  @Override
  public void unbind() {
    LiveSubscriptionOptionsFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners releases the fragment reference each one captured.
    viewSubscribeLive.setOnClickListener(null);
    viewSubscribeLive = null;
    viewSearchOnDemand.setOnClickListener(null);
    viewSearchOnDemand = null;
  }
}
