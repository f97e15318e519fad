/*
 * Finds the related-facility holder's logo image and name text by id in the item view, throwing if
 * either is absent or has another type, and nulls both on unbind.
 */
package com.aldevia.main.adapters.live;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveFacilityRelatedAdapter$RelatedHolder_ViewBinding implements Unbinder {
  private LiveFacilityRelatedAdapter.RelatedHolder target;

  public LiveFacilityRelatedAdapter$RelatedHolder_ViewBinding(LiveFacilityRelatedAdapter.RelatedHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_related_logo, "field 'ivLogo'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_related_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveFacilityRelatedAdapter.RelatedHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
  }
}
