/*
 * Holds typed references to a ConstraintLayout of session-detail rows: a vertical guideline, two
 * state images and nine FontoTextViews forming four label/value pairs plus one extra text. Callers
 * either inflate the layout, optionally attaching it to a parent, or bind an already inflated
 * root; both paths end in bind. bind resolves all twelve children before building the object, so a
 * binding exists only when every required view is present, and its fields never change afterwards.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * This class contains variable binding of the <code>@layout/view_broadcast_center_session_details.xml</code>
 * layout file.
 */
public final class ViewBroadcastCenterSessionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper; it is found like any other child and must be present
   * for bind to succeed.
   */
  @NonNull
  public final Guideline glMiddleVert;

  @NonNull
  public final AppCompatImageView ivCourtSessionCloudState;

  @NonNull
  public final AppCompatImageView ivCourtSessionLiveState;

  @NonNull
  public final FontoTextView tvCourtCloudLabel;

  @NonNull
  public final FontoTextView tvCourtCloudValue;

  @NonNull
  public final FontoTextView tvCourtIntegrationLabel;

  @NonNull
  public final FontoTextView tvCourtIntegrationValue;

  @NonNull
  public final FontoTextView tvCourtSessionLiveLabel;

  @NonNull
  public final FontoTextView tvCourtSessionLiveValue;

  @NonNull
  public final FontoTextView tvCourtStreamingToLabel;

  @NonNull
  public final FontoTextView tvCourtStreamingToValue;

  /**
   * Not part of a label/value pair, but it is still required, so a layout without it cannot be
   * bound.
   */
  @NonNull
  public final FontoTextView tvStreamingHidden;

  /**
   * Private: instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ViewBroadcastCenterSessionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glMiddleVert, @NonNull AppCompatImageView ivCourtSessionCloudState,
      @NonNull AppCompatImageView ivCourtSessionLiveState, @NonNull FontoTextView tvCourtCloudLabel,
      @NonNull FontoTextView tvCourtCloudValue, @NonNull FontoTextView tvCourtIntegrationLabel,
      @NonNull FontoTextView tvCourtIntegrationValue,
      @NonNull FontoTextView tvCourtSessionLiveLabel,
      @NonNull FontoTextView tvCourtSessionLiveValue,
      @NonNull FontoTextView tvCourtStreamingToLabel,
      @NonNull FontoTextView tvCourtStreamingToValue, @NonNull FontoTextView tvStreamingHidden) {
    this.rootView = rootView;
    this.glMiddleVert = glMiddleVert;
    this.ivCourtSessionCloudState = ivCourtSessionCloudState;
    this.ivCourtSessionLiveState = ivCourtSessionLiveState;
    this.tvCourtCloudLabel = tvCourtCloudLabel;
    this.tvCourtCloudValue = tvCourtCloudValue;
    this.tvCourtIntegrationLabel = tvCourtIntegrationLabel;
    this.tvCourtIntegrationValue = tvCourtIntegrationValue;
    this.tvCourtSessionLiveLabel = tvCourtSessionLiveLabel;
    this.tvCourtSessionLiveValue = tvCourtSessionLiveValue;
    this.tvCourtStreamingToLabel = tvCourtStreamingToLabel;
    this.tvCourtStreamingToValue = tvCourtStreamingToValue;
    this.tvStreamingHidden = tvStreamingHidden;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBroadcastCenterSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no ViewGroup to turn the root's XML layout_
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBroadcastCenterSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it build layout params from the root's XML
    // attributes without adding the view; adding is done separately and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_broadcast_center_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind re-finds every child, so a layout that lost a required view fails right after inflation
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static ViewBroadcastCenterSessionDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks to the error path below,
    // while the return at the end is reached only when all twelve lookups succeed.
    missingId: {
      // Lookups follow the constructor's argument order, so if both the guideline and
      // tv_streaming_hidden are missing, the message names gl_middle_vert, the first one checked.
      id = R.id.gl_middle_vert;
      Guideline glMiddleVert = ViewBindings.findChildViewById(rootView, id);
      if (glMiddleVert == null) {
        break missingId;
      }

      id = R.id.iv_court_session_cloud_state;
      AppCompatImageView ivCourtSessionCloudState = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionCloudState == null) {
        break missingId;
      }

      id = R.id.iv_court_session_live_state;
      AppCompatImageView ivCourtSessionLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionLiveState == null) {
        break missingId;
      }

      id = R.id.tv_court_cloud_label;
      FontoTextView tvCourtCloudLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtCloudLabel == null) {
        break missingId;
      }

      id = R.id.tv_court_cloud_value;
      FontoTextView tvCourtCloudValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtCloudValue == null) {
        break missingId;
      }

      id = R.id.tv_court_integration_label;
      FontoTextView tvCourtIntegrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtIntegrationLabel == null) {
        break missingId;
      }

      id = R.id.tv_court_integration_value;
      FontoTextView tvCourtIntegrationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtIntegrationValue == null) {
        break missingId;
      }

      id = R.id.tv_court_session_live_label;
      FontoTextView tvCourtSessionLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionLiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_court_session_live_value;
      FontoTextView tvCourtSessionLiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionLiveValue == null) {
        break missingId;
      }

      id = R.id.tv_court_streaming_to_label;
      FontoTextView tvCourtStreamingToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtStreamingToLabel == null) {
        break missingId;
      }

      id = R.id.tv_court_streaming_to_value;
      FontoTextView tvCourtStreamingToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtStreamingToValue == null) {
        break missingId;
      }

      id = R.id.tv_streaming_hidden;
      FontoTextView tvStreamingHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamingHidden == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even after all children were found.
      return new ViewBroadcastCenterSessionDetailsBinding((ConstraintLayout) rootView, glMiddleVert,
          ivCourtSessionCloudState, ivCourtSessionLiveState, tvCourtCloudLabel, tvCourtCloudValue,
          tvCourtIntegrationLabel, tvCourtIntegrationValue, tvCourtSessionLiveLabel,
          tvCourtSessionLiveValue, tvCourtStreamingToLabel, tvCourtStreamingToValue,
          tvStreamingHidden);
    }
    // Converts the numeric id left in id into its resource name, e.g. the name of
    // tv_court_cloud_value, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
