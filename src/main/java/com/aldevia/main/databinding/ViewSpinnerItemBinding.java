/*
 * Wraps the view_spinner_item layout, whose root is a single FontoTextView, so callers get that
 * text view already typed; inflate builds the view and hands it to bind, which null-checks and
 * casts it.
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

public final class ViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  private ViewSpinnerItemBinding(@NonNull FontoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the root is returned, not the parent; attaching is done afterwards
    // with addView.
    View root = inflater.inflate(R.layout.view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FontoTextView.
    return new ViewSpinnerItemBinding((FontoTextView) rootView);
  }
}
