/*
 * Wraps the smart court selection card layout and exposes its images, texts, group and state view
 * as typed final fields. Both inflate overloads inflate the card without attaching it, attach it
 * by hand when asked, and pass the root to bind. bind looks up the seven children in a fixed order
 * and returns a binding only when all of them exist. Otherwise it throws an exception that names
 * the first id it could not find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemSmartcourtSelectionBinding implements ViewBinding {
  /**
   * The card itself, which getRoot returns.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCourtImage;

  @NonNull
  public final AppCompatImageView ivCourtSessionUsers;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references as one
   * set.
   */
  @NonNull
  public final Group runningSessionsViewsGroup;

  @NonNull
  public final FontoTextView tvCourtName;

  @NonNull
  public final FontoTextView tvCourtSessionTime;

  @NonNull
  public final FontoTextView tvCourtSessionUsers;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View vCourtStateRecording;

  private ItemSmartcourtSelectionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivCourtImage, @NonNull AppCompatImageView ivCourtSessionUsers,
      @NonNull Group runningSessionsViewsGroup, @NonNull FontoTextView tvCourtName,
      @NonNull FontoTextView tvCourtSessionTime, @NonNull FontoTextView tvCourtSessionUsers,
      @NonNull View vCourtStateRecording) {
    this.rootView = rootView;
    this.ivCourtImage = ivCourtImage;
    this.ivCourtSessionUsers = ivCourtSessionUsers;
    this.runningSessionsViewsGroup = runningSessionsViewsGroup;
    this.tvCourtName = tvCourtName;
    this.tvCourtSessionTime = tvCourtSessionTime;
    this.tvCourtSessionUsers = tvCourtSessionUsers;
    this.vCourtStateRecording = vCourtStateRecording;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartcourtSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartcourtSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, and attach false keeps the returned view as
    // the card rather than the parent.
    View root = inflater.inflate(R.layout.item_smartcourt_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartcourtSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, and the
    // error path below reports that id.
    missingId: {
      id = R.id.iv_court_image;
      AppCompatImageView ivCourtImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtImage == null) {
        break missingId;
      }

      id = R.id.iv_court_session_users;
      AppCompatImageView ivCourtSessionUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionUsers == null) {
        break missingId;
      }

      id = R.id.running_sessions_views_group;
      // The Group is found like any child view, so it needs this id in the layout like the others.
      Group runningSessionsViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (runningSessionsViewsGroup == null) {
        break missingId;
      }

      id = R.id.tv_court_name;
      FontoTextView tvCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtName == null) {
        break missingId;
      }

      id = R.id.tv_court_session_time;
      FontoTextView tvCourtSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionTime == null) {
        break missingId;
      }

      id = R.id.tv_court_session_users;
      FontoTextView tvCourtSessionUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionUsers == null) {
        break missingId;
      }

      id = R.id.v_court_state_recording;
      // This is the last lookup, so it is reported only when all six earlier views were found.
      View vCourtStateRecording = ViewBindings.findChildViewById(rootView, id);
      if (vCourtStateRecording == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemSmartcourtSelectionBinding((CardView) rootView, ivCourtImage,
          ivCourtSessionUsers, runningSessionsViewsGroup, tvCourtName, tvCourtSessionTime,
          tvCourtSessionUsers, vCourtStateRecording);
    }
    // For example, if the recording view is absent, the message ends with that id's resource name
    // as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
