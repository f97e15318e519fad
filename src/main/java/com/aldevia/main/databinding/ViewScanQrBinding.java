package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * A view binding class for the layout [view_scan_qr.xml].
 * Provides direct references to all views that either have IDs or are merged with other layouts.
 */
@SuppressWarnings("unused")
public final class ViewScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FontoTextView tvTitleHint;

  private ViewScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FontoTextView tvTitleHint) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout [view_scan_qr.xml] without a parent,
   * using the provided LayoutInflater instance.
   */
  @NonNull
  public static ViewScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout [view_scan_qr.xml] with an optional parent to attach to,
   * using the provided LayoutInflater instance.
   */
  @NonNull
  public static ViewScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added by hand only when asked. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. On a break, id therefore names the first view
    // that was not found, and later views are never looked up.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      FontoTextView tvTitleHint = ViewBindings.findChildViewById(rootView, R.id.tv_title_hint);
      if (tvTitleHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root has another type throws
      // ClassCastException here, not the missing-view error.
      return new ViewScanQrBinding((ConstraintLayout) rootView, imageView, tvTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name of the missing id. This makes the error point
    // at the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
