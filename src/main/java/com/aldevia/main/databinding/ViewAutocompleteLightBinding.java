/*
 * Wraps a layout made of a single FontoTextView, exposing it both as the root and as tvFilterName;
 * inflate and bind share one path, with bind doing the checks.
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
 * This class contains variable binding of the <code>@layout/view_autocomplete_light.xml</code>
 * layout file.
 */
public final class ViewAutocompleteLightBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  @NonNull
  public final FontoTextView tvFilterName;

  private ViewAutocompleteLightBinding(@NonNull FontoTextView rootView,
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
  public static ViewAutocompleteLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_autocomplete_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutocompleteLightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The filter-name view is the root itself, so tvFilterName and getRoot() return the same
    // object; no child lookup is needed, and a root that is not a FontoTextView throws
    // ClassCastException.
    FontoTextView tvFilterName = (FontoTextView) rootView;

    return new ViewAutocompleteLightBinding((FontoTextView) rootView, tvFilterName);
  }
}
