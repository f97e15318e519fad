/*
 * View binding for a layout whose root is the whole divider: inflate creates the view, attaches it
 * by hand when asked and wraps it, and bind just wraps an existing root.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldevia.main.R;

/**
 * View binding for divider_horizontal_gray. The whole layout is one View, so no child lookups are
 * needed.
 */
public final class DividerHorizontalGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerHorizontalGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerHorizontalGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerHorizontalGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and calls addView itself, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.divider_horizontal_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerHorizontalGrayBinding bind(@NonNull View rootView) {
    // Checks explicitly because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerHorizontalGrayBinding(rootView);
  }
}
