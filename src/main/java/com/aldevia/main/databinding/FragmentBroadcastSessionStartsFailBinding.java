/*
 * Binds the fragment_broadcast_session_starts_fail layout: an image view, a toolbar and three text
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the five
 * children by id in a fixed order and constructs the binding only when all are present. The first
 * absent view is reported by its resource name in a NullPointerException. Instances therefore
 * expose only non-null views, and getRoot returns the same root that bind received.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentBroadcastSessionStartsFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvErrorDescription;

  @NonNull
  public final FontoTextView tvErrorTitle;

  @NonNull
  public final FontoTextView tvSettingsCourtName;

  /**
   * Takes views that bind already resolved; there are no checks here, so the non-null contract
   * depends on the constructor staying private.
   */
  private FragmentBroadcastSessionStartsFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvErrorDescription, @NonNull FontoTextView tvErrorTitle,
      @NonNull FontoTextView tvSettingsCourtName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.tvSettingsCourtName = tvSettingsCourtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: no parent is available to build layout params
   * for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentBroadcastSessionStartsFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastSessionStartsFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_broadcast_session_starts_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastSessionStartsFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Order matters only for the message: if both tv_error_title and tv_settings_court_name were
    // missing, the exception names tv_error_title, since lookup stops at the first null.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      FontoTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      FontoTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_court_name;
      FontoTextView tvSettingsCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCourtName == null) {
        break missingId;
      }

      return new FragmentBroadcastSessionStartsFailBinding((ConstraintLayout) rootView, imageView,
          toolbar, tvErrorDescription, tvErrorTitle, tvSettingsCourtName);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
