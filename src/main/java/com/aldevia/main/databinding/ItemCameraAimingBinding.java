/*
 * Holds typed references to the views of the camera aiming item layout so callers avoid repeated
 * id lookups. Both inflate methods end in bind, and bind also works on a view that was inflated
 * elsewhere. bind resolves the required children by id in a fixed order and builds the instance
 * only when all ten are found; otherwise it throws, naming the resource of the first one it could
 * not find. Every field is final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemCameraAimingBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind casts the passed view to ConstraintLayout,
   * so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnActionAiming;

  @NonNull
  public final FontoButton btnAimingView;

  @NonNull
  public final Group grAimingButtons;

  @NonNull
  public final Group groupState;

  @NonNull
  public final AppCompatImageView ivAimingState;

  @NonNull
  public final ImageView ivCameraSettings;

  @NonNull
  public final FontoTextView tvCameraName;

  @NonNull
  public final FontoTextView tvCourtSessionState;

  @NonNull
  public final View vAimingRecording;

  @NonNull
  public final View vCourtStateInitializing;

  /**
   * This is the same object as rootView, because bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout vRootCameraAimingView;

  private ItemCameraAimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnActionAiming, @NonNull FontoButton btnAimingView,
      @NonNull Group grAimingButtons, @NonNull Group groupState,
      @NonNull AppCompatImageView ivAimingState, @NonNull ImageView ivCameraSettings,
      @NonNull FontoTextView tvCameraName, @NonNull FontoTextView tvCourtSessionState,
      @NonNull View vAimingRecording, @NonNull View vCourtStateInitializing,
      @NonNull ConstraintLayout vRootCameraAimingView) {
    this.rootView = rootView;
    this.btnActionAiming = btnActionAiming;
    this.btnAimingView = btnAimingView;
    this.grAimingButtons = grAimingButtons;
    this.groupState = groupState;
    this.ivAimingState = ivAimingState;
    this.ivCameraSettings = ivCameraSettings;
    this.tvCameraName = tvCameraName;
    this.tvCourtSessionState = tvCourtSessionState;
    this.vAimingRecording = vAimingRecording;
    this.vCourtStateInitializing = vCourtStateInitializing;
    this.vRootCameraAimingView = vRootCameraAimingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraAimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to attach to and none to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraAimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // parent, but the call still returns the inflated root rather than parent. Attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.item_camera_aiming, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraAimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break leaves the block before the return, with id still holding the lookup that failed.
    // For example, if tv_camera_name is absent, the six views before it were found and the error
    // names tv_camera_name.
    missingId: {
      id = R.id.btn_action_aiming;
      FontoButton btnActionAiming = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAiming == null) {
        break missingId;
      }

      id = R.id.btn_aiming_view;
      FontoButton btnAimingView = ViewBindings.findChildViewById(rootView, id);
      if (btnAimingView == null) {
        break missingId;
      }

      id = R.id.gr_aiming_buttons;
      Group grAimingButtons = ViewBindings.findChildViewById(rootView, id);
      if (grAimingButtons == null) {
        break missingId;
      }

      id = R.id.group_state;
      Group groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.iv_aiming_state;
      AppCompatImageView ivAimingState = ViewBindings.findChildViewById(rootView, id);
      if (ivAimingState == null) {
        break missingId;
      }

      id = R.id.iv_camera_settings;
      ImageView ivCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSettings == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      FontoTextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_court_session_state;
      FontoTextView tvCourtSessionState = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionState == null) {
        break missingId;
      }

      id = R.id.v_aiming_recording;
      View vAimingRecording = ViewBindings.findChildViewById(rootView, id);
      if (vAimingRecording == null) {
        break missingId;
      }

      id = R.id.v_court_state_initializing;
      View vCourtStateInitializing = ViewBindings.findChildViewById(rootView, id);
      if (vCourtStateInitializing == null) {
        break missingId;
      }

      // The root needs no lookup: it is the passed view itself, cast to ConstraintLayout.
      ConstraintLayout vRootCameraAimingView = (ConstraintLayout) rootView;

      return new ItemCameraAimingBinding((ConstraintLayout) rootView, btnActionAiming, btnAimingView,
          grAimingButtons, groupState, ivAimingState, ivCameraSettings, tvCameraName,
          tvCourtSessionState, vAimingRecording, vCourtStateInitializing, vRootCameraAimingView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
