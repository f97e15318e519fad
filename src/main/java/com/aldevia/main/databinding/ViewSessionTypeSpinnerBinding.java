/*
 * Wraps the view_session_type_spinner layout, whose root is a single FontoTextView, so callers get
 * that text view already typed; both inflate overloads build the view and pass it to bind, which
 * only null-checks and casts it.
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

public final class ViewSessionTypeSpinnerBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  private ViewSessionTypeSpinnerBinding(@NonNull FontoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ViewSessionTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it afterwards, so bind receives
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.view_session_type_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionTypeSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FontoTextView.
    return new ViewSessionTypeSpinnerBinding((FontoTextView) rootView);
  }
}
