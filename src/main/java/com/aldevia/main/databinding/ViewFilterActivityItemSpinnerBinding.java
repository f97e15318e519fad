/*
 * Wraps a spinner item layout whose root is a single FontoTextView, exposed both as the root and
 * as tvFilterName. Both inflate overloads end in bind, so inflation and binding of an existing
 * view share one path.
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

public final class ViewFilterActivityItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  @NonNull
  public final FontoTextView tvFilterName;

  private ViewFilterActivityItemSpinnerBinding(@NonNull FontoTextView rootView,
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
  public static ViewFilterActivityItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterActivityItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params, then adds the view by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_filter_activity_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterActivityItemSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the field, so both constructor arguments are the same object and
    // any non-FontoTextView root fails on the cast.
    FontoTextView tvFilterName = (FontoTextView) rootView;
    return new ViewFilterActivityItemSpinnerBinding((FontoTextView) rootView, tvFilterName);
  }
}
