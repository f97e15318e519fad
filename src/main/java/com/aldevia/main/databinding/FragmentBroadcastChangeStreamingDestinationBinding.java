/*
 * Wraps the fragment_broadcast_change_streaming_destination layout and exposes its RecyclerView,
 * toolbar and court-name text view as final fields. Either inflate overload builds the tree from
 * the layout and hands it to bind. bind looks up the three children in order and creates the
 * binding only when all are found; otherwise it throws with the first missing id's resource name.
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

public final class FragmentBroadcastChangeStreamingDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is exposed as found, and nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvStreamDestination;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvSettingsCourtName;

  /**
   * Private, so bind is the only source of instances, and it passes each view only after a null
   * check.
   */
  private FragmentBroadcastChangeStreamingDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStreamDestination, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvSettingsCourtName) {
    this.rootView = rootView;
    this.rvStreamDestination = rvStreamDestination;
    this.toolbar = toolbar;
    this.tvSettingsCourtName = tvSettingsCourtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastChangeStreamingDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastChangeStreamingDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params, and false makes it return the
    // layout root. Attaching happens by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_broadcast_change_streaming_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastChangeStreamingDestinationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.rv_stream_destination;
      RecyclerView rvStreamDestination = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamDestination == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_settings_court_name;
      FontoTextView tvSettingsCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCourtName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new FragmentBroadcastChangeStreamingDestinationBinding((ConstraintLayout) rootView,
          rvStreamDestination, toolbar, tvSettingsCourtName);
    }
    // For example, if rv_stream_destination is missing, the very first check breaks with id still
    // set to R.id.rv_stream_destination. The toolbar and tvSettingsCourtName are never looked up,
    // and the message names only that first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
