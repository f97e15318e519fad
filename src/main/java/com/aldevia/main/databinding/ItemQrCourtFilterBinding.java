/*
 * Gives typed access to the item_qr_court_filter layout: a ConstraintLayout root holding a
 * HorizontalScrollView and four FontoTextViews. inflate inflates the layout and passes its root to
 * bind. bind finds the five children by ID in a fixed order and returns the binding only if all
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemQrCourtFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView svFilter;

  @NonNull
  public final FontoTextView tvAllCourts;

  @NonNull
  public final FontoTextView tvMySessionsCourts;

  @NonNull
  public final FontoTextView tvOccupiedCourts;

  @NonNull
  public final FontoTextView tvReadyCourts;

  /**
   * Private, so a binding exists only after bind has found all five children.
   */
  private ItemQrCourtFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView svFilter, @NonNull FontoTextView tvAllCourts,
      @NonNull FontoTextView tvMySessionsCourts, @NonNull FontoTextView tvOccupiedCourts,
      @NonNull FontoTextView tvReadyCourts) {
    this.rootView = rootView;
    this.svFilter = svFilter;
    this.tvAllCourts = tvAllCourts;
    this.tvMySessionsCourts = tvMySessionsCourts;
    this.tvOccupiedCourts = tvOccupiedCourts;
    this.tvReadyCourts = tvReadyCourts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrCourtFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCourtFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching is done below by addView. So a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_qr_court_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCourtFilterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a failure can be reported by name after the block.
    int id;
    // A null from any lookup breaks out of this block. Normal completion returns the binding from
    // inside it.
    missingId: {
      id = R.id.sv_filter;
      HorizontalScrollView svFilter = ViewBindings.findChildViewById(rootView, id);
      if (svFilter == null) {
        break missingId;
      }

      id = R.id.tv_all_courts;
      FontoTextView tvAllCourts = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourts == null) {
        break missingId;
      }

      id = R.id.tv_my_sessions_courts;
      FontoTextView tvMySessionsCourts = ViewBindings.findChildViewById(rootView, id);
      if (tvMySessionsCourts == null) {
        break missingId;
      }

      id = R.id.tv_occupied_courts;
      FontoTextView tvOccupiedCourts = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupiedCourts == null) {
        break missingId;
      }

      id = R.id.tv_ready_courts;
      FontoTextView tvReadyCourts = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyCourts == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemQrCourtFilterBinding((ConstraintLayout) rootView, svFilter, tvAllCourts,
          tvMySessionsCourts, tvOccupiedCourts, tvReadyCourts);
    }
    // Only reached by a break. getResourceName gives the readable name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
