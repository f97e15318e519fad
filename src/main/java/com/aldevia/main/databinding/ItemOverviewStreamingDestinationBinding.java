/*
 * Binds the streaming destination overview card to typed fields: the root CardView, a streaming
 * type container and five text views. inflate builds the tree from
 * item_overview_streaming_destination, and bind resolves each child by id in a fixed order,
 * throwing on the first one that is absent. The root is exposed twice, through getRoot and through
 * cvRoot, and both refer to the same CardView.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemOverviewStreamingDestinationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView; bind takes it from the root itself rather than by lookup.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llStreamingType;

  @NonNull
  public final FontoTextView tvLiveStreamLink;

  @NonNull
  public final FontoTextView tvLiveTitle;

  @NonNull
  public final FontoTextView tvStreamDestinationName;

  @NonNull
  public final FontoTextView tvStreamType;

  @NonNull
  public final FontoTextView tvVideoSettings;

  private ItemOverviewStreamingDestinationBinding(@NonNull CardView rootView,
      @NonNull CardView cvRoot, @NonNull LinearLayout llStreamingType,
      @NonNull FontoTextView tvLiveStreamLink, @NonNull FontoTextView tvLiveTitle,
      @NonNull FontoTextView tvStreamDestinationName, @NonNull FontoTextView tvStreamType,
      @NonNull FontoTextView tvVideoSettings) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.llStreamingType = llStreamingType;
    this.tvLiveStreamLink = tvLiveStreamLink;
    this.tvLiveTitle = tvLiveTitle;
    this.tvStreamDestinationName = tvStreamDestinationName;
    this.tvStreamType = tvStreamType;
    this.tvVideoSettings = tvVideoSettings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewStreamingDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewStreamingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params, and addView
    // below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_overview_streaming_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewStreamingDestinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched because findChildViewById looks only below the view
      // it is given; a root that is not a CardView throws ClassCastException here, before any id
      // is set.
      CardView cvRoot = (CardView) rootView;

      // From here id is set before each lookup, so a break leaves it naming the view that was not
      // found; for example, a missing tv_live_title stops the search before the destination name,
      // type and settings views are tried.
      id = R.id.ll_streaming_type;
      LinearLayout llStreamingType = ViewBindings.findChildViewById(rootView, id);
      if (llStreamingType == null) {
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

      return new ItemOverviewStreamingDestinationBinding((CardView) rootView, cvRoot,
          llStreamingType, tvLiveStreamLink, tvLiveTitle, tvStreamDestinationName, tvStreamType,
          tvVideoSettings);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
