/*
 * Wraps a spinner row layout whose root view is itself a FontoTextView, so the binding exposes
 * that one view both as its root and as tvFilterName. Both inflate overloads end in bind, and
 * callers that already hold the inflated view can call bind directly.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ViewFilterActivityDialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  @NonNull
  public final FontoTextView tvFilterName;

  private ViewFilterActivityDialogSpinnerBinding(@NonNull FontoTextView rootView,
      @NonNull FontoTextView tvFilterName) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterActivityDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterActivityDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_filter_activity_dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterActivityDialogSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the only view; a root of any other type fails
    // on this cast.
    FontoTextView tvFilterName = (FontoTextView) rootView;
    return new ViewFilterActivityDialogSpinnerBinding((FontoTextView) rootView, tvFilterName);
  }
}
