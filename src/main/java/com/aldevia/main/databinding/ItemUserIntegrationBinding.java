/*
 * Holds typed references to the views of the item_user_integration layout, whose root CardView
 * also serves as cvMpc. inflate always routes through bind. bind looks up four child views by id
 * and returns a holder only when each one is found; a missing view raises a NullPointerException
 * naming its resource.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemUserIntegrationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontoButton btnAction;

  @NonNull
  public final CardView cvMpc;

  @NonNull
  public final ImageView ivIntegrationLogo;

  @NonNull
  public final FontoTextView tvConnectState;

  @NonNull
  public final FontoTextView tvIntegrationName;

  private ItemUserIntegrationBinding(@NonNull CardView rootView, @NonNull FontoButton btnAction,
      @NonNull CardView cvMpc, @NonNull ImageView ivIntegrationLogo,
      @NonNull FontoTextView tvConnectState, @NonNull FontoTextView tvIntegrationName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cvMpc = cvMpc;
    this.ivIntegrationLogo = ivIntegrationLogo;
    this.tvConnectState = tvConnectState;
    this.tvIntegrationName = tvIntegrationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the item view rather than the parent. The
    // view is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserIntegrationBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the failure branch after the block can report
    // exactly which view was absent. For example, a layout without iv_integration_logo gives a
    // message ending in that id's resource name.
    int id;
    missingId: {
      id = R.id.btn_action;
      FontoButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The root card itself is the cv_mpc view
      CardView cvMpc = (CardView) rootView;

      id = R.id.iv_integration_logo;
      ImageView ivIntegrationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegrationLogo == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      FontoTextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_integration_name;
      FontoTextView tvIntegrationName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrationName == null) {
        break missingId;
      }

      // rootView is passed both as the root and as cvMpc, so getRoot() and cvMpc return the same
      // CardView. A root that is not a CardView has already failed at the earlier cast.
      return new ItemUserIntegrationBinding((CardView) rootView, btnAction, cvMpc, ivIntegrationLogo,
          tvConnectState, tvIntegrationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
