/*
 * Wraps the dialog_clip_limit layout, whose root is a ConstraintLayout, and holds direct
 * references to its confirm container and its title text. Both inflate overloads build the view
 * and hand it to bind, and bind is also the entry point for a view that is already inflated. bind
 * resolves the children, creates the only instance through the private constructor, and throws if
 * a child cannot be found.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogClipLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnLimitOk;

  @NonNull
  public final FontoTextView tvCourtLimitTitle;

  private DialogClipLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLimitOk, @NonNull FontoTextView tvCourtLimitTitle) {
    this.rootView = rootView;
    this.btnLimitOk = btnLimitOk;
    this.tvCourtLimitTitle = tvCourtLimitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClipLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout params from
    // parent and still return the inflated root rather than parent. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_clip_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipLimitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.btn_limit_ok;
      ConstraintLayout btnLimitOk = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitOk == null) {
        break missingId;
      }

      id = R.id.tv_courtLimitTitle;
      FontoTextView tvCourtLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtLimitTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogClipLimitBinding((ConstraintLayout) rootView, btnLimitOk, tvCourtLimitTitle);
    }
    // id still holds the lookup that failed, so a missing title puts the resource name for
    // tv_courtLimitTitle into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
