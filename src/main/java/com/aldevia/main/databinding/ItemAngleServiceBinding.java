/*
 * Holds typed references to the views of the item_angle_service layout so callers need not look
 * each one up by id. inflate builds the view tree from that layout and hands it to bind. bind
 * finds each required child by id, wraps the included actions layout in its own binding class, and
 * constructs the instance only once every view is found. A missing view ends bind with a
 * NullPointerException naming the first absent id, so a caller gets either every field set or no
 * binding at all.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemAngleServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnViewReplay;

  @NonNull
  public final AppCompatImageView ivAngleTypeIcon;

  @NonNull
  public final AppCompatImageView ivDisabledStateView;

  @NonNull
  public final AppCompatImageView ivEnabledStateView;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final FontoTextView tvAngleName;

  /**
   * Holds the binding for the included actions layout rather than its raw view; that binding's own
   * fields reach the views inside the include.
   */
  @NonNull
  public final ViewQrloginAngleActionsBinding vCourtSessionActions;

  @NonNull
  public final View vCourtStateRecording;

  @NonNull
  public final ViewSwitcher vsSwitcher;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAngleServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnViewReplay, @NonNull AppCompatImageView ivAngleTypeIcon,
      @NonNull AppCompatImageView ivDisabledStateView,
      @NonNull AppCompatImageView ivEnabledStateView, @NonNull AppCompatImageView ivPreview,
      @NonNull FontoTextView tvAngleName,
      @NonNull ViewQrloginAngleActionsBinding vCourtSessionActions,
      @NonNull View vCourtStateRecording, @NonNull ViewSwitcher vsSwitcher) {
    this.rootView = rootView;
    this.btnViewReplay = btnViewReplay;
    this.ivAngleTypeIcon = ivAngleTypeIcon;
    this.ivDisabledStateView = ivDisabledStateView;
    this.ivEnabledStateView = ivEnabledStateView;
    this.ivPreview = ivPreview;
    this.tvAngleName = tvAngleName;
    this.vCourtSessionActions = vCourtSessionActions;
    this.vCourtStateRecording = vCourtStateRecording;
    this.vsSwitcher = vsSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAngleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are resolved against it; attaching is done
    // separately below, and attachToParent true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_angle_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngleServiceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out past the return with id still holding the id
    // just tried, which the code after the block turns into the message. Lookups run in field
    // order, so if tv_angle_name were absent the first five would succeed and the error would name
    // tv_angle_name.
    missingId: {
      id = R.id.btn_view_replay;
      FontoButton btnViewReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReplay == null) {
        break missingId;
      }

      id = R.id.iv_angle_type_icon;
      AppCompatImageView ivAngleTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAngleTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_disabled_state_view;
      AppCompatImageView ivDisabledStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivDisabledStateView == null) {
        break missingId;
      }

      id = R.id.iv_enabled_state_view;
      AppCompatImageView ivEnabledStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivEnabledStateView == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_angle_name;
      FontoTextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
        break missingId;
      }

      id = R.id.v_court_session_actions;
      View vCourtSessionActions = ViewBindings.findChildViewById(rootView, id);
      if (vCourtSessionActions == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, so a view missing inside that
      // include throws from its bind before v_court_state_recording and vs_switcher are checked.
      ViewQrloginAngleActionsBinding binding_vCourtSessionActions = ViewQrloginAngleActionsBinding.bind(vCourtSessionActions);

      id = R.id.v_court_state_recording;
      View vCourtStateRecording = ViewBindings.findChildViewById(rootView, id);
      if (vCourtStateRecording == null) {
        break missingId;
      }

      id = R.id.vs_switcher;
      ViewSwitcher vsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vsSwitcher == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ItemAngleServiceBinding((ConstraintLayout) rootView, btnViewReplay,
          ivAngleTypeIcon, ivDisabledStateView, ivEnabledStateView, ivPreview, tvAngleName,
          binding_vCourtSessionActions, vCourtStateRecording, vsSwitcher);
    }
    // getResourceName gives the full package:type/entry form, such as ...:id/tv_angle_name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
