/*
 * Gives typed field access to the 12 required child views of the
 * fragment_broadcast_settings_streaming_destination layout and to its ConstraintLayout root.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves the children in a fixed order. It either builds an instance
 * holding all of them or throws naming the first id it could not find, so a returned binding never
 * holds a null view.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

@SuppressWarnings("all")
public final class FragmentBroadcastSettingsStreamingDestinationBinding implements ViewBinding {
  /**
   * The root is returned by getRoot, while the child views are reached through the public fields
   * below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnChangeDestination;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbSetDestinationAsDefault;

  @NonNull
  public final LinearLayout llStreamingType;

  @NonNull
  public final FontoTextView textView;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvLiveStreamLink;

  @NonNull
  public final FontoTextView tvLiveTitle;

  @NonNull
  public final FontoTextView tvSettingsCourtName;

  @NonNull
  public final FontoTextView tvStreamDestinationName;

  @NonNull
  public final FontoTextView tvStreamType;

  @NonNull
  public final FontoTextView tvVideoSettings;

  /**
   * Reachable only from bind, which has already checked every argument for null before calling it.
   */
  private FragmentBroadcastSettingsStreamingDestinationBinding(
      @NonNull ConstraintLayout rootView, @NonNull FontoButton btnChangeDestination,
      @NonNull CardView cardView, @NonNull CheckBox cbSetDestinationAsDefault,
      @NonNull LinearLayout llStreamingType, @NonNull FontoTextView textView,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView tvLiveStreamLink,
      @NonNull FontoTextView tvLiveTitle, @NonNull FontoTextView tvSettingsCourtName,
      @NonNull FontoTextView tvStreamDestinationName, @NonNull FontoTextView tvStreamType,
      @NonNull FontoTextView tvVideoSettings) {
    this.rootView = rootView;
    this.btnChangeDestination = btnChangeDestination;
    this.cardView = cardView;
    this.cbSetDestinationAsDefault = cbSetDestinationAsDefault;
    this.llStreamingType = llStreamingType;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvLiveStreamLink = tvLiveStreamLink;
    this.tvLiveTitle = tvLiveTitle;
    this.tvSettingsCourtName = tvSettingsCourtName;
    this.tvStreamDestinationName = tvStreamDestinationName;
    this.tvStreamType = tvStreamType;
    this.tvVideoSettings = tvVideoSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastSettingsStreamingDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastSettingsStreamingDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which is what bind
    // expects. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_broadcast_settings_streaming_destination, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. This is checked only by the cast in the final return,
   * after every lookup has passed.
   */
  @NonNull
  public static FragmentBroadcastSettingsStreamingDestinationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Example: if cb_set_destination_as_default and tv_video_settings are both absent, the break
    // happens at the third lookup, so only cb_set_destination_as_default appears in the message.
    missingId: {
      id = R.id.btn_change_destination;
      FontoButton btnChangeDestination = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDestination == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_set_destination_as_default;
      CheckBox cbSetDestinationAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetDestinationAsDefault == null) {
        break missingId;
      }

      id = R.id.ll_streaming_type;
      LinearLayout llStreamingType = ViewBindings.findChildViewById(rootView, id);
      if (llStreamingType == null) {
        break missingId;
      }

      id = R.id.textView;
      FontoTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ids toolbar, tv_settings_court_name and tv_stream_destination_name are also looked up
      // by the step-2 binding. Each binding searches only inside its own root, so the two never
      // share view instances through these lookups.
      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_live_stream_link;
      FontoTextView tvLiveStreamLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamLink == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      FontoTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_court_name;
      FontoTextView tvSettingsCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCourtName == null) {
        break missingId;
      }

      id = R.id.tv_stream_destination_name;
      FontoTextView tvStreamDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamDestinationName == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      FontoTextView tvStreamType = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.tv_video_settings;
      FontoTextView tvVideoSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSettings == null) {
        break missingId;
      }

      // Built only after all 12 lookups succeed. The argument order must match the constructor, or
      // views land in the wrong fields whenever their types allow it.
      return new FragmentBroadcastSettingsStreamingDestinationBinding((ConstraintLayout) rootView,
          btnChangeDestination, cardView, cbSetDestinationAsDefault, llStreamingType, textView,
          toolbar, tvLiveStreamLink, tvLiveTitle, tvSettingsCourtName, tvStreamDestinationName,
          tvStreamType, tvVideoSettings);
    }
    // Converts the stored int id into its resource name so the exception names the missing view. A
    // NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
