/*
 * Binds the camera aiming layout, giving typed access to a web view, a replay toolbar area,
 * link-error views and an included camera settings panel. bind checks the required views in a
 * fixed order and throws at the first missing one; otherwise it hands them all to the private
 * constructor. During that pass the included camera settings view is wrapped in its own binding.
 * The root itself is exposed a second time as vAimingRoot.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentCameraAimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group grLinkError;

  @NonNull
  public final ViewCameraSettingsBinding includeCameraSettings;

  @NonNull
  public final AppCompatImageView ivCameraSettings;

  @NonNull
  public final AppCompatImageView ivLinkError;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvInstanceReplayTitle;

  @NonNull
  public final FontoTextView tvLinkError;

  @NonNull
  public final FontoTextView tvLive;

  /**
   * The same object as rootView, so getRoot and this field always refer to one view.
   */
  @NonNull
  public final ConstraintLayout vAimingRoot;

  @NonNull
  public final View vCourtStateRecording;

  @NonNull
  public final ConstraintLayout vToolbarReplay;

  @NonNull
  public final WebView webView;

  /**
   * Takes vAimingRoot separately from rootView, even though bind passes the same object for both.
   */
  private FragmentCameraAimingBinding(@NonNull ConstraintLayout rootView, @NonNull Group grLinkError,
      @NonNull ViewCameraSettingsBinding includeCameraSettings,
      @NonNull AppCompatImageView ivCameraSettings, @NonNull AppCompatImageView ivLinkError,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView tvInstanceReplayTitle,
      @NonNull FontoTextView tvLinkError, @NonNull FontoTextView tvLive,
      @NonNull ConstraintLayout vAimingRoot, @NonNull View vCourtStateRecording,
      @NonNull ConstraintLayout vToolbarReplay, @NonNull WebView webView) {
    this.rootView = rootView;
    this.grLinkError = grLinkError;
    this.includeCameraSettings = includeCameraSettings;
    this.ivCameraSettings = ivCameraSettings;
    this.ivLinkError = ivLinkError;
    this.toolbar = toolbar;
    this.tvInstanceReplayTitle = tvInstanceReplayTitle;
    this.tvLinkError = tvLinkError;
    this.tvLive = tvLive;
    this.vAimingRoot = vAimingRoot;
    this.vCourtStateRecording = vCourtStateRecording;
    this.vToolbarReplay = vToolbarReplay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; attaching happens just below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_aiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAimingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gr_link_error;
      Group grLinkError = ViewBindings.findChildViewById(rootView, id);
      if (grLinkError == null) {
        break missingId;
      }

      id = R.id.include_camera_settings;
      // Found as a plain View and handed to the nested binding's bind at once, before the
      // remaining ids are checked.
      View includeCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (includeCameraSettings == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method immediately and the views
      // after it are never searched.
      ViewCameraSettingsBinding binding_includeCameraSettings = ViewCameraSettingsBinding.bind(includeCameraSettings);

      id = R.id.iv_camera_settings;
      AppCompatImageView ivCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSettings == null) {
        break missingId;
      }

      id = R.id.iv_link_error;
      AppCompatImageView ivLinkError = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_instance_replay_title;
      FontoTextView tvInstanceReplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstanceReplayTitle == null) {
        break missingId;
      }

      id = R.id.tv_link_error;
      FontoTextView tvLinkError = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkError == null) {
        break missingId;
      }

      id = R.id.tv_live;
      FontoTextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      // No lookup here, because the root serves as its own vAimingRoot, so id keeps its previous
      // value. A root that is not a ConstraintLayout throws ClassCastException at this cast,
      // before the later views are checked.
      ConstraintLayout vAimingRoot = (ConstraintLayout) rootView;

      id = R.id.v_court_state_recording;
      // Typed as a plain View, so any view class under this id is accepted.
      View vCourtStateRecording = ViewBindings.findChildViewById(rootView, id);
      if (vCourtStateRecording == null) {
        break missingId;
      }

      id = R.id.v_toolbar_replay;
      ConstraintLayout vToolbarReplay = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarReplay == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Last lookup. If only web_view is missing, every earlier view was found and the message
      // names web_view.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCameraAimingBinding((ConstraintLayout) rootView, grLinkError,
          binding_includeCameraSettings, ivCameraSettings, ivLinkError, toolbar,
          tvInstanceReplayTitle, tvLinkError, tvLive, vAimingRoot, vCourtStateRecording,
          vToolbarReplay, webView);
    }
    // Converts the id recorded at the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
