/*
 * Connects a LiveSubscriptionPartnersAdapter.PartnerHolder to its views. The constructor finds the
 * logo and name views in the given root by id and stores them in the holder, and unbind clears
 * them again.
 */
package com.aldevia.main.adapters.live;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveSubscriptionPartnersAdapter$PartnerHolder_ViewBinding implements Unbinder {
  private LiveSubscriptionPartnersAdapter.PartnerHolder target;

  public LiveSubscriptionPartnersAdapter$PartnerHolder_ViewBinding(LiveSubscriptionPartnersAdapter.PartnerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, naming the field in its message.
    target.ivPartnerLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'ivPartnerLogo'", AppCompatImageView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveSubscriptionPartnersAdapter.PartnerHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPartnerLogo = null;
    target.tvPartnerName = null;
  }
}
