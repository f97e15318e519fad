/*
 * Reads the search adapter's highlight and regular colours from resources into its fields. No
 * references are kept, so unbind has nothing to clear.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.aldevia.main.R;

public class LiveFacilitiesSearchAdapter_ViewBinding implements Unbinder {
  @Deprecated
  public LiveFacilitiesSearchAdapter_ViewBinding(LiveFacilitiesSearchAdapter target, View source) {
    // The view-based constructor only forwards the view's context.
    this(target, source.getContext());
  }

  public LiveFacilitiesSearchAdapter_ViewBinding(LiveFacilitiesSearchAdapter target,
      Context context) {
    target.highlightColor = ContextCompat.getColor(context, R.color.base_blue);
    target.regularColor = ContextCompat.getColor(context, R.color.base_blue_dark);
  }

  @Override
  public void unbind() {
  }
}
