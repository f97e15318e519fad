/*
 * Wraps a layout whose only view is a FontoTextView root, created by inflation or from an existing
 * view; both inflate overloads finish in bind.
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

/**
 * This class contains variable binding of the <code>@layout/view_autocomplete.xml</code>
 * layout file.
 */
public final class ViewAutocompleteBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  private ViewAutocompleteBinding(@NonNull FontoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; it must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutocompleteBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView; a view of another type
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAutocompleteBinding((FontoTextView) rootView);
  }
}
