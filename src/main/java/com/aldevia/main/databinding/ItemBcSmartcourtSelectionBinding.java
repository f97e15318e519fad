/*
 * Gives typed access to the views of the item_bc_smartcourt_selection layout: a court image, two
 * text views, a card view, a recording-state view and a constraint Group. inflate creates the view
 * tree from that layout and passes it to bind. bind looks up the six children by id in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemBcSmartcourtSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCourtImage;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so
   * callers toggle those views together through this one field.
   */
  @NonNull
  public final Group runningSessionsViewsGroup;

  @NonNull
  public final FontoTextView tvCourtName;

  @NonNull
  public final FontoTextView tvCourtSessionTime;

  @NonNull
  public final MaterialCardView vCardView;

  @NonNull
  public final View vCourtStateRecording;

  /**
   * Reached only from bind, after every view has been found.
   */
  private ItemBcSmartcourtSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCourtImage, @NonNull Group runningSessionsViewsGroup,
      @NonNull FontoTextView tvCourtName, @NonNull FontoTextView tvCourtSessionTime,
      @NonNull MaterialCardView vCardView, @NonNull View vCourtStateRecording) {
    this.rootView = rootView;
    this.ivCourtImage = ivCourtImage;
    this.runningSessionsViewsGroup = runningSessionsViewsGroup;
    this.tvCourtName = tvCourtName;
    this.tvCourtSessionTime = tvCourtSessionTime;
    this.vCardView = vCardView;
    this.vCourtStateRecording = vCourtStateRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBcSmartcourtSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBcSmartcourtSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens in the next step and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bc_smartcourt_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBcSmartcourtSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set to that lookup's id; if tv_court_name were
    // missing, the first two lookups would succeed and the error would report tv_court_name.
    missingId: {
      id = R.id.iv_court_image;
      AppCompatImageView ivCourtImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtImage == null) {
        break missingId;
      }

      id = R.id.running_sessions_views_group;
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

      id = R.id.v_card_view;
      MaterialCardView vCardView = ViewBindings.findChildViewById(rootView, id);
      if (vCardView == null) {
        break missingId;
      }

      id = R.id.v_court_state_recording;
      View vCourtStateRecording = ViewBindings.findChildViewById(rootView, id);
      if (vCourtStateRecording == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // fails with ClassCastException.
      return new ItemBcSmartcourtSelectionBinding((ConstraintLayout) rootView, ivCourtImage,
          runningSessionsViewsGroup, tvCourtName, tvCourtSessionTime, vCardView,
          vCourtStateRecording);
    }
    // The resource name, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
