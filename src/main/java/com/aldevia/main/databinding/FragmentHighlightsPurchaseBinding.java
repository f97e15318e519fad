/*
 * Holds the fifteen views of R.layout.fragment_highlights_purchase in one immutable object.
 * inflate loads the layout and passes its root to bind, which looks up each view by id and calls
 * the private constructor only when every lookup succeeds. Callers read the views through the
 * public final fields and use getRoot for the ConstraintLayout that heads the tree. A layout
 * without any one of these ids makes bind throw rather than return a partly filled object.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Instances come only from bind, because the constructor is private, and no field is reassigned
 * after construction.
 */
public final class FragmentHighlightsPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnHighlightStartSession;

  @NonNull
  public final ConstraintLayout clPending;

  @NonNull
  public final ConstraintLayout clPurchaseFailed;

  @NonNull
  public final ConstraintLayout clPurchaseSuccess;

  @NonNull
  public final ConstraintLayout clSuccess2;

  @NonNull
  public final ConstraintLayout clSuccess3;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivHlFail;

  @NonNull
  public final ImageView ivHlSuccess;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvHlFailTitle;

  @NonNull
  public final FontoTextView tvHlSuccessTitle;

  @NonNull
  public final FontoTextView tvPendingTitle;

  private FragmentHighlightsPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnHighlightStartSession, @NonNull ConstraintLayout clPending,
      @NonNull ConstraintLayout clPurchaseFailed, @NonNull ConstraintLayout clPurchaseSuccess,
      @NonNull ConstraintLayout clSuccess2, @NonNull ConstraintLayout clSuccess3,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivHlFail,
      @NonNull ImageView ivHlSuccess, @NonNull ImageView ivPending, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvHlFailTitle, @NonNull FontoTextView tvHlSuccessTitle,
      @NonNull FontoTextView tvPendingTitle) {
    this.rootView = rootView;
    this.btnHighlightStartSession = btnHighlightStartSession;
    this.clPending = clPending;
    this.clPurchaseFailed = clPurchaseFailed;
    this.clPurchaseSuccess = clPurchaseSuccess;
    this.clSuccess2 = clSuccess2;
    this.clSuccess3 = clSuccess3;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivHlFail = ivHlFail;
    this.ivHlSuccess = ivHlSuccess;
    this.ivPending = ivPending;
    this.toolbar = toolbar;
    this.tvHlFailTitle = tvHlFailTitle;
    this.tvHlSuccessTitle = tvHlSuccessTitle;
    this.tvPendingTitle = tvPendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout's own
    // root and not the parent. The parent still lets the inflater build layout params for that
    // root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_highlights_purchase, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsPurchaseBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in a fixed order and the first null leaves the block. Only the first missing
    // view is reported: if both clPending and iv2 are absent, the message names clPending.
    missingId: {
      id = R.id.btnHighlightStartSession;
      // findChildViewById searches below the root, not the root itself. The result is cast to the
      // declared local type, so a view of a different class gives ClassCastException instead of
      // the missing-view error.
      FontoButton btnHighlightStartSession = ViewBindings.findChildViewById(rootView, id);
      if (btnHighlightStartSession == null) {
        break missingId;
      }

      id = R.id.clPending;
      ConstraintLayout clPending = ViewBindings.findChildViewById(rootView, id);
      if (clPending == null) {
        break missingId;
      }

      id = R.id.clPurchaseFailed;
      ConstraintLayout clPurchaseFailed = ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseFailed == null) {
        break missingId;
      }

      id = R.id.clPurchaseSuccess;
      ConstraintLayout clPurchaseSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseSuccess == null) {
        break missingId;
      }

      id = R.id.clSuccess2;
      ConstraintLayout clSuccess2 = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess2 == null) {
        break missingId;
      }

      id = R.id.clSuccess3;
      ConstraintLayout clSuccess3 = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess3 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivHlFail;
      ImageView ivHlFail = ViewBindings.findChildViewById(rootView, id);
      if (ivHlFail == null) {
        break missingId;
      }

      id = R.id.ivHlSuccess;
      ImageView ivHlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivHlSuccess == null) {
        break missingId;
      }

      id = R.id.ivPending;
      ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHlFailTitle;
      FontoTextView tvHlFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHlFailTitle == null) {
        break missingId;
      }

      id = R.id.tvHlSuccessTitle;
      FontoTextView tvHlSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHlSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvPendingTitle;
      FontoTextView tvPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // here, after all fifteen lookups have passed.
      return new FragmentHighlightsPurchaseBinding((ConstraintLayout) rootView,
          btnHighlightStartSession, clPending, clPurchaseFailed, clPurchaseSuccess, clSuccess2,
          clSuccess3, iv2, iv3, ivHlFail, ivHlSuccess, ivPending, toolbar, tvHlFailTitle,
          tvHlSuccessTitle, tvPendingTitle);
    }
    // Reached only by a break. getResourceName gives "package:type/entry", for example
    // "com.aldevia.main:id/clPending".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
