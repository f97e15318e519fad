/*
 * Wraps the fragment_batch_control layout and exposes its toolbar, dividers, guidelines, three
 * LinearLayout rows and four text views as final fields. Either inflate overload creates the tree
 * from the layout and hands it to bind, and bind also works on a tree that is already inflated.
 * bind resolves all twelve children in a fixed order and builds the binding only after every
 * lookup returns a view, so an instance never holds a null field. The first absent id stops the
 * search and becomes the exception message.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentBatchControlBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns the ConstraintLayout type
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Guidelines are bound like any other child, so the layout must contain both guideline ids or
   * bind throws.
   */
  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final LinearLayout llActiveSessions;

  @NonNull
  public final LinearLayout llOccupiedCourts;

  @NonNull
  public final LinearLayout llReadyToStartCourts;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvMyActiveSessionsCount;

  @NonNull
  public final FontoTextView tvOccupiedCourtsCount;

  @NonNull
  public final FontoTextView tvReadyToStartCount;

  @NonNull
  public final FontoTextView tvTitleHint;

  /**
   * Private, so the only way to get an instance is bind, which supplies all twelve views only
   * after each has passed its null check.
   */
  private FragmentBatchControlBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull Guideline glPaddingEnd, @NonNull Guideline glPaddingStart,
      @NonNull LinearLayout llActiveSessions, @NonNull LinearLayout llOccupiedCourts,
      @NonNull LinearLayout llReadyToStartCourts, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvMyActiveSessionsCount, @NonNull FontoTextView tvOccupiedCourtsCount,
      @NonNull FontoTextView tvReadyToStartCount, @NonNull FontoTextView tvTitleHint) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStart = glPaddingStart;
    this.llActiveSessions = llActiveSessions;
    this.llOccupiedCourts = llOccupiedCourts;
    this.llReadyToStartCourts = llReadyToStartCourts;
    this.toolbar = toolbar;
    this.tvMyActiveSessionsCount = tvMyActiveSessionsCount;
    this.tvOccupiedCourtsCount = tvOccupiedCourtsCount;
    this.tvReadyToStartCount = tvReadyToStartCount;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; false makes it return the layout root,
    // and addView attaches that root only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchControlBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.divider1;
      // The dividers are looked up as plain View, so any view class with these ids passes. The
      // typed lookups below assign a generic result, which throws ClassCastException if the view
      // found has a different class.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gl_padding_end;
      Guideline glPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEnd == null) {
        break missingId;
      }

      id = R.id.gl_padding_start;
      Guideline glPaddingStart = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStart == null) {
        break missingId;
      }

      id = R.id.ll_active_sessions;
      LinearLayout llActiveSessions = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSessions == null) {
        break missingId;
      }

      id = R.id.ll_occupied_courts;
      LinearLayout llOccupiedCourts = ViewBindings.findChildViewById(rootView, id);
      if (llOccupiedCourts == null) {
        break missingId;
      }

      id = R.id.ll_ready_to_start_courts;
      LinearLayout llReadyToStartCourts = ViewBindings.findChildViewById(rootView, id);
      if (llReadyToStartCourts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_active_sessions_count;
      FontoTextView tvMyActiveSessionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyActiveSessionsCount == null) {
        break missingId;
      }

      id = R.id.tv_occupied_courts_count;
      FontoTextView tvOccupiedCourtsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupiedCourtsCount == null) {
        break missingId;
      }

      id = R.id.tv_ready_to_start_count;
      FontoTextView tvReadyToStartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToStartCount == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      FontoTextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentBatchControlBinding((ConstraintLayout) rootView, divider1, divider2,
          glPaddingEnd, glPaddingStart, llActiveSessions, llOccupiedCourts, llReadyToStartCourts,
          toolbar, tvMyActiveSessionsCount, tvOccupiedCourtsCount, tvReadyToStartCount,
          tvTitleHint);
    }
    // For example, if ll_occupied_courts is missing, the dividers, guidelines and llActiveSessions
    // are all found, and the break leaves id at R.id.ll_occupied_courts. getResourceName then puts
    // that id in package:id/ll_occupied_courts form into the message, and the seven later lookups
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
