/*
 * Wraps a layout whose whole content is one root View with no children to look up, created by
 * inflation or from an existing view.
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
 * This class contains variable binding of the <code>@layout/view_bottom_shadow.xml</code>
 * layout file.
 */
public final class ViewBottomShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewBottomShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies only layout params; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_bottom_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomShadowBinding bind(@NonNull View rootView) {
    // Only null is rejected; any View type is accepted because the root is stored as a plain View.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBottomShadowBinding(rootView);
  }
}
