/*
 * Binds the smart courts layout. inflate builds the view tree, and bind looks up a list, a
 * toolbar, a menu text view and a notification view, throwing at the first one that is missing.
 * The notification view is wrapped in its own binding object, so callers reach its inner views
 * through vNotification rather than through this class.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentBroadcastSmartCourtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSmartCourts;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvMultiSelectMenu;

  /**
   * A nested binding over the notification subtree, not a View. Its root is the view found under
   * v_notification.
   */
  @NonNull
  public final ViewGoMobileNotificationBinding vNotification;

  private FragmentBroadcastSmartCourtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSmartCourts, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvMultiSelectMenu,
      @NonNull ViewGoMobileNotificationBinding vNotification) {
    this.rootView = rootView;
    this.rvSmartCourts = rvSmartCourts;
    this.toolbar = toolbar;
    this.tvMultiSelectMenu = tvMultiSelectMenu;
    this.vNotification = vNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastSmartCourtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastSmartCourtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_broadcast_smart_courts, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastSmartCourtsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_smart_courts;
      RecyclerView rvSmartCourts = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartCourts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_multi_select_menu;
      FontoTextView tvMultiSelectMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectMenu == null) {
        break missingId;
      }

      id = R.id.v_notification;
      // Found as a plain View because it is only passed on to the nested binding's bind.
      View vNotification = ViewBindings.findChildViewById(rootView, id);
      if (vNotification == null) {
        break missingId;
      }
      // Runs only after v_notification was found. Any exception thrown inside this nested bind
      // passes straight out of this method and never reaches the message built below.
      ViewGoMobileNotificationBinding binding_vNotification = ViewGoMobileNotificationBinding.bind(vNotification);

      return new FragmentBroadcastSmartCourtsBinding((ConstraintLayout) rootView, rvSmartCourts,
          toolbar, tvMultiSelectMenu, binding_vNotification);
    }
    // Example: if tv_multi_select_menu is missing, id holds that id, the notification view is
    // never looked up, and the message names tv_multi_select_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
